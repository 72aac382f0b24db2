/*
 * Shows mock exams or live sessions as an expandable list, where each MockInfo is a group header
 * and its MockChildInfo entries are rows. The competition flag is fixed at construction and picks
 * which child fields are shown and what a tap on doQ does. In exam mode the tap branches on the
 * child's ucState and may call MainPresenter for server checks before TopicTool opens an exam.
 * Otherwise it opens live details via Jump. Data arrives through notifyDataSetChanged(ArrayList),
 * which swaps the group list and redraws.
 */
package com.renvenia.jiaozie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lordebex.recycle.BaseExpandableRecyclerViewAdapter;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.dialog.ListDialog;
import com.renvenia.jiaozie.info.GenseeInfo;
import com.renvenia.jiaozie.info.MockChildInfo;
import com.renvenia.jiaozie.info.MockInfo;
import com.renvenia.jiaozie.interfaces.ListDialogListener;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.tools.TopicTool;

import java.util.ArrayList;

public class MockExpandableAdapter extends BaseExpandableRecyclerViewAdapter<MockInfo, MockChildInfo, MockExpandableAdapter.GroupVH, MockExpandableAdapter.ChildVH> {

    /**
     * Starts empty, so getGroupCount is 0 until a list is supplied.
     */
    private ArrayList<MockInfo> datas = new ArrayList<>();
    private Context context;
    private MainPresenter presenter;
    /**
     * True for mock exam rows (name, exam start, ucState); false for live rows (zhibo fields and
     * the uzbstastus name).
     */
    private boolean competition;
    private ListDialog<GenseeInfo> dialog;

    public MockExpandableAdapter(Context context, MainPresenter presenter, boolean competition) {
        this.context = context;
        this.presenter = presenter;
        this.competition = competition;
        // The listener tells ListDialog how to label each GenseeInfo and which id to use for it;
        // the dialog is built once per adapter.
        this.dialog = new ListDialog<>(context, new ListDialogListener<GenseeInfo>() {
            @Override
            public String getStr(GenseeInfo info, int position) {
                return info.getStr();
            }

            @Override
            public int getVideoId(GenseeInfo info, int position) {
                return info.getId();
            }
        });
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public MockInfo getGroupItem(int groupPosition) {
        // groupPosition must lie in 0..size-1, or ArrayList.get throws IndexOutOfBoundsException.
        return datas.get(groupPosition);
    }

    @Override
    public GroupVH onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        return new GroupVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mock_title, parent, false));
    }

    @Override
    public void onBindGroupViewHolder(GroupVH groupViewHolder, MockInfo groupItem, boolean expand) {
        groupViewHolder.title.setText(groupItem.getGroupName());
        // Non-expandable groups show the title selected and expandable ones unselected;
        // GroupVH.onExpandStatusChanged later sets it from the expand state.
        if (groupItem.isExpandable()) {
            groupViewHolder.title.setSelected(false);
        } else {
            groupViewHolder.title.setSelected(true);
        }
    }

    @Override
    public ChildVH onCreateChildViewHolder(ViewGroup parent, int viewType) {
        return new ChildVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mock_content, parent, false));
    }

    @Override
    public void onBindChildViewHolder(int groupPosition, ChildVH childViewHolder, MockInfo groupItem, MockChildInfo info) {
        // Each getter passed to trim here must return a non-null string, or binding throws
        // NullPointerException.
        if (competition) {
            childViewHolder.title.setText(info.getName().trim());
            childViewHolder.time.setText(info.getExamTimeStart().trim());
        } else {
            childViewHolder.title.setText(info.getZhiboName().trim());
            childViewHolder.time.setText(info.getZhiboTimeS().trim());
        }

        // Holders are recycled, so testLog is hidden on every bind and shown again only for a
        // finished exam; without this a row could keep another row's review button.
        childViewHolder.testLog.setVisibility(View.GONE);
        if (competition) {
            childViewHolder.doQ.setText(info.getUcStateName().trim());
            // ucState "S" marks a finished exam, and testLog then opens the exam screen for review
            // with both the paper id and the paper log id.
            if (info.getUcState().equals("S")) { //已完成 S
                childViewHolder.testLog.setVisibility(View.VISIBLE);
                childViewHolder.testLog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopicTool.getInstance().startExamActivity(context, false, true, true, info.getPaperId(), info.getPaperLogId(),"MockExam");//回看 解析
                    }
                });
            }
        } else {
            childViewHolder.doQ.setText(info.getUzbstastusName().trim());
        }

        // A fresh listener is set on every bind and captures this row's info, so a recycled holder
        // never acts on its previous item.
        childViewHolder.doQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exam mode branches on ucState, and any state other than K, G, S or Z does
                // nothing on tap.
                if (competition) {
                    // For "K" the presenter's testmkTime check runs first, and only when it
                    // succeeds is the paper loaded; a failure at either step shows the server
                    // message as a toast.
                    if (info.getUcState().equals("K")) {
                        presenter.testmkTime(info.getId(), new DataCallBack<Object>() {
                            @Override
                            public void onSuccess(Object data) {
                                presenter.loadPaper(info.getPaperId(), new DataCallBack<MockChildInfo>() {
                                    @Override
                                    public void onSuccess(MockChildInfo data) {
                                        // A paper end time of zero or less counts as closed, so
                                        // the user is asked to refresh instead of the exam
                                        // starting.
                                        if (data.getPaperEndtime() <= 0) {
                                            ToastUtil.toast(context, "考试时间已结束,请刷新~");
                                            return;
                                        }
                                        TopicTool.getInstance().startExam(context, presenter, true, false, true, info.getPaperId(), data.getPaperEndtime(),"MockExam");
                                    }

                                    @Override
                                    public void onError(String code, String msg) {
                                        ToastUtil.toast(context, msg);
                                    }
                                });
                            }

                            @Override
                            public void onError(String code, String msg) {
                                ToastUtil.toast(context, msg);
                            }
                        });
                    } else if (info.getUcState().equals("G")) { //考试开始半个小时后，不可进入考场
                        ToastUtil.toast(context, "考试开始半个小时后，不可进入考场");
                        //错过，不可进入
                    } else if (info.getUcState().equals("S")) { //已完成 S
                        Jump.jumpPaperAssessmentActivity(context, info.getPaperLogId());
                        //查看评估
                    } else if (info.getUcState().equals("Z")) { //考试进行中
                        presenter.loadPaper(info.getPaperId(), new DataCallBack<MockChildInfo>() {
                            @Override
                            public void onSuccess(MockChildInfo data) {
                                if (data.getPaperEndtime() <= 0) {
                                    ToastUtil.toast(context, "考试时间已结束,请刷新~");
                                    return;
                                }
                                TopicTool.getInstance().startExamActivity(context, true, false, true, info.getPaperId(), info.getPaperLogId(), data.getPaperEndtime(),"MockExam");
                            }

                            @Override
                            public void onError(String code, String msg) {
                                ToastUtil.toast(context, msg);
                            }
                        });
                    }
                } else {
                    // Live mode ignores ucState and opens the live details with the session id and
                    // train type.
                    Jump.jumpLiveDetailsActivity(context, info.getZhiboId(), info.getTrainType());
                }
            }
        });
    }

    /**
     * The caller's list is stored by reference, not copied, so later changes to it show on the
     * next redraw; a null list would make getGroupCount throw.
     */
    public void notifyDataSetChanged(ArrayList<MockInfo> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    class GroupVH extends BaseExpandableRecyclerViewAdapter.BaseGroupViewHolder {

        @BindView(R.id.title)
        TextView title;

        GroupVH(View itemView) {
            super(itemView);
        }

        @Override
        protected void onExpandStatusChanged(RecyclerView.Adapter relatedAdapter, boolean expanded) {
            // Keeps the title's selected state in step with the expanded state as the user toggles
            // the group.
            if (expanded) {
                title.setSelected(true);
            } else {
                title.setSelected(false);
            }
        }
    }

    class ChildVH extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.testLog)
        TextView testLog;
        @BindView(R.id.doQ)
        TextView doQ;

        public ChildVH(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the four @BindView fields through
            // MockExpandableAdapter$ChildVH_ViewBinding, and they stay null until this call.
            ButterKnife.bind(this, itemView);

        }
    }

}
