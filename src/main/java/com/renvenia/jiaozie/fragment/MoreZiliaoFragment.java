/*
 * Shows one fixed list taken from a serialized ZiliaoBean; nothing is fetched, so lazyLoad and the
 * event handler do nothing. onActivityCreated picks the list by the "type" argument, then feeds it
 * to the adapter or shows the empty view. The holder draws each row's image, title and intro. A
 * tapped row hands its appId and actUrl to WXMiniTool.openMini together with the presenter.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ZiliaoBean;
import com.renvenia.jiaozie.tools.WXMiniTool;

import java.util.List;

/**
 * One tab of MoreZiliaoActivity: the list of argument "state" (ZiliaoBean) picked by "type"
 * (0 video courses, 1 question banks, 2 recommended, 3 documents, 4 goods). A row opens its
 * mini program.
 */
public class MoreZiliaoFragment extends BaseFragment {
    private BaseNormalAdapter<ZiliaoBean.RecommBean> adapter;

    @Override
    public int getContentView() {
        return R.layout.base_empty_recycler;
    }

    @Override
    public void onActivityCreated() {
        ZiliaoBean bean = (ZiliaoBean) getArguments().getSerializable("state");
        adapter = new BaseNormalAdapter<ZiliaoBean.RecommBean>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_more_ziliao;
            }
        };
        adapter.setOnItemClickListener((view, data, position, id) ->
                WXMiniTool.openMini(getContext(), presenter, data.appId, data.actUrl));
        recycler.setAdapter(adapter);
        List<ZiliaoBean.RecommBean> list = null;
        // A missing bean leaves list null, which shows the empty view.
        if (bean != null) {
            // Type 4, or any value outside 0 to 3, falls to default and shows goods; a missing
            // type reads as 0 and shows video courses.
            switch (getArguments().getInt("type")) {
                case 0:
                    list = bean.videoCourse;
                    break;
                case 1:
                    list = bean.tiku;
                    break;
                case 2:
                    list = bean.recomm;
                    break;
                case 3:
                    list = bean.doc;
                    break;
                default:
                    list = bean.goods;
                    break;
            }
        }
        if (list == null || list.size() == 0) {
            empty.showNoData();
        } else {
            empty.hideNoData();
            adapter.setNewDatas(list);
        }
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    class ViewHolder extends BaseViewHolder<ZiliaoBean.RecommBean> {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.desc)
        TextView desc;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(ZiliaoBean.RecommBean data, int position) {
            // loading_small_icon is the fallback image passed to showImage.
            showImage(img, data.actImg, R.drawable.loading_small_icon);
            tx(title, data.actTitle);
            tx(desc, data.actIntro);
        }
    }
}
