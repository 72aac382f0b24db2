/*
 * Lists collected questions in a load-more list, with one tab per subject group fetched at start.
 * Selecting a tab stores that subject's code and sets the list refreshing. A refresh bumps a
 * sequence number and reloads page 1, while load-more reuses the current number, so only answers
 * from before the latest refresh are dropped. A row click passes the ids of all rows loaded so
 * far, with the clicked id, to the analysis screen.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.OnLoadMoreListener;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.SubjectDetailsInfo;
import com.renvenia.jiaozie.info.SubjectGroupInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

/**
 * 试题收藏: collected questions, one tab per subject; a row opens the analysis of the loaded
 * questions at that row.
 */
public class TopicCollectionActivitiy extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tabs are built in the order of groups, so a tab position is also an index into groups.
     */
    private BaseTabLayout<SubjectGroupInfo> tablayout;
    private BaseRecycleLoadmoreAdapter<SubjectDetailsInfo> adapter;
    /**
     * Replaced by the server list. onTabSelected reads it by tab position, so it must stay the
     * list the tabs were built from.
     */
    private ArrayList<SubjectGroupInfo> groups = new ArrayList<>();
    /**
     * Subject code for list requests, set when a tab is selected.
     */
    private String code = "";
    /**
     * Next page to ask for. It moves on only as reqPage + 1, counted from the page the answering
     * request asked for.
     */
    private int page = 1;
    /**
     * Changed only by onRefresh. Load-more requests share the current value, so only a refresh
     * makes older answers stale.
     */
    private int loadSeq;

    @Override
    public int getContentView() {
        return R.layout.activity_topic_collection;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle("试题收藏");
        tablayout = findViewById(R.id.tablayout);
        swipe_refresh.setOnRefreshListener(this);
        adapter = new BaseRecycleLoadmoreAdapter<SubjectDetailsInfo>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_act2_title;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }
        };
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadList();
            }
        });
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<SubjectDetailsInfo>() {
            @Override
            public void onItemClick(View view, SubjectDetailsInfo info, int position, long itemId) {
                ArrayList<Integer> ids = new ArrayList<>();
                // Ids of every loaded row, in list order, so the analysis pages through the
                // collection as loaded. Rows not yet loaded are left out.
                for (SubjectDetailsInfo item : adapter.getData()) {
                    ids.add(item.getId());
                }
                // Opens at the clicked question's id, with the mark "S".
                Jump.jumpTopicAnalysisActivitiy(activity, ids, info.getId(), "S");
            }
        });
        recycler.setAdapter(adapter);
        tablayout.setOnSimpleListener(new BaseTabLayout.OnSimpleListener<SubjectGroupInfo>() {
            @Override
            public void onTabSelected(SubjectGroupInfo data, int position) {
                code = groups.get(position).getSubjectCode();
                swipe_refresh.setRefreshing(true);
            }
        });
        presenter.groupBySubject(new DataCallBack<ArrayList<SubjectGroupInfo>>() {
            @Override
            public void onSuccess(ArrayList<SubjectGroupInfo> data) {
                groups = data;
                // With no groups, no tabs are added and only the empty view shows.
                if (data.size() == 0) {
                    empty.showNoData();
                    return;
                }
                tablayout.setDatas(data);
                for (int i = 0; i < data.size(); i++) {
                    SubjectGroupInfo info = data.get(i);
                    // Each tab shows the subject name with its count, for example "name(12)". The
                    // first tab is added as selected.
                    tablayout.addCustomTab(String.format("%1$s(%2$d)", info.getSubjectName(), info.getNum()), i == 0);
                }
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadSeq++;
        loadList();
    }

    private void loadList() {
        // Page and sequence are captured when the request is made. The answer is then judged and
        // placed by its own request, not by the values the fields hold when it returns.
        final int reqPage = page;
        final int reqSeq = loadSeq;
        presenter.loadShiTiCollect(code, page, new DataCallBack<ArrayList<SubjectDetailsInfo>>() {
            @Override
            public void onSuccess(ArrayList<SubjectDetailsInfo> list) {
                if (reqSeq != loadSeq) {
                    return;
                }
                swipe_refresh.setRefreshing(false);
                // An answer to page 1 replaces the list and sets the empty view.
                if (reqPage == 1) {
                    adapter.setNewDatas(list);
                    if (list.size() == 0) {
                        empty.showNoData();
                    } else {
                        empty.hideNoData();
                    }
                } else {
                    adapter.addDatas(list);
                }
                // Pages hold 15 questions; a short page is the last one.
                if (list.size() < 15) {
                    adapter.setDataDrain();
                } else {
                    // For example, a full page of 15 answering reqPage 2 sets page to 3.
                    page = reqPage + 1;
                    adapter.setLoadSuccess();
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                // A stale error is ignored, so it neither stops the spinner nor marks the current
                // load as failed.
                if (reqSeq != loadSeq) {
                    return;
                }
                swipe_refresh.setRefreshing(false);
                // Page is not advanced, so the next load-more asks for the same page again.
                adapter.setLoadFailed();
                toast(msg);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }

    class ViewHolder extends BaseViewHolder<SubjectDetailsInfo> {
        TextView title;

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
            title = itemView.findViewById(R.id.title);
            // Rows show only the question stem. The description view is hidden once, when the
            // holder is made.
            itemView.findViewById(R.id.desc).setVisibility(View.GONE);
        }

        @Override
        public void setContent(SubjectDetailsInfo data, int position) {
            // The stem is HTML and is rendered as styled text.
            title.setText(Html.fromHtml(data.getTigan()));
        }
    }
}
