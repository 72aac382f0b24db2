/*
 * Loads a course's video tree, lets the user tick chapters and single videos, and hands the ticked
 * videos that have no download record to TorlevoDownLoadTools. Ticks live only in the selected set
 * of video ids. A chapter's check and the select-all check are computed from that set on each bind
 * through leaves and isSelected. The same adapter factory serves the top list and every chapter's
 * nested list, so a tick anywhere ends in refresh, which re-binds the top rows and rebuilds their
 * nested adapters. Open chapters are kept the same way, as a set of node ids.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.helper.TorlevoDownInfoHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.TorlevoDownloadInfo;
import com.renvenia.jiaozie.info.VideoCatalogInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.TorlevoDownLoadTools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 选择下载 for one course ("id" = tcId, "name"): its video tree with a check per chapter and per
 * video; the chosen videos that are not downloaded yet are queued for download.
 */
public class VideoDownLoadActivity extends BaseActivity {

    /**
     * The select-all toggle; its selected state is true only when every top-level node is fully
     * ticked, and OnClick reads it back to decide whether to tick or clear.
     */
    @BindView(R.id.all)
    View all;

    /**
     * Course id from the intent, 0 when absent; used for the tree load, the download start and the
     * downloads page.
     */
    private int tcId;
    private String name;
    /**
     * Replaced by the loaded list in onSuccess; until then it is empty, so select-all, refresh and
     * download act on nothing.
     */
    private ArrayList<VideoCatalogInfo> tree = new ArrayList<>();
    /**
     * Ticked video ids. A chapter tick adds every leaf, downloaded or not, so this can hold ids
     * that already have a record; the download step filters those out again.
     */
    private final Set<Integer> selected = new HashSet<>();
    /**
     * Ids of parent nodes whose nested list is open; node ids, not video ids.
     */
    private final Set<Integer> expanded = new HashSet<>();
    private BaseNormalAdapter<VideoCatalogInfo> adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_video_download;
    }

    @Override
    public void init() {
        tcId = getIntent().getIntExtra("id", 0);
        name = getIntent().getStringExtra("name");
        getBaseToolBar().setTitle("选择下载");
        adapter = newAdapter(tree);
        recycler.setAdapter(adapter);
        presenter.loadVideoTree(tcId, new DataCallBack<ArrayList<VideoCatalogInfo>>() {
            @Override
            public void onSuccess(ArrayList<VideoCatalogInfo> data) {
                // tree must follow the new data because select-all, refresh and download walk
                // tree, not the adapter.
                tree = data;
                adapter.setNewDatas(data);
                if (data.size() == 0) {
                    empty.showNoData();
                } else {
                    empty.hideNoData();
                }
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    private BaseNormalAdapter<VideoCatalogInfo> newAdapter(List<VideoCatalogInfo> list) {
        return new BaseNormalAdapter<VideoCatalogInfo>(this, list) {
            @Override
            public int getCustomViewType(int position) {
                // Any node with children gets the parent layout, nested chapters included, so the
                // tree nests to any depth; a childless node is drawn as a video row.
                return getData().get(position).getChildren().size() > 0 ? 1 : 0;
            }

            @Override
            public int getCustomView(int viewType) {
                return viewType == 1 ? R.layout.item_video_download_parent : R.layout.item_video_download_child;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return viewType == 1 ? new ParentHolder(context, view) : new ChildHolder(context, view);
            }
        };
    }

    /**
     * The videos (leaves) under a node, the node itself when it is one.
     */
    private void leaves(VideoCatalogInfo info, List<VideoCatalogInfo> out) {
        // A childless node counts as a video only with a non-zero videoId, so an empty chapter
        // contributes nothing.
        if (info.getChildren().size() == 0) {
            if (info.getVideoId() != 0) {
                out.add(info);
            }
            return;
        }
        for (VideoCatalogInfo child : info.getChildren()) {
            leaves(child, out);
        }
    }

    private boolean isSelected(VideoCatalogInfo info) {
        List<VideoCatalogInfo> list = new ArrayList<>();
        leaves(info, list);
        // With no videos underneath, a node is never shown ticked, and an empty chapter keeps the
        // select-all check off.
        if (list.size() == 0) {
            return false;
        }
        for (VideoCatalogInfo leaf : list) {
            if (!selected.contains(leaf.getVideoId())) {
                return false;
            }
        }
        return true;
    }

    private void select(VideoCatalogInfo info, boolean select) {
        List<VideoCatalogInfo> list = new ArrayList<>();
        leaves(info, list);
        for (VideoCatalogInfo leaf : list) {
            if (select) {
                selected.add(leaf.getVideoId());
            } else {
                selected.remove(leaf.getVideoId());
            }
        }
        refresh();
    }

    private void refresh() {
        // Starts false for an empty tree; e.g. with node A fully ticked and node B partly ticked,
        // true & true & false leaves select-all off.
        boolean allSelected = tree.size() > 0;
        for (VideoCatalogInfo info : tree) {
            allSelected &= isSelected(info);
        }
        all.setSelected(allSelected);
        adapter.notifyDataSetChanged();
    }

    @OnClick({R.id.all, R.id.download})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.all:
                // Ticks everything unless select-all is on, in which case it clears everything;
                // each select call refreshes on its own.
                boolean select = !all.isSelected();
                for (VideoCatalogInfo info : tree) {
                    select(info, select);
                }
                break;
            case R.id.download:
                List<VideoCatalogInfo> chosen = new ArrayList<>();
                for (VideoCatalogInfo info : tree) {
                    List<VideoCatalogInfo> list = new ArrayList<>();
                    leaves(info, list);
                    for (VideoCatalogInfo leaf : list) {
                        // Only ticked videos with no download record are queued; ticked ones
                        // already downloading or downloaded are skipped without a message.
                        if (selected.contains(leaf.getVideoId()) && TorlevoDownInfoHelper.getInstance().query(leaf.getVideoId()) == null) {
                            chosen.add(leaf);
                        }
                    }
                }
                // Nothing new to fetch: warn and start nothing.
                if (chosen.size() == 0) {
                    toast("请选择未下载的视频");
                    return;
                }
                TorlevoDownLoadTools.startDownLoad(this, presenter, tcId, name, chosen, new TorlevoDownLoadTools.OnDownLoadListeners() {
                    @Override
                    public void end() {
                        // Announce the start to other screens, then open this course's downloads
                        // page and close the picker.
                        busPost("download_start");
                        Jump.jumpMyDownloadActivity(activity, tcId, name, true);
                        finish();
                    }

                    @Override
                    public void fail(String message) {
                        toast(message);
                    }
                });
                break;
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }

    class ParentHolder extends BaseViewHolder<VideoCatalogInfo> {
        @BindView(R.id.check)
        View check;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.arrow)
        View arrow;
        @BindView(R.id.recycler)
        BaseRecyclerView recycler;

        public ParentHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(VideoCatalogInfo data, int position) {
            name.setText(data.getName());
            check.setSelected(isSelected(data));
            boolean open = expanded.contains(data.getId());
            recycler.setVisibility(open ? View.VISIBLE : View.GONE);
            arrow.setRotation(open ? 90 : 0);
            // A fresh nested adapter on every bind, built over this node's children with the same
            // factory.
            recycler.setAdapter(newAdapter(data.getChildren()));
            check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles from what the check shows: a partly ticked chapter shows unticked,
                    // so a click ticks all its videos.
                    select(data, !check.isSelected());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set.remove returns false when the id was absent, so one branch both closes
                    // an open node and, via add, opens a closed one.
                    if (!expanded.remove(data.getId())) {
                        expanded.add(data.getId());
                    }
                    // The outer adapter, even from a nested row, so the top rows re-bind and
                    // rebuild their nested lists.
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    class ChildHolder extends BaseViewHolder<VideoCatalogInfo> {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.check)
        View check;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.download)
        TextView download;
        @BindView(R.id.recycler)
        BaseRecyclerView recycler;

        public ChildHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(VideoCatalogInfo data, int position) {
            name.setText(data.getName());
            long seconds = data.getVideoDuration();
            // Seconds shown as minutes:seconds with at least two digits each; e.g. 125 gives 02:05
            // and 6000 gives 100:00.
            time.setText(String.format(Locale.CHINA, "%1$02d:%2$02d", seconds / 60, seconds % 60));
            recycler.setVisibility(View.GONE);
            TorlevoDownloadInfo info = TorlevoDownInfoHelper.getInstance().query(data.getVideoId());
            // A download record decides the row: none means the video can be ticked; otherwise it
            // shows 已下载 at progress 100 or more, 下载中 below that, and hides the check while keeping
            // its space.
            if (info == null) {
                download.setText("");
                check.setVisibility(View.VISIBLE);
                check.setSelected(selected.contains(data.getVideoId()));
            } else {
                download.setText(info.getProgress() >= 100 ? "已下载" : "下载中");
                check.setVisibility(View.INVISIBLE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // info is taken at bind time, so a row that had a record ignores clicks.
                    if (info == null) {
                        select(data, !selected.contains(data.getVideoId()));
                    }
                }
            });
        }
    }
}
