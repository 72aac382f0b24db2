/*
 * Builds a question-bank home screen: subject name, VIP badge, an accuracy summary or start
 * prompt, an optional teacher-WeChat banner, and an expandable tree of knowledge points. All
 * loading happens in onRefresh, the listener registered on swipe_refresh, and it issues
 * independent presenter requests whose callbacks each update their own part of the screen. The
 * knowledge tree is pruned of status-0 nodes and then shown as ViewHolder rows, each nesting a
 * recycler of ChildHolder rows that can nest further. bindExamButtons labels each row's buttons
 * from its status, and doTo turns a button tap into a practice launch with mode 0 or 1.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.recycle.BaseNormalAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.DailyPracticeActivity;
import com.renvenia.jiaozie.activity.QsBankNoteActivity;
import com.renvenia.jiaozie.activity.TestRecordActivity;
import com.renvenia.jiaozie.activity.TopicCollectionActivitiy;
import com.renvenia.jiaozie.activity.VipCenterActivity;
import com.renvenia.jiaozie.activity.YearSubjectActivity;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.SubjectDialog;
import com.renvenia.jiaozie.dialog.TeacherWxDialog;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.info.AssessmentInfo;
import com.renvenia.jiaozie.info.BannerInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.KnowledgeInfo;
import com.renvenia.jiaozie.info.KnowledgeTreeInfo;
import com.renvenia.jiaozie.info.WxGroupInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;
import android.widget.ProgressBar;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;

/**
 * Uses swipe_refresh, recycler, empty, presenter, isLazyLoad and fragment without declaring them,
 * so they are inherited; onActivityCreated must run before onRefresh or any click, since it
 * creates the adapter and both dialogs they use.
 */
public class TikuFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds the top-level rows; each refresh replaces its data through setNewDatas, and top-level
     * rows call notifyDataSetChanged on it after expanding or collapsing.
     */
    BaseNormalAdapter<KnowledgeInfo> adapter;
    @BindView(R.id.subjectName)
    TextView subjectName;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.rate)
    TextView rate;
    @BindView(R.id.number_ll)
    View number_ll;
    @BindView(R.id.start_ll)
    View start_ll;
    @BindView(R.id.weixin_ll)
    View weixin_ll;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.vip)
    ImageView vip;

    SubjectDialog subjectDialog;
    TeacherWxDialog wxDialog;

    @Override
    public void onActivityCreated() {
        // Both dialogs are built once and reused; onRefresh fills wxDialog with data, and OnClick
        // shows either one.
        wxDialog = new TeacherWxDialog(getContext());
        subjectDialog = new SubjectDialog(getContext());
        swipe_refresh.setOnRefreshListener(this);
        // Shows the non-VIP look until isVip answers during a refresh.
        vip.setSelected(false);
        // getCustomView ignores position, so every top-level row uses item_tiku_tiku and the
        // ViewHolder below.
        adapter = new BaseNormalAdapter<KnowledgeInfo>(getContext()) {

            @Override
            public int getCustomView(int position) {
                return R.layout.item_tiku_tiku;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View itemView) {
                return new ViewHolder(mContext, itemView);
            }
        };
        recycler.setAdapter(adapter);
        // The stats row starts out shown; the accuracy callback in onRefresh then chooses between
        // it and start_ll.
        number_ll.setVisibility(View.VISIBLE);
    }

    @Override
    public void lazyLoad() {
        // Only switches the refresh indicator on; no data request is made here.
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Returns without loading anything while isLazyLoad is false.
        if (!isLazyLoad) {
            return;
        }
        // The WeChat banner needs a logged-in user and a teacher record with a non-empty WeChat
        // number; every other outcome, including a failed request, hides weixin_ll.
        if (isLogin()) {
            presenter.loadWxTeacher(true, new DataCallBack<WxGroupInfo>() {
                @Override
                public void onSuccess(WxGroupInfo wxGroupInfo) {
                    if (wxGroupInfo != null && !TextUtils.isEmpty(wxGroupInfo.getWxNo())) {
                        // Once a teacher exists, weixin_ll is shown whether or not the banner
                        // request succeeds.
                        presenter.loadBanner(183, "1", new DataCallBack<ArrayList<BannerInfo>>() {
                            @Override
                            public void onSuccess(ArrayList<BannerInfo> arrayList) {
                                // An empty list leaves a fresh BannerInfo, so the dialog still
                                // receives title fields and no image is downloaded; only the first
                                // banner is ever used.
                                BannerInfo bannerInfo = new BannerInfo();
                                if (arrayList.size() > 0) {
                                    bannerInfo = arrayList.get(0);
                                    bannerInfo.downloadDongTaiUrl(fragment, weixin, R.drawable.weixin_icon_2);
                                }
                                wxDialog.setData(presenter, wxGroupInfo, bannerInfo.getTitle(), bannerInfo.getTitle2());
                                weixin_ll.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onError(String s, String s1) {
                                weixin_ll.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        weixin_ll.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onError(String s, String s1) {
                    weixin_ll.setVisibility(View.GONE);
                }
            });
        } else {
            weixin_ll.setVisibility(View.GONE);
        }
        // Read from Constant on every refresh, so it follows whatever SUBJECT_CHILD_NAME holds at
        // that moment.
        subjectName.setText(Constant.SUBJECT_CHILD_NAME);
        // The VIP, accuracy and knowledge-tree requests run independently of the WeChat chain and
        // of each other, so their callbacks may arrive in any order.
        presenter.isVip(new DataCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                vip.setSelected(aBoolean);
            }

            @Override
            public void onError(String s, String s1) {
                vip.setSelected(false);
            }
        });
        presenter.findallAccuracy(new DataCallBack<AssessmentInfo>() {
            @Override
            public void onSuccess(AssessmentInfo assessmentInfo) {
                // A missing, empty or "0" worked count means nothing has been practised, so
                // start_ll replaces the stats; e.g. worked "12", right "9" and rate "75" show 12,
                // 9 and 75%.
                if (assessmentInfo != null && !TextUtils.isEmpty(assessmentInfo.getWorkedNum()) && !assessmentInfo.getWorkedNum().equals("0")) {
                    start_ll.setVisibility(View.GONE);
                    number_ll.setVisibility(View.VISIBLE);
                    number.setText(assessmentInfo.getWorkedNum());
                    right.setText(assessmentInfo.getRightNum());
                    rate.setText(assessmentInfo.getRightRate() + "%");
                } else {
                    start_ll.setVisibility(View.VISIBLE);
                    number_ll.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String s, String s1) {
                start_ll.setVisibility(View.VISIBLE);
                number_ll.setVisibility(View.GONE);
            }
        });
        // Only this request's callbacks turn the refresh indicator off, on success or error, so it
        // stops when the list is loaded, whatever the other requests are doing.
        presenter.loadKnowledgeTreeAndNum(Constant.SUBJECT_CHILD_CODE, new DataCallBack<KnowledgeTreeInfo>() {
            @Override
            public void onSuccess(KnowledgeTreeInfo knowledgeTreeInfo) {
                swipe_refresh.setRefreshing(false);
                // An empty tree clears the list and shows the empty view.
                if (knowledgeTreeInfo.getTree().size() == 0) {
                    adapter.setNewDatas(null);
                    empty.showNoData();
                    return;
                }
                // Only the first root's children become top-level rows; the root itself and any
                // other roots are not shown.
                ArrayList<KnowledgeInfo> list = knowledgeTreeInfo.getTree().get(0).getChildren();
                if (list == null || list.size() == 0) {
                    adapter.setNewDatas(null);
                    empty.showNoData();
                    return;
                }
                // Pruning runs below each top-level row, so rows at this level are kept whatever
                // their status.
                for (int i = 0; i < list.size(); i++) {
                    KnowledgeInfo bean = list.get(i);
                    ergodicKnowledge(bean);
                }
                adapter.setNewDatas(list);
                empty.hideNoData();
            }

            @Override
            public void onError(String s, String s1) {
                swipe_refresh.setRefreshing(false);
                empty.showNoData();
            }
        });
    }

    // Recursively drops child knowledge points whose status is 0
    private void ergodicKnowledge(KnowledgeInfo map) {
        // The i-- after remove keeps the index on the element that slid into the freed slot; e.g.
        // with children of status [0, 0, 2], index 0 is removed twice and then the status-2 node
        // is recursed into.
        for (int i = 0; i < map.getChildren().size(); i++) {
            KnowledgeInfo bean = map.getChildren().get(i);
            if (bean.getStatus() == 0) {
                map.getChildren().remove(i);
                i--;
            } else {
                ergodicKnowledge(bean);
            }
        }
    }

    /**
     * Sets the two buttons of one item from its status. testLog is hidden first, so status
     * 0 or an unlisted status leaves it hidden and leaves doQ's text as it was.
     */
    private void bindExamButtons(TextView testLog, TextView doQ, KnowledgeInfo sectionBean) {
        testLog.setVisibility(View.GONE);
        switch (sectionBean.getStatus()) {
            case 0: {
                break;
            }
            case 1: {
                doQ.setText("开始考试");
                testLog.setVisibility(View.GONE);
                break;
            }
            case 2: {
                doQ.setText("继续做题");
                testLog.setVisibility(View.VISIBLE);
                break;
            }
            case 3: {
                doQ.setText("重新测试");
                testLog.setVisibility(View.VISIBLE);
                break;
            }
        }
        // Listeners are set again on every bind, so a recycled view acts on the item it currently
        // shows.
        doQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TikuFragment.this.doTo(sectionBean);
            }
        });
        testLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // testLog always opens practice with mode 2, whatever the status.
                Jump.jumpKnowledgePracticeActivity(getContext(), sectionBean.getName(), sectionBean.getSubjectCode(), sectionBean.getCode(), 2, "N");

            }
        });
    }

    void doTo(final KnowledgeInfo sectionBean) {
        // Status 1 starts a fresh attempt (mode 0); status 2 asks whether to restart (mode 0) or
        // continue (mode 1); status 3 confirms a restart (mode 0), and its negative button has no
        // listener; status 0 and other values do nothing.
        switch (sectionBean.getStatus()) {
            case 1: {
                Jump.jumpKnowledgePracticeActivity(getContext(), sectionBean.getName(), sectionBean.getSubjectCode(), sectionBean.getCode(), 0, "N");
                break;
            }
            case 2: {
                new TitleDialog(getContext()).setMessage("有未完成的测试，是否继续！").setPositiveButton("重新开始", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Jump.jumpKnowledgePracticeActivity(getContext(), sectionBean.getName(), sectionBean.getSubjectCode(), sectionBean.getCode(), 0, "N");
                    }
                }).setNegativeButton("继续答题", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Jump.jumpKnowledgePracticeActivity(getContext(), sectionBean.getName(), sectionBean.getSubjectCode(), sectionBean.getCode(), 1, "N");
                    }
                }).show();

                break;
            }
            case 3: {
                new TitleDialog(getActivity()).setMessage("是否重新测试~").setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Jump.jumpKnowledgePracticeActivity(getContext(), sectionBean.getName(), sectionBean.getSubjectCode(), sectionBean.getCode(), 0, "N");
                    }
                }).setNegativeButton("否", null).show();

                break;
            }
        }
    }

    /**
     * Only views whose ids are in this list reach the method; the switch then matches them against
     * R.id constants, and an id that matches no case does nothing.
     */
    @OnClick({2131297348, 2131297316, 2131296849, 2131296919, 2131296928, 2131297721, 2131296820, 2131296541,
            2131297285, 2131296432, 2131296825, 2131296540, 2131297657, 2131297656})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.start:
                // start and meiri both open DailyPracticeActivity; this case passes the fragment
                // to Jump.to, while meiri passes a Context.
                Jump.to(this, DailyPracticeActivity.class);
                break;
            case R.id.jilu:
                Jump.to(getContext(), TestRecordActivity.class);
                break;
            case R.id.shoucang:
                Jump.to(getContext(), TopicCollectionActivitiy.class);
                break;
            case R.id.biji:
                Jump.to(getContext(), QsBankNoteActivity.class);
                break;
            case R.id.subject:
                // The presenter is handed to the dialog each time it is shown.
                subjectDialog.show(presenter);
                break;
            case R.id.vip:
                Jump.to(getContext(), VipCenterActivity.class);
                break;
            case R.id.weixin_close:
                // Hides the banner only until the next refresh decides its visibility again.
                weixin_ll.setVisibility(View.GONE);
                break;
            case R.id.weixin:
                wxDialog.show();
                break;
            case R.id.zhangjie:
                Jump.jumpChapterPracticeActivity(getContext(), presenter);
                break;
            case R.id.kaodian:
                Jump.jumpHighFrequencyActivity(getContext(), presenter);
                break;
            case R.id.cuoti:
                Jump.jumpHighErrorTopicActivity(getContext(), presenter);
                break;
            case R.id.cuotiku:
                Jump.jumpErrorTopicRecordActivity(getContext(), presenter);
                break;
            case R.id.linian:
                Jump.to(getContext(), YearSubjectActivity.class);
                break;
            case R.id.meiri:
                Jump.to(getContext(), DailyPracticeActivity.class);
                break;
            case R.id.moni:
                Jump.jumpSimulationPaperActivity(getContext(), presenter);
                break;
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        // Subject changes and login switch the refresh indicator on, as lazyLoad does;
        // teacher_wx_add hides the WeChat banner without any request.
        if (info.isTag("subject_refresh") || info.isTag("subject_child_refresh") || info.isTag("login_success")) {
            swipe_refresh.setRefreshing(true);
        } else if (info.isTag("teacher_wx_add")) {
            weixin_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.frag_tiku;
    }

    /**
     * A top-level knowledge-point row whose nested recycler, expanded or collapsed by a tap, lists
     * its children as ChildHolder rows.
     */
    class ViewHolder extends BaseViewHolder<KnowledgeInfo> {

        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.progress)
        ProgressBar progressBar;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.rate)
        TextView rate;
        @BindView(R.id.testLog)
        TextView testLog;
        @BindView(R.id.doQ)
        TextView doQ;
        @BindView(R.id.recycler)
        BaseRecyclerView recycler;

        public ViewHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public void setContent(final KnowledgeInfo data, int position) {

            // Expand state is held by the nested recycler's visibility, not by the data, so the
            // +/- icon is read from the view on each bind.
            if (recycler.getVisibility() == View.VISIBLE) {
                img.setImageResource(R.drawable.tiku_jian);
            } else {
                img.setImageResource(R.drawable.tiku_jia);
            }
            tx(title, data.getName());
            // Max is the total, progress the right count and secondary progress the worked count;
            // e.g. total 50, right 20 and worked 30 fill 20 of 50 with the secondary bar reaching
            // 30.
            progressBar.setMax(data.getSectionTotalNum());
            progressBar.setProgress(data.getSectionRightTotalNum());
            progressBar.setSecondaryProgress(data.getSectionWorkedTotalNum());

            tx(rate, data.getRightRate() + "%");
            // With right 20, worked 30 and total 50 this shows "20/30/50" followed by the
            // right/worked/total label.
            tx(number,
                    String.format("%1$s/%2$s/%3$s（正确/已做/总数）",
                            data.getSectionRightTotalNum(), data.getSectionWorkedTotalNum(), data.getSectionTotalNum()));
            TikuFragment.this.bindExamButtons(testLog, doQ, data);

            // Toggles the nested list, then notifies the whole top-level adapter so setContent
            // runs again and updates the icon from the new visibility.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (data.getChildren().size() == 0) {
                        TikuFragment.this.toast("暂无小节");
                    } else {
                        if (recycler.getVisibility() == View.VISIBLE) {
                            recycler.setVisibility(View.GONE);
                        } else {
                            recycler.setVisibility(View.VISIBLE);
                        }
                        TikuFragment.this.adapter.notifyDataSetChanged();
                    }
                }
            });

            /**
             * 生成 子分类列表
             */
            if (recycler.getAdapter() == null) {
                // The first bind builds the child adapter with this item's children; later binds
                // of a recycled holder keep that adapter and swap in the new item's children.
                BaseNormalAdapter childAdapter = new BaseNormalAdapter<KnowledgeInfo>(mContext, data.getChildren()) {
                    @Override
                    public int getCustomView(int viewType) {
                        return R.layout.item_child_tiku_tiku;
                    }

                    @Override
                    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                        return new ChildHolder(context, view);
                    }
                };
                recycler.setAdapter(childAdapter);
            } else {
                ((BaseNormalAdapter) recycler.getAdapter()).setNewDatas(data.getChildren());
            }
        }
    }

    /**
     * A row at the second and deeper levels; since it can nest its own ChildHolder list, the tree
     * is drawn to whatever depth the pruned data has.
     */
    class ChildHolder extends BaseViewHolder<KnowledgeInfo> {


        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.testLog)
        TextView testLog;
        @BindView(R.id.doQ)
        TextView doQ;
        @BindView(R.id.recycler)
        BaseRecyclerView recycler;

        public ChildHolder(Context mContext, View itemView) {
            super(mContext, itemView);
        }

        @Override
        public void setContent(final KnowledgeInfo data, int position) {
            // Shows worked and total only; e.g. worked 3 and total 10 give "3/10" followed by the
            // worked/total label.
            tx(title, data.getName());
            tx(number,
                    String.format("%1$s/%2$s（已做/总量）",
                            data.getSectionWorkedTotalNum(), data.getSectionTotalNum()));
            TikuFragment.this.bindExamButtons(testLog, doQ, data);
            // Leaf rows get no nested list and no click handler, which also clears any listener
            // left by an earlier bind of this holder.
            if (data.getChildren().size() == 0) {
                recycler.setVisibility(View.GONE);
                itemView.setOnClickListener(null);
            } else {
                // Rows with children are shown expanded on every bind; a tap can collapse them
                // until the next bind.
                recycler.setVisibility(View.VISIBLE);
                if (recycler.getAdapter() == null) {
                    // Like the top-level holder, this adapter receives the children when it is
                    // built.
                    BaseNormalAdapter childAdapter = new BaseNormalAdapter<KnowledgeInfo>(mContext, data.getChildren()) {
                        @Override
                        public int getCustomView(int viewType) {
                            return R.layout.item_child_tiku_tiku;
                        }

                        @Override
                        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                            return new ChildHolder(context, view);
                        }
                    };
                    recycler.setAdapter(childAdapter);
                } else {
                    ((BaseNormalAdapter) recycler.getAdapter()).setNewDatas(data.getChildren());
                }

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.getChildren().size() == 0) {
                            TikuFragment.this.toast("暂无小节");
                        } else {
                            if (recycler.getVisibility() == View.VISIBLE) {
                                recycler.setVisibility(View.GONE);
                            } else {
                                recycler.setVisibility(View.VISIBLE);
                            }
                            // Only this row's height changes and it has no icon to update, so a
                            // layout request is used here rather than notifying the top-level
                            // adapter.
                            itemView.requestLayout();
                        }
                    }
                });
            }
        }
    }
}
