/*
 * Lists practice records in pages, with pull-to-refresh and load-more. Refresh resets page to 1
 * and load-more increments it; both then call getData, which sends page and paperType to the
 * presenter. A reply for page 1 replaces the list, and later pages are appended. Rows go through
 * TopicTool either to reopen a record or to start it again.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.RecordDetailInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.TopicTool;

import java.util.ArrayList;

/**
 * The user's question-bank practice records (argument "paperType", "" for all), 15 a page. A
 * finished record offers its analysis and a new attempt; an unfinished one is continued.
 */
public class TiKuStudyFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private String paperType;
    /**
     * Next page to request, starting at 1; load-more raises it before the request and refresh sets
     * it back to 1.
     */
    private int page = 1;
    private BaseRecycleLoadmoreAdapter<RecordDetailInfo> adapter;

    @Override
    public int getContentView() {
        return R.layout.base_empty_refresh_recycler;
    }

    @Override
    public void onActivityCreated() {
        // Without arguments the filter is "", the same as an absent "paperType" key.
        paperType = getArguments() == null ? "" : getArguments().getString("paperType", "");
        swipe_refresh.setOnRefreshListener(this);
        adapter = new BaseRecycleLoadmoreAdapter<RecordDetailInfo>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_tiku_study;
            }
        };
        // page goes up before the request, and onError steps it back if that page fails.
        adapter.setOnLoadMoreListener(() -> {
            page++;
            getData();
        });
        recycler.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        // The spinner is turned on here because onRefresh is called directly, not from a swipe.
        swipe_refresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        getData();
    }

    private void getData() {
        // Keeps the page this request asked for, since page can move (another refresh or
        // load-more) before the reply arrives.
        final int requested = page;
        presenter.loadShitiRecord(requested, paperType, new DataCallBack<ArrayList<RecordDetailInfo>>() {
            @Override
            public void onSuccess(ArrayList<RecordDetailInfo> data) {
                swipe_refresh.setRefreshing(false);
                // A null reply is treated as an empty page, so the size checks below still work.
                if (data == null) data = new ArrayList<>();
                // Only page 1 replaces the list and decides the empty view; later pages never hide
                // or show it.
                if (requested == 1) {
                    adapter.setNewDatas(data);
                    if (data.size() == 0) empty.showNoData();
                    else empty.hideNoData();
                } else {
                    // With pages of 15, 15 and 4 rows, the third is short and load-more stops; if
                    // the last page is a full 15, load-more stops only after one more request
                    // returns 0 rows.
                    adapter.addDatas(data);
                }
                // A short page is the last one.
                if (data.size() < 15) adapter.setDataDrain();
                else adapter.setLoadSuccess();
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
                swipe_refresh.setRefreshing(false);
                adapter.setLoadFailed();
                // A failed first page shows the empty view. A failed later page steps page back
                // only if no other request has moved it. For example, page 3 fails while page is
                // still 3, page becomes 2, and the next load-more asks for 3 again.
                if (requested == 1) empty.showNoData();
                else if (page == requested) page = requested - 1;
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    /**
     * Binds one record row; parsing opens the analysis and doQ does the question again.
     */
    class ViewHolder extends BaseViewHolder<RecordDetailInfo> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.parsing)
        TextView parsing;
        @BindView(R.id.doQ)
        TextView doQ;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(RecordDetailInfo data, int position) {
            tx(title, data.getTcName());
            tx(total, String.format("%1$s  得分：%2$s/%3$s", data.getPaperTypeNameStr(), data.getMyScore(), data.getPaperScore()));
            tx(time, data.getCreateTime());
            // The analysis button shows only for finished records; doQ reads 重新做题 (redo) when
            // finished and 继续做题 (continue) when not.
            parsing.setVisibility(data.isEnd() ? View.VISIBLE : View.GONE);
            doQ.setText(data.isEnd() ? "重新做题" : "继续做题");
            // Listeners are set again on each bind because holders are reused for other records;
            // each lambda captures the record bound now.
            parsing.setOnClickListener(v -> TopicTool.getInstance().startExamActivity(mContext, false, true,
                    data.isOpenAnalysis(), data.getTcId(), data.getId(), data.getPaperTypeName()));
            doQ.setOnClickListener(v -> {
                // A finished record starts a new exam through the presenter from its course id
                // (getTcId) alone; an unfinished one reopens this record by getId() and passes its
                // isExam flag.
                if (data.isEnd()) {
                    TopicTool.getInstance().startExam(mContext, presenter, data.getTcId(), data.isOpenAnalysis(), data.getPaperTypeName());
                } else {
                    TopicTool.getInstance().startExamActivity(mContext, data.isExam(), false,
                            data.isOpenAnalysis(), data.getTcId(), data.getId(), data.getPaperTypeName());
                }
            });
        }
    }
}
