/*
 * Pages through a column's articles with pull-to-refresh and load-more, optionally filtered by a
 * chosen position. onRefresh resets page to 1 and calls load, and load-more calls load with the
 * current page. BiDuActivity.PageCallBack fills the adapter and the swipe and empty views, and its
 * next hook moves page on. A position_select event stores the filter, shows its name on the
 * toolbar and starts the spinner.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lordebex.customview.RoundImageView;
import com.lordebex.customview.html.HtmlTextView;
import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.OnLoadMoreListener;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.PositionInfo;
import com.renvenia.jiaozie.info.WenZhangInfo;

/**
 * Articles of one column ("lanmuId", list kind "tag", default "Recent"), paged. The first article
 * with a cover is shown as a banner. The toolbar's end picks a position (PositionActivity), which
 * filters the list by that article tag.
 */
public class WenZhangActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    BaseRecycleLoadmoreAdapter<WenZhangInfo> adapter;
    String lanmuId, tag;
    /**
     * Null means no filter, which is sent to the server as 0.
     */
    PositionInfo position;
    /**
     * Page to request next; set back to 1 by onRefresh.
     */
    int page = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_toolbar_list;
    }

    @Override
    public void init() {
        setBaseToolBarTitle(getIntent().getStringExtra("title"));
        lanmuId = getIntent().getStringExtra("lanmuId");
        tag = getIntent().getStringExtra("tag");
        // An empty or missing tag falls back to Recent.
        if (TextUtils.isEmpty(tag)) tag = "Recent";
        View end = getBaseToolBar().findViewById(R.id.tool_end);
        end.setVisibility(View.VISIBLE);
        getBaseToolBar().setRightTitle("职位");
        end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toolRight();
            }
        });
        swipe_refresh.setOnRefreshListener(this);
        adapter = new BaseRecycleLoadmoreAdapter<WenZhangInfo>(this) {
            @Override
            public int getCustomViewType(int position) {
                // Only row 0 can be the banner, and only when its article has a cover; the
                // position test comes first, so datas.get(0) is read only when a row 0 exists.
                return position == 0 && !TextUtils.isEmpty(datas.get(0).getArtImg()) ? 0 : 1;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return viewType == 0 ? new WenZhangBannerHolder(context, itemView) : new WenZhangHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return viewType == 0 ? R.layout.item_wenzhang_banner : R.layout.item_wenzhang;
            }
        };
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                load();
            }
        });
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<WenZhangInfo>() {
            @Override
            public void onItemClick(View view, WenZhangInfo data, int position, long itemId) {
                Jump.jumpWenZhangDetail(activity, data.getId());
            }
        });
        recycler.setAdapter(adapter);
        // Shows the spinner for the first load; load itself is only reached through onRefresh and
        // the load-more listener.
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void toolRight() {
        // Passes the current filter, possibly null, to the picker.
        Jump.jumpPositionActivity(this, position);
    }

    @Override
    public void onRefresh() {
        page = 1;
        load();
    }

    private void load() {
        // Filter id, page, list kind and column go to the server; the callback also gets the page
        // in use and a page size of 15.
        presenter.loadWenZhangList(position == null ? 0 : position.getId(), page, tag, lanmuId, new BiDuActivity.PageCallBack<WenZhangInfo>(this, adapter, swipe_refresh, empty, page, 15) {
            @Override
            void next() {
                // Moves to the following page so the next load-more asks for it.
                page++;
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        // Only a PositionInfo payload is taken; other data under this tag is ignored.
        if (info.isTag("position_select") && info.getData() instanceof PositionInfo) {
            position = (PositionInfo) info.getData();
            getBaseToolBar().setRightTitle(position.getName());
            swipe_refresh.setRefreshing(true);
        }
    }

    static String title(WenZhangInfo data) {
        // Prefers artTitle and falls back to title when it is empty; shared by both holders.
        return TextUtils.isEmpty(data.getArtTitle()) ? data.getTitle() : data.getArtTitle();
    }

    class WenZhangBannerHolder extends BaseViewHolder<WenZhangInfo> {
        @BindView(R.id.img)
        RoundImageView img;
        @BindView(R.id.title)
        HtmlTextView title;

        public WenZhangBannerHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(WenZhangInfo data, int position) {
            // The banner uses the large loading image as its placeholder.
            showImage(img, data.getArtImg(), R.drawable.loading_big_icon);
            title.setHtmlFromString(title(data));
        }
    }

    class WenZhangHolder extends BaseViewHolder<WenZhangInfo> {
        @BindView(R.id.img)
        RoundImageView img;
        @BindView(R.id.title)
        HtmlTextView title;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.read)
        TextView read;

        public WenZhangHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(WenZhangInfo data, int position) {
            showImage(img, data.getArtImg());
            title.setHtmlFromString(title(data));
            // The label shows the tag name, or the column name when there is no tag.
            tx(state, TextUtils.isEmpty(data.getTagName()) ? data.getLanmuName() : data.getTagName());
            tx(desc, data.getSummary());
            tx(read, "阅读 " + data.getViewNum());
        }
    }
}
