/*
 * Shows the user's paper attempts page by page in a load-more list, filtered by the paper type
 * picked in a popup. A refresh resets to page 1 and replaces the list, and load-more asks for the
 * next page and appends it. Each request takes a sequence number, so only the answer to the newest
 * request changes the list, the page counter and the empty view. Each row either resumes the
 * attempt or starts the paper again, and it offers the analysis only for handed-in attempts. A
 * deletion removes one row locally once the server confirms it.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.OnLoadMoreListener;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.RecordDetailInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopTopicType;
import com.renvenia.jiaozie.tools.TopicTool;

import java.util.ArrayList;

/**
 * 做题记录: the user's paper attempts, filtered by paper type. A finished attempt offers its
 * analysis and a new attempt, an open one can be continued; a long press deletes a record, the
 * clear button deletes all of the chosen type.
 */
public class TestRecordActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Load-more adapter. Its data is replaced on page 1 and appended to on later pages, and after
     * each answer it is told whether more pages remain.
     */
    private BaseRecycleLoadmoreAdapter<RecordDetailInfo> adapter;
    private PopTopicType popTopicType;
    private TextView type;
    /**
     * Paper type sent with every list and clear request. It is set from the popup choice and kept
     * until another type is chosen.
     */
    private String paperType = "";
    /**
     * Next page to request. A refresh resets it to 1, and only a full page of 15 advances it, so
     * after a short or failed page the next load asks for the same page again.
     */
    private int page = 1;
    /**
     * Counter bumped by every loadList call. A callback whose captured number no longer matches
     * belongs to an older request and is ignored.
     */
    private int loadSeq;

    @Override
    public int getContentView() {
        return R.layout.activity_test_record;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle("做题记录");
        type = findViewById(R.id.record_type);
        // Choosing a type stores its code and label and sets the swipe view refreshing. The label
        // also appears in the text of the clear confirmation.
        popTopicType = new PopTopicType(this, type, new PopTopicType.OnClickListener() {
            @Override
            public void onItemClick(int position, PopTopicType.TopicInfo info) {
                paperType = info.type;
                type.setText(info.name);
                swipe_refresh.setRefreshing(true);
            }
        });
        type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popTopicType.show();
            }
        });
        findViewById(R.id.record_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TitleDialog(activity).setMessage("确认清空" + type.getText() + "的做题记录？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("清空", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears only the records of the current paperType, which matches
                                // the type label named in the dialog.
                                presenter.clearAllTopicRecord(paperType, new DataCallBack<Object>() {
                                    @Override
                                    public void onSuccess(Object data) {
                                        swipe_refresh.setRefreshing(true);
                                    }

                                    @Override
                                    public void onError(String code, String msg) {
                                        toast(msg);
                                    }
                                });
                            }
                        }).show();
            }
        });
        swipe_refresh.setOnRefreshListener(this);
        adapter = new BaseRecycleLoadmoreAdapter<RecordDetailInfo>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_test_record;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }
        };
        // Load-more reuses loadList with the page value left by the last full page.
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadList();
            }
        });
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets the refresh state every time the screen comes back to the front, for example after
        // the user continues or finishes an attempt in another screen.
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Page 1 makes the next answer replace the list instead of being appended to it.
        page = 1;
        loadList();
    }

    private void loadList() {
        // The callbacks compare this captured number with the field. For example, a refresh (seq
        // 3) started while a load-more (seq 2) is still pending makes the load-more's answer
        // return early.
        final int seq = ++loadSeq;
        presenter.loadShitiRecord(page, paperType, new DataCallBack<ArrayList<RecordDetailInfo>>() {
            @Override
            public void onSuccess(ArrayList<RecordDetailInfo> list) {
                if (seq != loadSeq) {
                    return;
                }
                swipe_refresh.setRefreshing(false);
                // Page moves only after a full page arrives, so page 1 here means this answer is
                // the first page. The list is replaced and the empty view follows its size.
                if (page == 1) {
                    adapter.setNewDatas(list);
                    if (list.size() == 0) {
                        empty.showNoData();
                    } else {
                        empty.hideNoData();
                    }
                } else {
                    adapter.addDatas(list);
                }
                // Fewer than 15 rows marks the last page, so the adapter is told the data is
                // drained. A full page of 15 moves page on, for example from 2 to 3, for the next
                // load-more.
                if (list.size() < 15) {
                    adapter.setDataDrain();
                } else {
                    page++;
                    adapter.setLoadSuccess();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // A stale error is dropped too, so it neither stops the spinner nor marks the
                // newest load as failed.
                if (seq != loadSeq) {
                    return;
                }
                swipe_refresh.setRefreshing(false);
                // Page was not advanced, so the next loadList asks for the same page again.
                adapter.setLoadFailed();
                toast(msg);
            }
        });
    }

    /**
     * Asks for confirmation, then deletes the record by its id on the server. The row is removed
     * only after success, and the empty view appears when the last row goes.
     */
    private void delete(RecordDetailInfo info, int position) {
        new TitleDialog(activity).setMessage("确认删除该做题记录？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteShitiRecord(String.valueOf(info.getId()), new DataCallBack<Object>() {
                            @Override
                            public void onSuccess(Object data) {
                                // Position is the adapter position captured at the long press, so
                                // it refers to the list as it stood at that moment.
                                adapter.removeDatas(position);
                                if (adapter.getData().size() == 0) {
                                    empty.showNoData();
                                }
                            }

                            @Override
                            public void onError(String code, String msg) {
                                toast(msg);
                            }
                        });
                    }
                }).show();
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }

    /**
     * Binds one record row. The listeners are set again on every bind, so they act on the record
     * now shown in the reused view.
     */
    class ViewHolder extends BaseViewHolder<RecordDetailInfo> {
        TextView title;
        TextView desc;
        TextView time;
        TextView parsing;
        TextView doQ;

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            time = itemView.findViewById(R.id.time);
            parsing = itemView.findViewById(R.id.parsing);
            doQ = itemView.findViewById(R.id.doQ);
        }

        @Override
        public void setContent(RecordDetailInfo data, int position) {
            title.setText(data.getTcName());
            // A handed-in attempt shows its score as my score over the paper score, for example
            // "得分：80/100". An open attempt shows 未交卷 instead.
            if (data.isEnd()) {
                desc.setText(String.format("%1$s  得分：%2$s/%3$s", data.getPaperTypeNameStr(), data.getMyScore(), data.getPaperScore()));
                doQ.setText("重新做题");
            } else {
                desc.setText(String.format("%1$s  未交卷", data.getPaperTypeNameStr()));
                doQ.setText("继续做题");
            }
            time.setText(data.getCreateTime());
            parsing.setVisibility(data.isEnd() ? View.VISIBLE : View.GONE);
            parsing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The analysis entry opens the record's paper with the flags false and true,
                    // plus the paper id and record id.
                    TopicTool.getInstance().startExamActivity(mContext, false, true, data.isOpenAnalysis(),
                            data.getTcId(), data.getId(), data.getPaperTypeName());
                }
            });
            doQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A handed-in attempt starts the paper over through startExam, which gets the
                    // presenter and no record id. An open attempt is resumed with its record id
                    // and its remaining time.
                    if (data.isEnd()) {
                        TopicTool.getInstance().startExam(mContext, presenter, data.getTcId(), data.isOpenAnalysis(), data.getPaperTypeName());
                    } else {
                        TopicTool.getInstance().startExamActivity(mContext, data.isExam(), false, data.isOpenAnalysis(),
                                data.getTcId(), data.getId(), data.getRestTime(), data.getPaperTypeName());
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so no click follows it.
                    delete(data, getAdapterPosition());
                    return true;
                }
            });
        }
    }
}
