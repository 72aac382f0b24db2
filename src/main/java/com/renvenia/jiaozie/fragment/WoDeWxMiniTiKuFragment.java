/*
 * Shows the user's mini-program question bank as a row of category tabs above one list that
 * changes its content with the selected tab. onRefresh fetches the tabs once, stores the first
 * tab's code in type, and then calls loadDatas. loadDatas uses type to choose one of five
 * presenter requests and fills the shared TiKuAdapter with either paged ExamPaperInfo items or
 * KnowledgeInfo trees. TiKuAdapter reads type again to pick one of five row providers for each
 * node. The shared fields type and page must be set before loadDatas runs, and page is advanced
 * only after a page loads successfully.
 */
package com.renvenia.jiaozie.fragment;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lordebex.customspan.MyImageSpan;
import com.lordebex.customspan.RoundBackgroundColorSpan;
import com.lordebex.recycle.BaseRecyclerView;
import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.dialog.ExamPatternDialog;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ExamPaperInfo;
import com.renvenia.jiaozie.info.HighKnowledgeTreeInfo;
import com.renvenia.jiaozie.info.KnowledgeInfo;
import com.renvenia.jiaozie.info.KnowledgeTreeInfo;
import com.renvenia.jiaozie.info.MiniTiKuTabInfo;
import com.renvenia.jiaozie.info.base.BasePage;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.PermissionUtil;
import com.renvenia.jiaozie.tools.TextViewTools;
import com.renvenia.jiaozie.tools.TopicTool;

import java.util.ArrayList;
import java.util.List;

//试题--我的小程序题库
public class WoDeWxMiniTiKuFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Horizontal tab strip. Its rows come from TabAdapter, and tapping a row changes type and
     * reloads the main list.
     */
    @BindView(R.id.tabs)
    BaseRecyclerView tabs;

    @Override
    public int getContentView() {
        return R.layout.frag_wode_wxmini_tiku;
    }

    /**
     * Code of the selected tab. It stays empty until the tab request succeeds, and loadDatas and
     * getItemType call equals on it, so neither may run before then.
     */
    String type;
    /**
     * Next page number to request for the paged tabs. It is reset to 1 on refresh or tab change
     * and incremented only after a successful page that reports more data.
     */
    int page;
    TabAdapter tabAdapter;
    TiKuAdapter adapter;

    /**
     * Wires the pull-to-refresh listener and both adapters. No request is made here.
     */
    @Override
    public void onActivityCreated() {
        swipe_refresh.setOnRefreshListener(this);
        tabAdapter = new TabAdapter();
        tabs.setAdapter(tabAdapter);

        adapter = new TiKuAdapter();
        // The adapter's load-more callback reuses loadDatas, which appends when page is above 1.
        // This relies on type already being set by a completed refresh.
        adapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadDatas();
            }
        });
        recycler.setDivider(1, getResources().getColor(R.color.white_e));
        recycler.setAdapter(adapter);
    }

    /**
     * Only switches the refresh indicator on here. The actual request runs in onRefresh.
     */
    @Override
    public void lazyLoad() {
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onEventBusMain(EvenBusInfo eventInfo) {

    }

    /**
     * On the first refresh, type is empty, so the tabs are fetched first. Later refreshes reuse
     * the selected tab and restart it from page 1.
     */
    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(type)) {
            presenter.getMyWxMiniTiKuTab(new DataCallBack<ArrayList<MiniTiKuTabInfo>>() {
                @Override
                public void onSuccess(ArrayList<MiniTiKuTabInfo> datas) {
                    // The tab list is replaced even when it is empty or null, so the strip always
                    // matches the latest response.
                    tabAdapter.setNewInstance(datas);
                    if (datas != null && datas.size() > 0) {
                        // The first tab becomes the default selection, and the list load then
                        // starts from page 1.
                        type = datas.get(0).getCode();
                        page = 1;
                        loadDatas();
                    } else {
                        // Without tabs there is no type to load, so only the empty view is shown
                        // and loadDatas is never called.
                        adapter.setEmptyView(R.layout.view_empty);
                    }
                    swipe_refresh.setRefreshing(false);
                }

                @Override
                public void onError(String code, String error) {
                    toast(error);
                    swipe_refresh.setRefreshing(false);
                }
            });
        } else {
            page = 1;
            loadDatas();
        }
    }

    /**
     * Sends one request chosen by the selected tab code. The three paper codes and any unlisted
     * code use paged requests of 15 items. HighlyError, Section and HighlyExam each fetch one
     * whole tree with no paging.
     */
    void loadDatas() {
        // These three codes share one paged paper request that passes type through. The final else
        // branch pages a separate request without a type.
        if (type.equals("ZhenTi") || type.equals("Analog") || type.equals("AfterClassPractice")) {
            presenter.getMyWxMiniTiKuPaper(page, 15, type, new DataCallBack<BasePage<ExamPaperInfo>>() {
                @Override
                public void onSuccess(BasePage<ExamPaperInfo> data) {
                    // Page 1 replaces the list, and later pages are appended. For example, if page
                    // is 1 and hasNextPage is true, page becomes 2 and the next load-more asks for
                    // page 2. If it is false, loadMoreEnd stops further load-more calls.
                    ArrayList<ExamPaperInfo> datas = data.getDatas();
                    if (page == 1) {
                        // Gives the adapter its own ArrayList copy instead of the callback's list,
                        // so later addData calls grow the copy.
                        adapter.setNewInstance(new ArrayList<>(datas));
                        if (datas.size() == 0) {
                            // An empty first page ends load-more so the footer does not keep
                            // requesting, and then shows the empty view.
                            adapter.getLoadMoreModule().loadMoreEnd();
                            adapter.setEmptyView(R.layout.view_empty);
                        } else {
                            adapter.setUseEmpty(false);
                            if (data.isHasNextPage()) {
                                page = page + 1;
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    } else {
                        // Appends a follow-up page. page is not incremented on failure, so a retry
                        // after loadMoreFail requests the same page again.
                        adapter.addData(datas);
                        adapter.setUseEmpty(false);
                        if (data.isHasNextPage()) {
                            page = page + 1;
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                    swipe_refresh.setRefreshing(false);
                }

                @Override
                public void onError(String code, String error) {
                    swipe_refresh.setRefreshing(false);
                    adapter.setUseEmpty(false);
                    // A first-page failure completes the load-more state instead of marking it
                    // failed, and page stays unchanged. A failure on a later page shows the
                    // load-more retry state.
                    if (page == 1) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    toast(error);
                }
            });
        } else if (type.equals("HighlyError")) {
            // Returns a flat list with no paging. Each top-level item is marked first so
            // getItemType gives it view type 3, and nodes that are not marked get type 4.
            presenter.getMyWxMiniTiKuKnowledgeInfo(new DataCallBack<ArrayList<KnowledgeInfo>>() {
                @Override
                public void onSuccess(ArrayList<KnowledgeInfo> datas) {
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setFrist(true);
                    }
                    adapter.setNewInstance(new ArrayList<>(datas));
                    if (datas.size() == 0) {
                        adapter.setEmptyView(R.layout.view_empty);
                    } else {
                        adapter.setUseEmpty(false);
                    }
                    // The whole list arrives at once, so load-more is ended whether the list is
                    // empty or not.
                    adapter.getLoadMoreModule().loadMoreEnd();
                    swipe_refresh.setRefreshing(false);
                }

                @Override
                public void onError(String code, String error) {
                    swipe_refresh.setRefreshing(false);
                    adapter.setUseEmpty(false);
                    if (page == 1) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    toast(error);
                }
            });
        } else if (type.equals("Section")) {
            // Only the children of the first root in the tree are displayed, and the root itself
            // is not shown.
            presenter.getMyWxMiniTiKuKnowledgeTreeInfo(new DataCallBack<KnowledgeTreeInfo>() {
                @Override
                public void onSuccess(KnowledgeTreeInfo data) {
                    if (data.getTree().size() != 0) {
                        // Each displayed top-level node is marked first, which gives it view type
                        // 1. ergodicKnowledge then prunes status-0 nodes below it before the list
                        // is handed to the adapter.
                        ArrayList<KnowledgeInfo> tree = data.getTree().get(0).getChildren();
                        //标记第一级
                        if (tree != null && tree.size() != 0) {
                            for (int i = 0; i < tree.size(); i++) {
                                KnowledgeInfo bean = tree.get(i);
                                bean.setFrist(true);
                                ergodicKnowledge(bean);
                            }
                        }
                        adapter.setNewInstance(new ArrayList<>(tree));
                        if (tree.size() == 0) {
                            adapter.setEmptyView(R.layout.view_empty);
                        } else {
                            adapter.setUseEmpty(false);
                        }
                    } else {
                        adapter.setEmptyView(R.layout.view_empty);
                    }

                    swipe_refresh.setRefreshing(false);
                }

                @Override
                public void onError(String code, String error) {
                    swipe_refresh.setRefreshing(false);
                    adapter.setUseEmpty(false);
                    if (page == 1) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    toast(error);
                }
            });
        } else if (type.equals("HighlyExam")) {
            // Works like the HighlyError branch, but the items come from getHighList. Nodes marked
            // first get view type 1 and the rest get type 2.
            presenter.getMyWxMiniTiKuHighKnowledgeTreeInfo(new DataCallBack<HighKnowledgeTreeInfo>() {
                @Override
                public void onSuccess(HighKnowledgeTreeInfo data) {
                    ArrayList<KnowledgeInfo> datas = data.getHighList();
                    for (int i = 0; i < datas.size(); i++) {
                        datas.get(i).setFrist(true);
                    }

                    adapter.setNewInstance(new ArrayList<>(datas));
                    if (datas.size() == 0) {
                        adapter.setEmptyView(R.layout.view_empty);
                    } else {
                        adapter.setUseEmpty(false);
                    }
                    adapter.getLoadMoreModule().loadMoreEnd();
                    swipe_refresh.setRefreshing(false);
                }

                @Override
                public void onError(String code, String error) {
                    swipe_refresh.setRefreshing(false);
                    adapter.setUseEmpty(false);
                    if (page == 1) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    toast(error);
                }
            });
        } else {
            // Any tab code not matched above falls through to this paged request. Its page
            // handling is the same as in the paper branch.
            presenter.getMyWxMiniTiKuDay(page, 15, new DataCallBack<BasePage<ExamPaperInfo>>() {
                @Override
                public void onSuccess(BasePage<ExamPaperInfo> data) {
                    ArrayList<ExamPaperInfo> datas = data.getDatas();
                    if (page == 1) {
                        adapter.setNewInstance(new ArrayList<>(datas));
                        if (datas.size() == 0) {
                            adapter.getLoadMoreModule().loadMoreEnd();
                            adapter.setEmptyView(R.layout.view_empty);
                        } else {
                            adapter.setUseEmpty(false);
                            if (data.isHasNextPage()) {
                                page = page + 1;
                                adapter.getLoadMoreModule().loadMoreComplete();
                            } else {
                                adapter.getLoadMoreModule().loadMoreEnd();
                            }
                        }
                    } else {
                        adapter.addData(datas);
                        adapter.setUseEmpty(false);
                        if (data.isHasNextPage()) {
                            page = page + 1;
                            adapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            adapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                    swipe_refresh.setRefreshing(false);
                }

                @Override
                public void onError(String code, String error) {
                    swipe_refresh.setRefreshing(false);
                    adapter.setUseEmpty(false);
                    if (page == 1) {
                        adapter.getLoadMoreModule().loadMoreComplete();
                    } else {
                        adapter.getLoadMoreModule().loadMoreFail();
                    }
                    toast(error);
                }
            });
        }
    }

    //递归遍历
    private void ergodicKnowledge(KnowledgeInfo bean) {
        // Recursively removes every child whose status is 0, editing each children list in place.
        // Every level must return a non-null children list. Example with child statuses [1,0,0,2]:
        // i=0 keeps and recurses. i=1 removes, giving [1,0,2], and i goes back to 0. The loop then
        // raises i to 1, removes the second 0 to give [1,2], and at i=1 recurses into the status-2
        // node.
        for (int i = 0; i < bean.getChildren().size(); i++) {
            KnowledgeInfo nextBean = bean.getChildren().get(i);
            if (nextBean.getStatus() == 0) {
                bean.getChildren().remove(i);
                // After a removal, the next child moves into index i. Stepping i back makes the
                // loop check that child instead of skipping it.
                i--;
            } else {
                ergodicKnowledge(nextBean);
            }
        }
    }

    /**
     * Binds each tab's title and subtitle and marks as selected the tab whose code equals type.
     */
    class TabAdapter extends BaseQuickAdapter<MiniTiKuTabInfo, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.item_wode_wxmini_tiku_tab);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, MiniTiKuTabInfo miniTiKuTabInfo) {
            View line = baseViewHolder.getView(R.id.line);
            TextView name = baseViewHolder.getView(R.id.name);
            TextView desc = baseViewHolder.getView(R.id.desc);

            // The separator is hidden only on the first tab, so separators appear only between
            // tabs.
            line.setVisibility(baseViewHolder.getBindingAdapterPosition() == 0 ? View.GONE : View.VISIBLE);
            name.setText(miniTiKuTabInfo.getTitle());
            desc.setText(miniTiKuTabInfo.getSubtitle());
            // Selection comes from comparing codes with type, so every visible row has to be
            // rebound when type changes.
            name.setSelected(miniTiKuTabInfo.getCode().equals(type));
            desc.setSelected(miniTiKuTabInfo.getCode().equals(type));

            // A tap resets paging, switches type, and redraws all tabs to move the highlight
            // before starting the load.
            baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    page = 1;
                    type = miniTiKuTabInfo.getCode();
                    tabAdapter.notifyDataSetChanged();
                    loadDatas();
                }
            });
        }
    }

    /**
     * One node adapter serves every tab. Each provider is registered under the view type returned
     * by its getItemViewType, from 0 to 4, and implementing LoadMoreModule gives the adapter the
     * load-more module used above.
     */
    class TiKuAdapter extends BaseNodeAdapter implements LoadMoreModule {
        public TiKuAdapter() {
            addFullSpanNodeProvider(new PaperProvider());
            addFullSpanNodeProvider(new ShiTiPorvider());
            addFullSpanNodeProvider(new ShiTiChildProvider());

            addFullSpanNodeProvider(new ShiTiErrorPorvider());
            addFullSpanNodeProvider(new ShiTiErrorChildProvider());
        }

        /**
         * Chooses the provider for a node from both its class and the current type. Papers always
         * map to 0. For a KnowledgeInfo under HighlyError, a first-level node maps to 3 and others
         * to 4. Under HighlyExam or Section it is 1 or 2. Under any other type it falls back to 0.
         */
        @Override
        protected int getItemType(List<? extends BaseNode> list, int i) {
            BaseNode baseNode = list.get(i);
            if (baseNode instanceof ExamPaperInfo) {
                return 0;
            } else if (baseNode instanceof KnowledgeInfo) {
                KnowledgeInfo knowledgeInfo = (KnowledgeInfo) baseNode;
                if (type.equals("HighlyError")) {
                    if (knowledgeInfo.isFrist()) {
                        return 3;
                    } else {
                        return 4;
                    }
                } else if (type.equals("HighlyExam") || type.equals("Section")) {
                    if (knowledgeInfo.isFrist()) {
                        return 1;
                    } else {
                        return 2;
                    }
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }
    }

    /**
     * Draws one exam paper row with a title made of several spans, a participation line, and
     * action buttons that depend on how far the user has worked on the paper.
     */
    class PaperProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wode_wxmini_paper;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
            ExamPaperInfo data = (ExamPaperInfo) baseNode;

            TextView title = baseViewHolder.getView(R.id.title);
            TextView desc = baseViewHolder.getView(R.id.desc);
            TextView jiexi = baseViewHolder.getView(R.id.jiexi);
            TextView zuoti = baseViewHolder.getView(R.id.zuoti);
            String paperShitiTypeName = data.getPaperShitiTypeName();
            // Three spaces are added after the type text, and the title is built as type text,
            // then name, then one or two marker characters that image spans will cover.
            String name = "   " + TextViewTools.replaceR(data.getName());

            MyImageSpan bizuoSpan = new MyImageSpan(getContext(), R.drawable.bizuo);
            MyImageSpan mianSpan = new MyImageSpan(getContext(), R.drawable.mianfei);

            String showStr = "";
            SpannableString spannableString = null;
            // Picks the trailing markers. Each marker character is one char long and is replaced
            // by an image span, so the span ranges are counted back from the end of showStr.
            if (data.isNecessary() && data.getDiscountPrice() == 0) {
                showStr = paperShitiTypeName + name + "必免";
                spannableString = new SpannableString(showStr);
                // Example: a type text of length 2 and a padded name of length 4 give an 8-char
                // string. The first image covers [6,7), and the second image covers [7,8).
                spannableString.setSpan(bizuoSpan, paperShitiTypeName.length() + name.length(), showStr.length() - 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//图片显示的区域
                spannableString.setSpan(mianSpan, showStr.length() - 1, showStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//图片显示的区域
            } else if (data.isNecessary()) {
                showStr = paperShitiTypeName + name + "必";
                spannableString = new SpannableString(showStr);
                spannableString.setSpan(bizuoSpan, showStr.length() - 1, showStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//图片显示的区域
            } else if (data.getDiscountPrice() == 0) {
                showStr = paperShitiTypeName + name + "免";
                spannableString = new SpannableString(showStr);
                spannableString.setSpan(mianSpan, showStr.length() - 1, showStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//图片显示的区域
            } else {
                showStr = paperShitiTypeName + name;
                spannableString = new SpannableString(showStr);
            }

            // The rounded colour span covers only the leading type text, from 0 to its length, so
            // every title starts with that badge.
            RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(getContext().getResources().getColor(R.color.main), getContext().getResources().getColor(R.color.main), 1, 2, false);
            spannableString.setSpan(span, 0, paperShitiTypeName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            title.setText(TextViewTools.setSpanR(showStr, spannableString));

            // The doubled percent sign in the format string prints a literal percent after the
            // accuracy value.
            desc.setText(String.format("共有%1$s人参与练习 平均正确率%2$s%%", data.getExerciseNum(), data.getAccuracy()));
            //是否操作过
            if (data.getWorked().equals("U")) {
                // getWorked decides the buttons. "U" and unknown values show only zuoti, with
                // different labels. "Y" shows only jiexi.
                zuoti.setVisibility(View.VISIBLE);
                jiexi.setVisibility(View.GONE);
                zuoti.setText("继续做题");
            } else if (data.getWorked().equals("Y")) {
                zuoti.setVisibility(View.GONE);
                jiexi.setVisibility(View.VISIBLE);
                zuoti.setText("重新做题");
            } else {
                zuoti.setVisibility(View.VISIBLE);
                jiexi.setVisibility(View.GONE);
                zuoti.setText("开始做题");
            }

            // Both buttons first ask TopicTool for exam permission. The exam is opened only from
            // the yes callback, and no does nothing.
            jiexi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicTool.getInstance().getExamPermission(getContext(), presenter, data, new PermissionUtil.OnIsListener() {
                        @Override
                        public void yes() {
                            TopicTool.getInstance().startExamActivity(getContext(), false, true, data.isOpenAnalysis(), data.getId(), data.getTestPaperLogId(), data.getPaperType().getNameDescp());
                        }

                        @Override
                        public void no() {

                        }
                    });
                }
            });
            // Unlike jiexi, this opens the exam through startExam and passes the presenter along.
            zuoti.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TopicTool.getInstance().getExamPermission(getContext(), presenter, data, new PermissionUtil.OnIsListener() {
                        @Override
                        public void yes() {
                            TopicTool.getInstance().startExam(getContext(), presenter, data.getId(), data.isOpenAnalysis(), data.getPaperType().getNameDescp());
                        }

                        @Override
                        public void no() {

                        }
                    });
                }
            });
        }
    }

    //试题
    class ShiTiPorvider extends BaseNodeProvider {
        /**
         * Draws a first-level knowledge node for HighlyExam and Section: a title, a three-part
         * progress bar, the rate, and buttons from startExam. Tapping the row expands or collapses
         * it.
         */
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wode_wxmini_shiti;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
            KnowledgeInfo bean = (KnowledgeInfo) baseNode;
            ImageView img = baseViewHolder.getView(R.id.img);
            WordImgTextView title = baseViewHolder.getView(R.id.title);
            ProgressBar progress = baseViewHolder.getView(R.id.progress);
            TextView rate = baseViewHolder.getView(R.id.rate);
            TextView number = baseViewHolder.getView(R.id.number);
            TextView testLog = baseViewHolder.getView(R.id.testLog);
            TextView doQ = baseViewHolder.getView(R.id.doQ);

            // The expand icon appears only when the node has children, and it shows a different
            // drawable depending on isExpanded.
            if (bean.getChildren().size() == 0) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                if (bean.isExpanded()) {
                    img.setImageResource(R.drawable.zhishidian_jian);
                } else {
                    img.setImageResource(R.drawable.zhishidian_jia);
                }
            }

            title.setTitleFromHtml(bean.getName());
            // The bar uses the total as its maximum, the right count as its progress, and the
            // worked count as its secondary progress. For example, total 20, worked 12 and right 9
            // draw 9 and 12 of 20, and the label below reads 9/12/20.
            progress.setMax(bean.getSectionTotalNum());
            progress.setProgress(bean.getSectionRightTotalNum());
            progress.setSecondaryProgress(bean.getSectionWorkedTotalNum());
            rate.setText(bean.getWorkedRightRate() + "%");

            number.setText(String.format("%1$s/%2$s/%3$s（正确/已做/总数）", bean.getSectionRightTotalNum(), bean.getSectionWorkedTotalNum(), bean.getSectionTotalNum()));

            // Button labels, the visibility of the record button, and both click handlers depend
            // on the node's status.
            startExam(testLog, doQ, bean);
        }

        /**
         * A tap anywhere on the row toggles this node in the shared adapter.
         */
        @Override
        public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
            getAdapter().expandOrCollapse(position);
        }
    }

    //试题子
    class ShiTiChildProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_child_wode_wxmini_shiti;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
            // Draws a nested knowledge node under HighlyExam or Section. It shows the same counts
            // as the parent row in one text line and adds the rate at the end instead of drawing a
            // progress bar.
            KnowledgeInfo bean = (KnowledgeInfo) baseNode;
            ImageView img = baseViewHolder.getView(R.id.img);
            WordImgTextView title = baseViewHolder.getView(R.id.title);
            TextView testLog = baseViewHolder.getView(R.id.testLog);
            TextView doQ = baseViewHolder.getView(R.id.doQ);
            TextView number = baseViewHolder.getView(R.id.number);

            title.setTitleFromHtml(bean.getName());
            startExam(testLog, doQ, bean);
            number.setText(String.format("%1$s/%2$s/%3$s（正确/已做/总数）", bean.getSectionRightTotalNum(), bean.getSectionWorkedTotalNum(), bean.getSectionTotalNum()) + "（正确率：" + bean.getWorkedRightRate() + "%" + "）");

            if (bean.getChildren().size() == 0) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                if (bean.isExpanded()) {
                    img.setImageResource(R.drawable.zhishidian_jian);
                } else {
                    img.setImageResource(R.drawable.zhishidian_jia);
                }
            }
        }

        @Override
        public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
            // Nested rows can also expand, so deeper levels of the tree stay reachable.
            getAdapter().expandOrCollapse(position);
        }
    }

    //高频错题
    class ShiTiErrorPorvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 3;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_wode_wxmini_shiti_error;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
            // Draws a first-level HighlyError node. It shows only the total count and a fixed
            // start button, whatever the node's status.
            KnowledgeInfo data = (KnowledgeInfo) baseNode;
            ImageView img = baseViewHolder.getView(R.id.img);
            WordImgTextView title = baseViewHolder.getView(R.id.title);
            TextView number = baseViewHolder.getView(R.id.number);
            TextView testLog = baseViewHolder.getView(R.id.testLog);
            TextView doQ = baseViewHolder.getView(R.id.doQ);

            if (data.getChildren().size() == 0) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                if (data.isExpanded()) {
                    img.setImageResource(R.drawable.zhishidian_jian);
                } else {
                    img.setImageResource(R.drawable.zhishidian_jia);
                }
            }

            title.setTitleFromHtml(data.getName());
            number.setText("总数：" + data.getSectionTotalNum());
            doQ.setText("开始考试");
            // The record button is always hidden here, because these rows do not go through
            // startExam.
            testLog.setVisibility(View.GONE);

            // Opens high-error practice with the node's code and name, without the status check
            // that doTo makes.
            doQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Jump.jumpHighErrorPracticeActivity(getContext(), data.getCode(), data.getName());
                }
            });
        }

        @Override
        public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
            getAdapter().expandOrCollapse(position);
        }
    }

    //高频错题子
    class ShiTiErrorChildProvider extends BaseNodeProvider {
        @Override
        public int getItemViewType() {
            return 4;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_child_wode_wxmini_shiti_error;
        }

        @Override
        public void convert(BaseViewHolder baseViewHolder, BaseNode baseNode) {
            // Draws a nested HighlyError node the same way as its parent row. This provider does
            // not override onClick, so its rows do not toggle on tap.
            KnowledgeInfo data = (KnowledgeInfo) baseNode;
            ImageView img = baseViewHolder.getView(R.id.img);
            WordImgTextView title = baseViewHolder.getView(R.id.title);
            TextView testLog = baseViewHolder.getView(R.id.testLog);
            TextView number = baseViewHolder.getView(R.id.number);
            TextView doQ = baseViewHolder.getView(R.id.doQ);

            number.setText("总数：" + data.getSectionTotalNum());
            title.setTitleFromHtml(data.getName());
            doQ.setText("开始考试");
            testLog.setVisibility(View.GONE);

            doQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Jump.jumpHighErrorPracticeActivity(getContext(), data.getCode(), data.getName());
                }
            });

            if (data.getChildren().size() == 0) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                if (data.isExpanded()) {
                    img.setImageResource(R.drawable.zhishidian_jian);
                } else {
                    img.setImageResource(R.drawable.zhishidian_jia);
                }
            }
        }
    }

    /**
     * Sets up a knowledge row's two buttons from its status. testLog is hidden first, so a
     * recycled row does not keep the visibility from its previous binding. For statuses other than
     * 1, 2 and 3, doQ keeps the text it already had.
     */
    private void startExam(TextView testLog, TextView doQ, KnowledgeInfo sectionBean) {
        testLog.setVisibility(View.GONE);
        // Status 1 hides the record button, while statuses 2 and 3 show it beside the relabelled
        // main button.
        switch (sectionBean.getStatus()) {
            case 1://未做
                doQ.setText("开始考试");
                testLog.setVisibility(View.GONE);
                break;
            case 2://进行中
                doQ.setText("继续做题");
                testLog.setVisibility(View.VISIBLE);
                break;
            case 3://结束
                doQ.setText("重新测试");
                testLog.setVisibility(View.VISIBLE);
                break;
        }

        // The main button defers to doTo, which checks the status again when the button is tapped.
        doQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doTo(sectionBean);
            }

        });

        // The record button always opens knowledge practice with mode argument 2.
        testLog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Jump.jumpKnowledgePracticeActivity(getActivity(), sectionBean.getName(), sectionBean.getSubjectCode(), sectionBean.getCode(), 2, "N");
            }
        });
    }

    /**
     * Opens knowledge practice for a node, based on its status. Status 1 opens it directly with
     * mode argument 0. Statuses 2 and 3 first show a two-button dialog. Any other status does
     * nothing.
     */
    void doTo(KnowledgeInfo sectionBean) {
        switch (sectionBean.getStatus()) {
            case 1://未做
                Jump.jumpKnowledgePracticeActivity(getActivity(), sectionBean.getName(), sectionBean.getSubjectCode(), sectionBean.getCode(), 0, "N");
                break;
            case 2://进行中
                // In the in-progress dialog, the continue button passes 1 and the restart button
                // passes 0. Both buttons dismiss the dialog after starting navigation.
                new ExamPatternDialog(getActivity())
                        .setTitleMsg("有未完成的测试，是否继续！")
                        .setBtn1Msg("继续答题", new ExamPatternDialog.OnBtn1Listener() {
                            @Override
                            public void onBtn1(ExamPatternDialog dialog) {
                                Jump.jumpKnowledgePracticeActivity(getActivity(), sectionBean.getName(), sectionBean.getSubjectCode(), sectionBean.getCode(), 1, "N");
                                dialog.dismiss();
                            }
                        })
                        .setBtn2Msg("重新开始", new ExamPatternDialog.OnBtn2Listener() {
                            @Override
                            public void onBtn2(ExamPatternDialog dialog) {
                                Jump.jumpKnowledgePracticeActivity(getActivity(), sectionBean.getName(), sectionBean.getSubjectCode(), sectionBean.getCode(), 0, "N");
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
            case 3://结束
                // In the finished dialog, confirming passes 0, and the second button only closes
                // the dialog.
                new ExamPatternDialog(getActivity())
                        .setTitleMsg("是否重新测试！")
                        .setBtn1Msg("是", new ExamPatternDialog.OnBtn1Listener() {
                            @Override
                            public void onBtn1(ExamPatternDialog dialog) {
                                Jump.jumpKnowledgePracticeActivity(getActivity(), sectionBean.getName(), sectionBean.getSubjectCode(), sectionBean.getCode(), 0, "N");
                                dialog.dismiss();
                            }
                        })
                        .setBtn2Msg("否", new ExamPatternDialog.OnBtn2Listener() {
                            @Override
                            public void onBtn2(ExamPatternDialog dialog) {
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }
}
