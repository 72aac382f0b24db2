/*
 * Hosts three pages of the user's records in a ViewPager under matching tabs and opens on the page
 * given by type. QuestionFragment first asks for the question groups by subject, then fetches each
 * subject's questions one after another and appends them. It uses generation and loading to drop
 * work from a refresh that a newer one has replaced. CollectFragment swaps one recycler between
 * two VideoLiveTools adapters and an article adapter. It pages videos and lives 15 at a time
 * through PageCallBack and loads articles in one call.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.OnLoadMoreListener;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.fragment.WoDeBiJiFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.LiveInfo;
import com.renvenia.jiaozie.info.MyQuestionInfo;
import com.renvenia.jiaozie.info.SubjectGroupInfo;
import com.renvenia.jiaozie.info.VideoInfo;
import com.renvenia.jiaozie.info.WenZhangInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.TorlevoParameterUtils;
import com.renvenia.jiaozie.tools.VideoLiveTools;

import java.util.ArrayList;

/**
 * 我的提问/收藏/笔记: "type" 0 opens on the questions asked, 1 on the collections (videos, lives,
 * articles), 2 on the notes.
 */
public class WoDeRecordActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    public int getContentView() {
        return R.layout.activity_wode_record;
    }

    @Override
    public void init() {
        // 0 when absent; also decides which tab starts selected.
        int type = getIntent().getIntExtra("type", 0);
        getBaseToolBar().setTitle("我的记录");
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Position 2, and any position past it, gives the notes fragment.
                switch (position) {
                    case 0:
                        return new QuestionFragment();
                    case 1:
                        return new CollectFragment();
                    default:
                        return new WoDeBiJiFragment();
                }
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        tablayout.addCustomTab("我的提问", type == 0);
        tablayout.addCustomTab("我的收藏", type == 1);
        tablayout.addCustomTab("我的笔记", type == 2);
        tablayout.setSimpleViewPager(pager);
        // Moves the pager to the same page that the selected tab marks.
        pager.setCurrentItem(type);
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }

    /**
     * The questions the user asked about questions, courses or books, over all subjects; a row
     * opens what was asked about, a long press deletes the question.
     */
    public static class QuestionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
        /**
         * Server kinds in subtab order: indexes 0, 1 and 2 match 题库, 课程 and 图书.
         */
        private static final String[] TYPES = {"ShiTi", "Video", "Ebook"};
        private BaseNormalAdapter<MyQuestionInfo> adapter;
        /**
         * Kind of the current subtab; read by onRefresh and compared in load to stop a chain once
         * the user switches.
         */
        private String type = TYPES[0];
        /**
         * Bumped on each refresh; a group response carrying an older number is dropped.
         */
        private int generation;
        /**
         * Groups of the newest accepted refresh; load compares them by identity, so a chain from
         * an older refresh stops once this is replaced.
         */
        private ArrayList<SubjectGroupInfo> loading;

        @Override
        public int getContentView() {
            return R.layout.frag_wode_record;
        }

        @Override
        public void onActivityCreated() {
            BaseTabLayout tabs = getView().findViewById(R.id.tablayout);
            tabs.addCustomTab("题库", true);
            tabs.addCustomTab("课程");
            tabs.addCustomTab("图书");
            tabs.setOnSimpleListener(new BaseTabLayout.OnSimpleListener() {
                @Override
                public void onTabSelected(Object data, int position) {
                    // Switching kind only records it and shows the spinner; the list is rebuilt by
                    // onRefresh.
                    type = TYPES[position];
                    swipe_refresh.setRefreshing(true);
                }
            });
            swipe_refresh.setOnRefreshListener(this);
            adapter = new BaseNormalAdapter<MyQuestionInfo>(getContext()) {
                @Override
                public int getCustomView(int viewType) {
                    return R.layout.item_act2_title;
                }

                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                    return new QuestionHolder(context, view);
                }
            };
            adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<MyQuestionInfo>() {
                @Override
                public void onItemClick(View view, MyQuestionInfo info, int position, long itemId) {
                    // ShiTi opens the question analysis and Video opens the course at that video;
                    // any other kind, Ebook included, opens the reading page.
                    switch (info.getDataType()) {
                        case "ShiTi":
                            Jump.jumpTopicAnalysisActivitiy(getContext(), info.getDataId(), 0, info.getDataMark());
                            break;
                        case "Video":
                            TorlevoParameterUtils.courseTo(getContext(), info.getDataTcId(), info.getDataId());
                            break;
                        default:
                            Jump.jumpReadDetailActivity(getContext(), info.getSubjectCode(), info.getDataTcId(), info.getDataId());
                            break;
                    }
                }
            });
            recycler.setAdapter(adapter);
        }

        @Override
        public void lazyLoad() {
            swipe_refresh.setRefreshing(true);
        }

        @Override
        public void onRefresh() {
            // Kind and generation are captured now so the callbacks can tell whether they are
            // still current.
            String current = type;
            int gen = ++generation;
            presenter.questionGroupBySubject(current, new DataCallBack<ArrayList<SubjectGroupInfo>>() {
                @Override
                public void onSuccess(ArrayList<SubjectGroupInfo> groups) {
                    if (gen != generation) {
                        return;
                    }
                    loading = groups;
                    // The list is cleared only after the groups arrive, then filled subject by
                    // subject from index 0.
                    adapter.setNewDatas(new ArrayList<>());
                    load(current, groups, 0);
                }

                @Override
                public void onError(String code, String msg) {
                    swipe_refresh.setRefreshing(false);
                    toast(msg);
                }
            });
        }

        /**
         * Appends the questions of each subject in turn; a newer type choice stops the chain.
         */
        private void load(String current, ArrayList<SubjectGroupInfo> groups, int index) {
            // Returning here ends the chain without touching the spinner, leaving that to the
            // newer refresh.
            if (!current.equals(type) || groups != loading) {
                return;
            }
            // After the last subject: stop the spinner and show the empty view if nothing was
            // added; with no groups at all this runs at index 0.
            if (index >= groups.size()) {
                swipe_refresh.setRefreshing(false);
                if (adapter.getData().size() == 0) {
                    empty.showNoData();
                } else {
                    empty.hideNoData();
                }
                return;
            }
            presenter.loadMyQuestionList(groups.get(index).getSubjectCode(), current, new DataCallBack<ArrayList<MyQuestionInfo>>() {
                @Override
                public void onSuccess(ArrayList<MyQuestionInfo> data) {
                    // The kind may have changed while this request ran, so rows are added only if
                    // it is still current; the following load call then ends the chain.
                    if (current.equals(type) && groups == loading) {
                        adapter.addDatas(data);
                    }
                    load(current, groups, index + 1);
                }

                @Override
                public void onError(String code, String msg) {
                    toast(msg);
                    // A failed subject is skipped, not fatal: with groups A, B and C and B
                    // failing, the questions of A and C show after one toast.
                    load(current, groups, index + 1);
                }
            });
        }

        private void delete(MyQuestionInfo info, int position) {
            new TitleDialog(getContext()).setMessage("确认删除该提问？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            presenter.questionDelete(info.getId(), new DataCallBack<Object>() {
                                @Override
                                public void onSuccess(Object data) {
                                    // Removes the row at the position taken at long press.
                                    adapter.removeDatas(position);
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
        public void onEventBusMain(EvenBusInfo data) {
        }

        class QuestionHolder extends BaseViewHolder<MyQuestionInfo> {
            TextView title;
            TextView desc;

            QuestionHolder(Context context, View itemView) {
                super(context, itemView);
                title = itemView.findViewById(R.id.title);
                desc = itemView.findViewById(R.id.desc);
            }

            @Override
            public void setContent(MyQuestionInfo data, int position) {
                // Without a title, the question's content is shown with its HTML rendered.
                title.setText(TextUtils.isEmpty(data.getTitle()) ? Html.fromHtml(data.getContent()) : data.getTitle());
                // E.g. a reply count of 3 gives subject name, 3条回复, resolved name and time,
                // separated by two spaces.
                desc.setText(String.format("%1$s  %2$d条回复  %3$s  %4$s", data.getSubjectCodeName(), data.getReplyNum(),
                        data.getResolvedName(), data.getCreateTime()));
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // The position is read from getAdapterPosition at press time, not from the
                        // bind position.
                        delete(data, getAdapterPosition());
                        return true;
                    }
                });
            }
        }
    }

    /**
     * The collected videos, lives and articles of the current subject.
     */
    public static class CollectFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
        /**
         * One tools object per paged tab, each with its own adapter and load-more state.
         */
        private VideoLiveTools<VideoInfo> videoTools;
        private VideoLiveTools<LiveInfo> liveTools;
        private BaseNormalAdapter<WenZhangInfo> articleAdapter;
        /**
         * Current subtab: 0 videos, 1 lives, 2 articles; load picks its request by this.
         */
        private int position;
        /**
         * Next page for the video or live tab; shared by both and reset by onRefresh.
         */
        private int page = 1;

        @Override
        public int getContentView() {
            return R.layout.frag_wode_record;
        }

        @Override
        public void onActivityCreated() {
            BaseTabLayout tabs = getView().findViewById(R.id.tablayout);
            tabs.addCustomTab("视频", true);
            tabs.addCustomTab("直播");
            tabs.addCustomTab("文章");
            tabs.setOnSimpleListener(new BaseTabLayout.OnSimpleListener() {
                @Override
                public void onTabSelected(Object data, int position) {
                    select(position);
                }
            });
            swipe_refresh.setOnRefreshListener(this);
            // One load-more listener for both paged tabs; load picks the request by position.
            OnLoadMoreListener more = new OnLoadMoreListener() {
                @Override
                public void loadMore() {
                    load();
                }
            };
            videoTools = new VideoLiveTools<>(getContext(), presenter);
            videoTools.setMoreAdapter(R.layout.curriculum_video_item, more);
            liveTools = new VideoLiveTools<>(getContext(), presenter);
            liveTools.setMoreAdapter(R.layout.curriculum_video_item, more);
            articleAdapter = new BaseNormalAdapter<WenZhangInfo>(getContext()) {
                @Override
                public int getCustomView(int viewType) {
                    return R.layout.item_act2_title;
                }

                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                    return new ArticleHolder(context, view);
                }
            };
            articleAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<WenZhangInfo>() {
                @Override
                public void onItemClick(View view, WenZhangInfo info, int position, long itemId) {
                    Jump.jumpWenZhangDetail(getContext(), info.getId());
                }
            });
        }

        @Override
        public void lazyLoad() {
            // On first show, start on the video tab, matching the subtab marked selected.
            select(0);
        }

        private void select(int position) {
            this.position = position;
            // Only the adapter is swapped; each tab's rows stay in its adapter while another tab
            // is shown.
            recycler.setAdapter(position == 0 ? videoTools.getAdapter() : position == 1 ? liveTools.getAdapter() : articleAdapter);
            swipe_refresh.setRefreshing(true);
        }

        @Override
        public void onRefresh() {
            page = 1;
            load();
        }

        private void load() {
            if (position == 0) {
                presenter.loadVideoCollect(page, new PageCallBack<>(videoTools));
            } else if (position == 1) {
                presenter.loadLiveCollect(page, new PageCallBack<>(liveTools));
            } else {
                // Articles arrive in one unpaged list that replaces the old rows.
                presenter.loadWenZhangCollect(new DataCallBack<ArrayList<WenZhangInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<WenZhangInfo> data) {
                        swipe_refresh.setRefreshing(false);
                        articleAdapter.setNewDatas(data);
                        showEmpty(data.size());
                    }

                    @Override
                    public void onError(String code, String msg) {
                        swipe_refresh.setRefreshing(false);
                        toast(msg);
                    }
                });
            }
        }

        private void showEmpty(int size) {
            if (size == 0) {
                empty.showNoData();
            } else {
                empty.hideNoData();
            }
        }

        @Override
        public void onEventBusMain(EvenBusInfo data) {
        }

        /**
         * Pages hold 15 collections; a short page is the last.
         */
        private class PageCallBack<T> implements DataCallBack<ArrayList<T>> {
            private final VideoLiveTools<T> tools;

            PageCallBack(VideoLiveTools<T> tools) {
                this.tools = tools;
            }

            @Override
            public void onSuccess(ArrayList<T> list) {
                swipe_refresh.setRefreshing(false);
                // Page 1 replaces the rows and updates the empty view; later pages append.
                if (page == 1) {
                    tools.setNewDatas(list);
                    showEmpty(list.size());
                } else {
                    tools.addDatas(list);
                }
                // Fewer than 15 rows means the end: e.g. 15 rows on page 1 move page to 2, then 7
                // rows on page 2 mark the list drained and page stays 2.
                if (list.size() < 15) {
                    tools.setDataDrain();
                } else {
                    page++;
                    tools.setLoadSuccess();
                }
            }

            @Override
            public void onError(String code, String msg) {
                swipe_refresh.setRefreshing(false);
                // page is left as it is, so a retry asks for the same page.
                tools.setLoadFailed();
                toast(msg);
            }
        }

        class ArticleHolder extends BaseViewHolder<WenZhangInfo> {
            TextView title;
            TextView desc;

            ArticleHolder(Context context, View itemView) {
                super(context, itemView);
                title = itemView.findViewById(R.id.title);
                desc = itemView.findViewById(R.id.desc);
            }

            @Override
            public void setContent(WenZhangInfo data, int position) {
                // Shows only artTitle, without the title fallback that WenZhangActivity.title
                // applies.
                title.setText(data.getArtTitle());
                desc.setText(data.getSummary());
            }
        }
    }
}
