/*
 * Drives a paged list of exam papers. The constructor picks a load-more or a plain adapter and
 * attaches it to the given RecyclerView. Each load runs two requests through the presenter: first
 * a page of papers, then the section details for all of those paper ids at once. The details are
 * merged into the papers before the adapter is filled, and the results are passed to the listener
 * and the empty view. The inner holders render each paper and its nested section list, and through
 * TopicTool they start or review an exam after a permission check.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.customspan.MyImageSpan;
import com.lordebex.customspan.RoundBackgroundColorSpan;
import com.lordebex.customview.EmptyView;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.OnLoadMoreListener;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.info.ExamPaperDataChildInfo;
import com.renvenia.jiaozie.info.ExamPaperDataInfo;
import com.renvenia.jiaozie.info.ExamPaperInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

import java.util.ArrayList;

public class ExaminationPaperTools {

    Context context;

    MainPresenter presenter;

    /**
     * Created once in the constructor; every load result is written into this adapter.
     */
    RecycleBaseAdapter<ExamPaperInfo> adapter;

    /**
     * May be null; each notify helper checks it before calling.
     */
    LoadMoreDataListener dataListener;

    /**
     * Shown when the first page comes back empty and hidden after any page loads with data;
     * failures leave it as it is.
     */
    EmptyView emp;

    /**
     * loadMore is raised when the load-more adapter asks for the next page, and the caller is
     * expected to answer with loadPaperDataList for that page. onSuccess and onFail follow each
     * request.
     */
    public interface LoadMoreDataListener {
        void loadMore();

        void onSuccess();

        void onFail(String msg);
    }

    /**
     * Defaults to the load-more adapter.
     */
    public ExaminationPaperTools(Context context, MainPresenter presenter, EmptyView emp,
                                 RecyclerView view, LoadMoreDataListener listener) {
        this(context, presenter, emp, view, listener, true);
    }

    public ExaminationPaperTools(Context context, MainPresenter presenter, EmptyView emp,
                                 RecyclerView view, LoadMoreDataListener listener,
                                 boolean isLoadMore) {
        this.context = context;
        this.presenter = presenter;
        dataListener = listener;
        this.emp = emp;

        // Both branches inflate the same row layout with the same holder and differ only in
        // whether paging is driven by the adapter.
        if (isLoadMore) {
            adapter = new BaseRecycleLoadmoreAdapter<ExamPaperInfo>(context) {
                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context,
                                                               ViewGroup parent,
                                                               int viewType,
                                                               View view) {
                    return new ViewHolder(context, view);
                }

                @Override
                public int getCustomView(int viewType) {
                    return R.layout.chapter_practice_item;
                }
            };
            // The adapter does not fetch anything itself; it only forwards to the listener, which
            // picks the next page number.
            adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void loadMore() {
                    onDataLoadMore();
                }
            });
        } else {
            adapter = new BaseNormalAdapter<ExamPaperInfo>(context) {
                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context,
                                                               ViewGroup parent,
                                                               int viewType,
                                                               View view) {
                    return new ViewHolder(context, view);
                }

                @Override
                public int getCustomView(int viewType) {
                    return R.layout.chapter_practice_item;
                }
            };
        }
        adapter.setItemSlideHelper(true);
        view.setAdapter(adapter);
    }

    public void loadPaperDataList(String name, int page) {
        loadPaperDataList(name, page, "");
    }

    /**
     * Passes an empty psparentSubjectHours, so only the subject filter applies.
     */
    public void loadPaperDataList(String name, int page, String subjectId) {
        loadPaperDataList(name, page, "", subjectId);
    }

    public void loadPaperDataList(String name, int page,
                                  String psparentSubjectHours,
                                  String subjectId) {
        // Fixed page size of 15. A short page is added normally; the end is only marked when a
        // later page comes back empty.
        presenter.loadPaperDataList(name, page, 15, psparentSubjectHours, subjectId, "",
                new DataCallBack<ArrayList<ExamPaperInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<ExamPaperInfo> dataInfos) {

                        // Null and empty results are treated alike. On page 1 the adapter is reset
                        // and the empty view shown; on later pages setDataDrain marks that no more
                        // pages exist.
                        if (dataInfos == null || dataInfos.size() == 0) {
                            onDataSuccess();
                            if (page == 1) {
                                adapter.setNewDatas(dataInfos);
                                adapter.setLoadSuccess();
                                emp.showNoData();
                            } else {
                                adapter.setDataDrain();
                            }
                        } else {
                            // Load the section details of every paper on this page in one request
                            StringBuilder builder = new StringBuilder();
                            // Joins the ids with commas and no trailing separator; ids 12, 34 and
                            // 56 become "12,34,56".
                            for (int i = 0; i < dataInfos.size(); i++) {
                                String s = String.valueOf(dataInfos.get(i).getId());
                                if (i == 0) {
                                    builder.append(s);
                                } else {
                                    builder.append(",");
                                    builder.append(s);
                                }
                            }

                            presenter.loadPaperDataInfo(builder.toString(),
                                    new DataCallBack<ArrayList<ExamPaperDataInfo>>() {
                                        @Override
                                        public void onSuccess(ArrayList<ExamPaperDataInfo> dataChildInfos) {

                                            // Each paper takes the section list of the first
                                            // detail with an equal id. A paper with no match keeps
                                            // whatever list it already had.
                                            for (int i = 0; i < dataInfos.size(); i++) {
                                                ExamPaperInfo info = dataInfos.get(i);
                                                for (int j = 0; j < dataChildInfos.size(); j++) {
                                                    ExamPaperDataInfo dataInfo = dataChildInfos.get(j);
                                                    if (info.getId() == dataInfo.getId()) {
                                                        info.setPaperDatiList(dataInfo.getPaperDatiList());
                                                        break;
                                                    }
                                                }
                                            }
                                            // Page 1 replaces the content so a refresh drops old
                                            // rows, and later pages append.
                                            if (page == 1) {
                                                adapter.setNewDatas(dataInfos);
                                            } else {
                                                adapter.addDatas(dataInfos);
                                            }
                                            // The page counts as loaded only after both requests
                                            // have succeeded, so the listener never sees papers
                                            // without their details.
                                            onDataSuccess();
                                            emp.hideNoData();
                                            adapter.setLoadSuccess();
                                        }

                                        // If the detail request fails, the whole page is
                                        // discarded, even though the paper list itself loaded.
                                        @Override
                                        public void onError(String code, String msg) {
                                            onDataFail(msg);
                                            adapter.setLoadFailed();
                                        }
                                    });
                        }
                    }

                    // A failure leaves existing rows and the empty view unchanged and only moves
                    // the adapter into its failed state.
                    @Override
                    public void onError(String code, String msg) {
                        onDataFail(msg);
                        adapter.setLoadFailed();
                    }
                });

    }


    private void onDataLoadMore() {
        if (dataListener != null)
            dataListener.loadMore();

    }

    private void onDataSuccess() {
        if (dataListener != null)
            dataListener.onSuccess();
    }

    private void onDataFail(String msg) {
        if (dataListener != null)
            dataListener.onFail(msg);
    }

    /**
     * An inner class, so its click handlers can reach the enclosing tool's fields. Its views are
     * attached by the matching binding class.
     */
    class ViewHolder extends BaseViewHolder<ExamPaperInfo> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.exam)
        TextView exam;
        @BindView(R.id.total)
        TextView total;
        @BindView(R.id.average)
        TextView average;

        @BindView(R.id.doQ)
        TextView doQ;
        @BindView(R.id.testLog)
        TextView testLog;

        @BindView(R.id.details)
        View details;
        @BindView(R.id.desc_recycle)
        BaseRecyclerView desc;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(ExamPaperInfo data, int pos) {
            // The title is built from the type name, then three spaces and the cleaned name, then
            // one or two marker characters that image spans draw as badges.
            String leixing = data.getPaperShitiTypeName();
            String content = "   " + TextViewTools.replaceR(data.getName());
            MyImageSpan ms = new MyImageSpan(mContext, R.drawable.bizuo);
            MyImageSpan mjs = new MyImageSpan(mContext, R.drawable.mianfei);
            String c;
            SpannableString sp;
            // Four cases: necessary and free gets two badges, necessary only or free only gets
            // one, and neither gets none. A discount price of exactly 0 counts as free.
            if (data.isNecessary() && data.getDiscountPrice() == 0) {
                c = leixing + content + "必免";
                sp = new SpannableString(c);
                // With a type name of 4 characters and content of 8, c has 14 characters, so the
                // first badge covers index 12 and the second covers index 13.
                sp.setSpan(ms, leixing.length() + content.length(), c.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                sp.setSpan(mjs, c.length() - 1, c.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (data.isNecessary()) {
                c = leixing + content + "必";
                sp = new SpannableString(c);
                sp.setSpan(ms, c.length() - 1, c.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else if (data.getDiscountPrice() == 0) {
                c = leixing + content + "免";
                sp = new SpannableString(c);
                sp.setSpan(mjs, c.length() - 1, c.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                c = leixing + content;
                sp = new SpannableString(c);
            }
            // The rounded background always covers the type-name prefix [0, leixing.length()),
            // whichever badges were added.
            sp.setSpan(new RoundBackgroundColorSpan(
                            mContext.getResources().getColor(R.color.main),
                            mContext.getResources().getColor(R.color.main),
                            1, 2,false),
                    0, leixing.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            SpannableString title_ = TextViewTools.setSpanR(c, sp);
            title.setText(title_);

            // A blank or whitespace-only score shows "0.0"; otherwise the untrimmed value is
            // shown.
            total.setText(TextUtils.isEmpty(data.getPaperScore().trim()) ? "0.0" : data.getPaperScore());
            average.setText(!TextUtils.isEmpty(data.getAvgScore().trim()) ? data.getAvgScore() : "0.0");

            exam.setText(data.getFirstParentSubjectName());

            // Holders are recycled, so the nested adapter is built only on the first bind, and
            // later binds just swap its data. Turning off focus keeps the inner list from taking
            // focus.
            if (desc.getAdapter() == null) {
                BaseNormalAdapter<ExamPaperDataChildInfo> adapter = new BaseNormalAdapter<ExamPaperDataChildInfo>(mContext, data.getPaperDatiList()) {
                    @Override
                    public RecyclerView.ViewHolder getCustomHolder(
                            Context context, ViewGroup parent, int viewType, View view) {
                        return new ChildHolder(context, view);
                    }

                    @Override
                    public int getCustomView(int viewType) {
                        return R.layout.item_child_chapter_practice;
                    }
                };
                desc.setAdapter(adapter);
                desc.setFocusable(false);
                desc.setFocusableInTouchMode(false);
            } else {
                ((BaseNormalAdapter) desc.getAdapter()).setNewDatas(data.getPaperDatiList());
            }

            // The expanded state lives on the data item rather than the holder, so a recycled row
            // shows the state of the paper it now holds.
            if (data.isExpand) {
                details.setVisibility(View.VISIBLE);
            } else {
                details.setVisibility(View.GONE);
            }


            // The listener is replaced on every bind, so it always toggles the current paper's
            // flag and the details view together.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (data.isExpand) {
                        data.isExpand = false;
                        details.setVisibility(View.GONE);
                    } else {
                        data.isExpand = true;
                        details.setVisibility(View.VISIBLE);
                    }
                }
            });

            // Reset first, because a recycled holder may still show the log button from a paper
            // with worked "Y".
            testLog.setVisibility(View.GONE);
            // worked "U" shows the continue label, "Y" shows the redo label and the log button,
            // and any other value shows the start label.
            if (data.getWorked().equals("U")) {
                doQ.setText("继续做题");
            } else if (data.getWorked().equals("Y")) {
                testLog.setVisibility(View.VISIBLE);
                doQ.setText("重新做题");
            } else {
                doQ.setText("开始做题");
            }
            // After permission is granted, opens the exam screen for this paper's existing test
            // log id. A refusal does nothing.
            testLog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    TopicTool.getInstance().getExamPermission(context, presenter,
                            data, new PermissionUtil.OnIsListener() {
                                @Override
                                public void yes() {
                                    TopicTool.getInstance().startExamActivity(context, false, true, data.isOpenAnalysis(),
                                            data.getId(), data.getTestPaperLogId(), data.getPaperType().getNameDescp());
                                }

                                @Override
                                public void no() {
                                }
                            });
                }
            });
            // After permission is granted, starts a new attempt through startExam with the paper
            // id, its analysis flag and its type description.
            doQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    TopicTool.getInstance().getExamPermission(context, presenter,
                            data, new PermissionUtil.OnIsListener() {
                                @Override
                                public void yes() {
                                    TopicTool.getInstance().startExam(context, presenter, data.getId(),
                                            data.isOpenAnalysis(), data.getPaperType().getNameDescp());
                                }

                                @Override
                                public void no() {
                                }
                            });

                }
            });
        }
    }

    /**
     * Renders one section of a paper: its type name as plain text and its description as HTML
     * through WordImgTextView.
     */
    class ChildHolder extends BaseViewHolder<ExamPaperDataChildInfo> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.desc)
        WordImgTextView desc;

        public ChildHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(ExamPaperDataChildInfo data, int pos) {
            title.setText(data.getStTypeName());
            desc.setHtmlFromString(data.getDescp());
        }
    }
}
