/*
 * Shows a paged list of learning packages for Constant.SUBJECT_CODE, fetched 15 at a time through
 * the presenter, with pull-to-refresh and load-more. Both paths call getData, which reads the
 * shared page counter. onRefresh resets it to 1 so the result replaces the list, and load-more
 * keeps it so the result is appended. page advances only after a successful load that reports a
 * next page, and the adapter is told whether the load succeeded, the data is drained or the load
 * failed. Tapping a row opens that package by its tcId and subject code.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lordebex.customview.RoundImageView;
import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.OnLoadMoreListener;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.lordebex.tools.GlideTools;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.XueXiBaoInfo;
import com.renvenia.jiaozie.info.base.BasePage;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

public class XueXiBaoMoreActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{

    /**
     * Its load-more state is set from getData's callbacks through setLoadSuccess, setDataDrain and
     * setLoadFailed.
     */
    BaseRecycleLoadmoreAdapter<XueXiBaoInfo> normalAdapter;

    /**
     * 1-based number of the next page to request. It also decides whether a result replaces the
     * adapter's data (1) or is appended to it (above 1).
     */
    int page = 1;

    @Override
    public void init() {
        swipe_refresh.setOnRefreshListener(this);
        normalAdapter = new BaseRecycleLoadmoreAdapter<XueXiBaoInfo>(this) {
            @Override
            public int getCustomView(int type) {
                return R.layout.item_more_xuexibao;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int type, View v) {
                return new XueXiHolder(context, v);
            }
        };
        normalAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getData();
            }
        });
        normalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<XueXiBaoInfo>() {
            @Override
            public void onItemClick(View v, XueXiBaoInfo xueXiBaoInfo, int i, long l) {
                Jump.jumpLearningPackageActivity(activity, xueXiBaoInfo.getTcId(), xueXiBaoInfo.getSubjectCode());
            }
        });

        recycler.setDivider(10,0);

        recycler.setAdapter(normalAdapter);

        // Only the spinner is shown here, because SwipeRefreshLayout does not call onRefresh for a
        // programmatic setRefreshing.
        swipe_refresh.setRefreshing(true);

    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_xuexibao_more;
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next success replace the list. For example, after pages 1 and 2
        // have loaded and page is 3, a refresh asks for page 1 again.
        page = 1;
        getData();
    }

    private void getData() {
        // The arguments are the subject code, 0, the page number and a page size of 15.
        presenter.loadXueXiList(Constant.SUBJECT_CODE,0,page,15, new DataCallBack<BasePage<XueXiBaoInfo>>() {
            @Override
            public void onSuccess(BasePage<XueXiBaoInfo> basePage) {
                ArrayList<XueXiBaoInfo> datas = basePage.getDatas();
                // page still holds the number that was requested, since it changes only further
                // down.
                if(page == 1) {
                    // An empty first page clears the list and shows the no-data view. page stays
                    // 1, so a later load-more asks for page 1 again.
                    if (datas.size() == 0) {
                        normalAdapter.setNewDatas(datas);
                        empty.showNoData();
                        normalAdapter.setLoadSuccess();
                    } else {
                        empty.hideNoData();
                        normalAdapter.setNewDatas(datas);
                        // Worked case: page 1 returns 15 items and reports a next page, so page
                        // becomes 2 and the next load-more asks for items 16 to 30.
                        if (basePage.isHasNextPage()) {
                            page++;
                            normalAdapter.setLoadSuccess();
                        } else {
                            // With no next page, page is left as it is and the adapter is marked
                            // drained.
                            normalAdapter.setDataDrain();
                        }
                    }
                }else{
                    empty.hideNoData();
                    normalAdapter.addDatas(datas);
                    if (basePage.isHasNextPage()) {
                        page++;
                        normalAdapter.setLoadSuccess();
                    } else {
                        normalAdapter.setDataDrain();
                    }
                }

                // The spinner is cleared after the adapter is updated, on both the refresh path
                // and the load-more path.
                swipe_refresh.setRefreshing(false);
            }

            @Override
            public void onError(String s, String s1) {
                // A failure never advances page, so a retry asks for the same page.
                swipe_refresh.setRefreshing(false);
                empty.hideNoData();
                // A failed first page is reported to the adapter as a success and leaves the
                // existing rows untouched. Only later pages mark the load as failed, and s1 is
                // shown as the toast.
                if(page == 1){
                    normalAdapter.setLoadSuccess();
                }else{
                    normalAdapter.setLoadFailed();
                }
                toast(s1);
            }
        });
    }

    /**
     * Row holder whose six views are filled by its binding class.
     */
    class XueXiHolder extends BaseViewHolder<XueXiBaoInfo>{

        @BindView(R.id.pkg_img)
        RoundImageView pkg_img;

        @BindView(R.id.pkg_shortcut)
        TextView pkg_shortcut;

        @BindView(R.id.pkg_title)
        WordImgTextView pkg_title;

        @BindView(R.id.pkg_price)
        TextView pkg_price;

        @BindView(R.id.pkg_oldPrice)
        TextView pkg_oldPrice;

        @BindView(R.id.pkg_number)
        TextView pkg_number;

        public XueXiHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(XueXiBaoInfo xueXiBaoInfo, int i) {
            // Without a banner url the row shows a text tile of the subject name above 学习包 in
            // place of the image.
            if(TextUtils.isEmpty(xueXiBaoInfo.getBannerUrl())){
                pkg_shortcut.setText(xueXiBaoInfo.getSubjectName()+"\n学习包");
                pkg_shortcut.setVisibility(View.VISIBLE);
                pkg_img.setVisibility(View.GONE);
            }else{
                pkg_img.setVisibility(View.VISIBLE);
                pkg_shortcut.setVisibility(View.GONE);
                GlideTools.downloadImage(mContext, xueXiBaoInfo.getBannerUrl(), pkg_img, R.drawable.loading_small_icon);
            }

            // The course name is handed to WordImgTextView as HTML.
            pkg_title.setTitleFromHtml(xueXiBaoInfo.getCourseName());

            // The follower count fills %1$s, so 120 gives "120 人已关注".
            pkg_number.setText(String.format("%1$s 人已关注", xueXiBaoInfo.getSubscribeNum()));

            // When both prices are zero the row shows 免费, hides the old price and returns before
            // any ￥ text is written.
            if(xueXiBaoInfo.getDiscountPrice() == 0 && xueXiBaoInfo.getPrice() == 0){
                pkg_oldPrice.setVisibility(View.GONE);
                pkg_price.setText("免费");
                return;
            }

            // The old price appears only when the discount price differs. For example, price 100
            // and discount 80 show ￥ plus getPriceStr() as the old price and ￥ plus
            // getDiscountPriceStr() as the current one.
            if(xueXiBaoInfo.getDiscountPrice() == xueXiBaoInfo.getPrice()){
                pkg_oldPrice.setVisibility(View.GONE);
            }else{
                pkg_oldPrice.setVisibility(View.VISIBLE);
                pkg_oldPrice.setText("￥ " + xueXiBaoInfo.getPriceStr());
            }

            pkg_price.setText("￥ " + xueXiBaoInfo.getDiscountPriceStr());
        }
    }
}
