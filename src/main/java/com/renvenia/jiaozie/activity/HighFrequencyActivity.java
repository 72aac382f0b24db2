/*
 * Lists the current subject's high-frequency knowledge points under a summary of the user's
 * counts, and shows the spinner again on every resume. onRefresh fetches the tree for
 * Constant.SUBJECT_CHILD_CODE, fills the summary and the adapter, and toggles the empty view. Each
 * row shows its right/worked/total counts and its rate, and offers two buttons. One opens the
 * point's pages; the other goes through practice, which asks whether to restart or continue when a
 * test is still open.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.HighKnowledgeTreeInfo;
import com.renvenia.jiaozie.info.KnowledgeInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

/**
 * 高频考点: the high-frequency knowledge points of the current subject with the user's counts;
 * each opens its pages (讲义/视频/练习) or its knowledge test.
 */
public class HighFrequencyActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    private BaseNormalAdapter<KnowledgeInfo> adapter;
    /**
     * The summary line above the list, refilled on every successful load.
     */
    private TextView summary;

    @Override
    public int getContentView() {
        return R.layout.activity_high_frequency;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle("高频考点");
        summary = findViewById(R.id.summary);
        swipe_refresh.setOnRefreshListener(this);
        adapter = new BaseNormalAdapter<KnowledgeInfo>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_high_frequency;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }
        };
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on each resume, including the return from a test or page, so the spinner shows
        // again; the data is fetched in onRefresh.
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        presenter.loadHighlyExamList(Constant.SUBJECT_CHILD_CODE, new DataCallBack<HighKnowledgeTreeInfo>() {
            @Override
            public void onSuccess(HighKnowledgeTreeInfo data) {
                swipe_refresh.setRefreshing(false);
                // The positional arguments fill in total, worked, not worked, right and wrong in
                // that order. For example, 40, 25, 15, 20 and 5 give 共40题  已做25题  未做15题  答对20题
                // 答错5题.
                summary.setText(String.format("共%1$s题  已做%2$s题  未做%3$s题  答对%4$s题  答错%5$s题",
                        data.getTotalNum(), data.getWorkedNum(), data.getNotWorkNum(), data.getRightNum(), data.getErrorNum()));
                adapter.setNewDatas(data.getHighList());
                // The adapter is replaced before this check, so an empty result first clears the
                // old rows and then shows the no-data view.
                if (data.getHighList().size() == 0) {
                    empty.showNoData();
                } else {
                    empty.hideNoData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                swipe_refresh.setRefreshing(false);
                toast(msg);
            }
        });
    }

    /**
     * Same choices as the knowledge tree of the question bank: an open test may be continued.
     */
    private void practice(KnowledgeInfo info) {
        // Status 2 marks an unfinished test; any other status starts a fresh one directly. The
        // fourth jump argument is 0 for a fresh start and 1 to continue, and every path passes "N"
        // unchanged.
        if (info.getStatus() == 2) {
            new TitleDialog(activity).setMessage("有未完成的测试，是否继续！")
                    .setPositiveButton("重新开始", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Jump.jumpKnowledgePracticeActivity(activity, info.getName(), info.getSubjectCode(), info.getCode(), 0, "N");
                        }
                    }).setNegativeButton("继续答题", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Jump.jumpKnowledgePracticeActivity(activity, info.getName(), info.getSubjectCode(), info.getCode(), 1, "N");
                }
            }).show();
        } else {
            Jump.jumpKnowledgePracticeActivity(activity, info.getName(), info.getSubjectCode(), info.getCode(), 0, "N");
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }

    class ViewHolder extends BaseViewHolder<KnowledgeInfo> {
        TextView title;
        TextView desc;

        ViewHolder(Context context, View itemView) {
            super(context, itemView);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
        }

        @Override
        public void setContent(KnowledgeInfo data, int position) {
            title.setText(data.getName());
            // %% prints a literal percent sign after the rate. For example, 8, 10, 30 and a rate
            // of 80 give 8/10/30（正确/已做/总数）  正确率80%.
            desc.setText(String.format("%1$s/%2$s/%3$s（正确/已做/总数）  正确率%4$s%%", data.getSectionRightTotalNum(),
                    data.getSectionWorkedTotalNum(), data.getSectionTotalNum(), data.getRightRate()));
            // Listeners are set on every bind because holders are recycled. Each new listener
            // captures this row's current data and replaces the previous one.
            itemView.findViewById(R.id.pages).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Jump.jumpTopicKnowledgePagesActivity(mContext, data.getName(), data.getCode(), data.getStatus(), "N");
                }
            });
            itemView.findViewById(R.id.doQ).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    practice(data);
                }
            });
        }
    }
}
