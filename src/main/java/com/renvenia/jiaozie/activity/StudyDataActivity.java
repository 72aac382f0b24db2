/*
 * Loads the student's materials once in init and splits them into two group lists, live and other,
 * where each group row holds its own nested list of files. Ticks are kept in the activity-wide
 * selected set, keyed by file URL, so they outlive row recycling and are shared by both lists.
 * Every download goes through download(), whether from a single file or from a group's batch
 * button. download() demands login first, then hands the file to ZiLiaoActivity.download together
 * with the refresh runnable, which redraws both lists.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.customview.EmptyView;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.helper.DownLoadInfoHelper;
import com.renvenia.jiaozie.info.DownLoadInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.StudyDataDetailsInfo;
import com.renvenia.jiaozie.info.StudyDataInfo;
import com.renvenia.jiaozie.info.StudyDataTwoInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.FileReaderUtil;

import java.util.HashSet;

/**
 * The student's course materials, grouped by course, for live classes and others. A file
 * downloads (or opens) on tap; a course's download button fetches its ticked files, or all of
 * them when none is ticked.
 */
public class StudyDataActivity extends BaseActivity {
    @BindView(R.id.live_emp)
    EmptyView live_emp;
    @BindView(R.id.live)
    BaseRecyclerView live;
    @BindView(R.id.other_emp)
    EmptyView other_emp;
    @BindView(R.id.other)
    BaseRecyclerView other;
    BaseNormalAdapter<StudyDataTwoInfo> liveAdapter, otherAdapter;
    /**
     * Data URLs of ticked files. Because it is keyed by URL and not by position, a tick stays with
     * its file when rows are recycled or rebound. Two files sharing one URL are ticked together.
     */
    HashSet<String> selected = new HashSet<>();
    FileReaderUtil fileReaderUtil;
    /**
     * Redraws both group lists. Each group row's setContent then resets its child list, so every
     * file's state text is read again from ZiLiaoActivity.stateText. It touches the adapters, so
     * it must not run before init has created them.
     */
    final Runnable refresh = new Runnable() {
        @Override
        public void run() {
            liveAdapter.notifyDataSetChanged();
            otherAdapter.notifyDataSetChanged();
        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_study_data;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("我的资料");
        fileReaderUtil = new FileReaderUtil(this);
        liveAdapter = groupAdapter();
        otherAdapter = groupAdapter();
        live.setAdapter(liveAdapter);
        other.setAdapter(otherAdapter);
        // Both lists show loading until the single request below answers.
        live_emp.showLoadData();
        other_emp.showLoadData();
        presenter.loadstuDataApp(new DataCallBack<StudyDataInfo>() {
            @Override
            public void onSuccess(StudyDataInfo data) {
                // A null response hands null to both adapters. The checks below read getData()
                // afterwards rather than the response, so an empty group list and a null response
                // end the same way.
                liveAdapter.setNewDatas(data == null ? null : data.getLive());
                otherAdapter.setNewDatas(data == null ? null : data.getOther());
                if (liveAdapter.getData().isEmpty()) live_emp.showNoData();
                else live_emp.hideNoData();
                if (otherAdapter.getData().isEmpty()) other_emp.showNoData();
                else other_emp.hideNoData();
            }

            @Override
            public void onError(String code, String msg) {
                // On failure both lists switch from loading to no-data, and the server's message
                // is toasted.
                live_emp.showNoData();
                other_emp.showNoData();
                toast(msg);
            }
        });
    }

    /**
     * Both lists use the same group row layout, and each GroupHolder builds its own child adapter.
     */
    private BaseNormalAdapter<StudyDataTwoInfo> groupAdapter() {
        return new BaseNormalAdapter<StudyDataTwoInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new GroupHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_study_data_group;
            }
        };
    }

    /**
     * Single entry point for every download. showDialog is passed straight through: true for a tap
     * on one file, false for a group's batch button. When the user is not logged in, the login
     * screen opens and nothing is downloaded.
     */
    private void download(StudyDataDetailsInfo file, boolean showDialog) {
        if (!isLogin()) {
            toLogin();
            return;
        }
        ZiLiaoActivity.download(this, showDialog, fileReaderUtil, file.getName(), file.getDataUrl(), refresh);
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    class GroupHolder extends BaseViewHolder<StudyDataTwoInfo> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.download)
        TextView download;
        @BindView(R.id.recycler)
        BaseRecyclerView recycler;
        /**
         * Owned by this holder and reused for whichever group it is bound to next.
         */
        BaseNormalAdapter<StudyDataDetailsInfo> childAdapter;

        public GroupHolder(Context context, View itemView) {
            super(context, itemView);
            childAdapter = new BaseNormalAdapter<StudyDataDetailsInfo>(context) {
                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                    return new ChildHolder(context, itemView);
                }

                @Override
                public int getCustomView(int viewType) {
                    return R.layout.item_study_data_child;
                }
            };
            recycler.setAdapter(childAdapter);
        }

        @Override
        public void setContent(final StudyDataTwoInfo data, int position) {
            tx(name, data.getName());
            // Rebinding a group replaces the child data, which is how refresh reaches the file
            // rows.
            childAdapter.setNewDatas(data.getVolist());
            download.setText("下载");
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // any is true when at least one file of this group is ticked; ticks in other
                    // groups don't count. For example, with files A, B and C and only B ticked,
                    // only B is considered. With nothing ticked, A, B and C all are.
                    boolean any = false;
                    for (StudyDataDetailsInfo f : data.getVolist()) any |= selected.contains(f.getDataUrl());
                    for (StudyDataDetailsInfo f : data.getVolist()) {
                        // A file whose stored download record has status 1 or 2 is skipped. A
                        // missing record or any other status lets the file through.
                        DownLoadInfo info = DownLoadInfoHelper.getInstance().query(f.getDataUrl());
                        boolean busy = info != null && (info.getStatus() == 1 || info.getStatus() == 2);
                        // Each remaining file is downloaded without a dialog. The ticks are left
                        // in selected afterwards.
                        if (!busy && (!any || selected.contains(f.getDataUrl()))) download(f, false);
                    }
                }
            });
        }
    }

    class ChildHolder extends BaseViewHolder<StudyDataDetailsInfo> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.download)
        TextView download;
        @BindView(R.id.select)
        View select;

        public ChildHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(final StudyDataDetailsInfo data, int position) {
            tx(name, data.getName());
            // State text is looked up by URL on every bind, so a refresh shows changes.
            download.setText(ZiLiaoActivity.stateText(data.getDataUrl()));
            // The row's select view is a CheckBox, which toggles itself on a tap.
            ((CompoundButton) select).setChecked(selected.contains(data.getDataUrl()));
            // The listener reads isChecked after the box has flipped, so the new state is copied
            // into selected. The row is not redrawn.
            select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (((CompoundButton) v).isChecked()) selected.add(data.getDataUrl());
                    else selected.remove(data.getDataUrl());
                }
            });
            // A tap on one file downloads it with the dialog, whether or not it is ticked.
            download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    download(data, true);
                }
            });
        }
    }
}
