/*
 * Shows a course's videos as chapters that fold open onto nested lists of video rows. lazyLoad
 * fetches the tree once, marks the current video, fills the top adapter and posts the tree. Each
 * chapter row builds its own adapter through newAdapter, so every tree level has its own
 * RecyclerView. The selected mark is stored on the VideoCatalogInfo objects, so calling select on
 * the top list reaches all levels. The folded ids live on the fragment, not on holders, so fold
 * state survives recycling.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.VideoCatalogInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

/**
 * The video tree of one course (arguments "tcId", "videoId", "isPermission"). The loaded tree is
 * posted as "video_catalog"; a video row posts "video_play", and the host's "video_play_success"
 * marks the playing row. Locked rows show a lock when the course is not bought.
 */
public class VideoCatalogFragment extends BaseFragment {
    private int tcId;
    private int videoId;
    /**
     * When false, every row that is not free shows the lock.
     */
    private boolean isPermission;
    /**
     * Ids of the chapters the user has folded.
     */
    private final ArrayList<Integer> folded = new ArrayList<>();
    private BaseNormalAdapter<VideoCatalogInfo> adapter;

    @Override
    public int getContentView() {
        return R.layout.base_empty_recycler;
    }

    @Override
    public void onActivityCreated() {
        tcId = getArguments().getInt("tcId");
        videoId = getArguments().getInt("videoId");
        isPermission = getArguments().getBoolean("isPermission");
        // Starts empty; lazyLoad supplies the tree later.
        adapter = newAdapter(null);
        recycler.setAdapter(adapter);
    }

    /**
     * Nodes with children use the chapter row, which nests another such adapter; leaves use the
     * video row.
     */
    private BaseNormalAdapter<VideoCatalogInfo> newAdapter(ArrayList<VideoCatalogInfo> list) {
        // getCustomViewType reads this adapter's own data, so each nested adapter classifies its
        // own level. For example, a chapter with 3 videos is type 1 and uses item_video_catalog,
        // while a video with no children is type 0 and uses item_child_video_catalog.
        BaseNormalAdapter<VideoCatalogInfo> a = new BaseNormalAdapter<VideoCatalogInfo>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int type, View view) {
                return type == 1 ? new ViewHolder(context, view) : new ChildHolder(context, view);
            }

            @Override
            public int getCustomViewType(int position) {
                return getData().get(position).getChildren().size() > 0 ? 1 : 0;
            }

            @Override
            public int getCustomView(int type) {
                return type == 1 ? R.layout.item_video_catalog : R.layout.item_child_video_catalog;
            }
        };
        // A null list, as passed from onActivityCreated, leaves the adapter empty.
        if (list != null) a.setNewDatas(list);
        return a;
    }

    @Override
    public void lazyLoad() {
        presenter.loadVideoTree(tcId, new DataCallBack<ArrayList<VideoCatalogInfo>>() {
            @Override
            public void onSuccess(ArrayList<VideoCatalogInfo> data) {
                if (data == null || data.size() == 0) {
                    empty.showNoData();
                } else {
                    empty.hideNoData();
                }
                // Marks are set before the adapter gets the data, so the first draw already
                // highlights videoId.
                select(data, videoId);
                adapter.setNewDatas(data);
                // The tree is posted even when it is null or empty.
                busPost("video_catalog", data);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
                empty.showNoData();
            }
        });
    }

    /**
     * Marks the leaf playing videoId and clears every other mark.
     */
    private void select(ArrayList<VideoCatalogInfo> list, int videoId) {
        if (list == null) return;
        for (VideoCatalogInfo info : list) {
            // Only leaves can be marked. With videoId 42, a leaf whose video id is 42 becomes
            // true, but a chapter with that id stays false because it has children. The recursion
            // ends at leaves, whose child list is empty.
            info.setSelect(info.getChildren().size() == 0 && info.getVideoId() == videoId);
            select(info.getChildren(), videoId);
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        if (info.isTag("video_play_success") && adapter != null) {
            // The event data is cast to int, so it must hold an Integer.
            videoId = (int) info.getData();
            select(adapter.getData(), videoId);
            // Only the top adapter is notified. Rebinding each chapter hands its children to the
            // nested adapter again, and that redraws the new mark.
            adapter.notifyDataSetChanged();
        }
    }

    class ViewHolder extends BaseViewHolder<VideoCatalogInfo> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.dropdown)
        TextView dropdown;
        @BindView(R.id.recycler)
        BaseRecyclerView recycler;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(VideoCatalogInfo data, int position) {
            // Without a chapter label the row numbers itself from its position; position 0 shows
            // "1.Name".
            tx(title, (TextUtils.isEmpty(data.getZhang()) ? String.valueOf(position + 1) : data.getZhang()) + "." + data.getName());
            // A recycled holder keeps its nested adapter and only swaps in the new children.
            if (recycler.getAdapter() == null) {
                recycler.setAdapter(newAdapter(data.getChildren()));
            } else {
                ((BaseNormalAdapter<VideoCatalogInfo>) recycler.getAdapter()).setNewDatas(data.getChildren());
            }
            // A chapter is open unless its id is in folded.
            show(!folded.contains(data.getId()));
            itemView.setOnClickListener(v -> {
                // The click reads the current visibility, so each tap toggles the chapter.
                boolean open = recycler.getVisibility() != View.VISIBLE;
                // Casting to Integer makes remove drop the id by value; a plain int would be taken
                // as a list index.
                if (open) folded.remove((Integer) data.getId());
                else folded.add(data.getId());
                show(open);
            });
        }

        private void show(boolean open) {
            recycler.setVisibility(open ? View.VISIBLE : View.GONE);
            dropdown.setSelected(open);
            dropdown.setText(open ? "收起" : "展开");
        }
    }

    class ChildHolder extends BaseViewHolder<VideoCatalogInfo> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.free)
        View free;
        @BindView(R.id.suo)
        View suo;

        public ChildHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(VideoCatalogInfo data, int position) {
            tx(name, (TextUtils.isEmpty(data.getZhang()) ? String.valueOf(position + 1) : data.getZhang()) + "." + data.getName());
            long sec = data.getVideoDuration();
            // Seconds are split into minutes and seconds: 125 gives 02:05, and 3725 gives 62:05,
            // since minutes are not carried into hours.
            tx(desc, String.format("时长 %1$02d:%2$02d", sec / 60, sec % 60) + (data.isStuWatch() ? "  已学习" : ""));
            name.setTextColor(getResources().getColor(data.isSelect() ? R.color.main : R.color.black_3));
            free.setVisibility(data.isFree() ? View.VISIBLE : View.GONE);
            // The lock shows only when the course is not bought and the video is not free; free
            // rows show the free tag instead.
            suo.setVisibility(!isPermission && !data.isFree() ? View.VISIBLE : View.GONE);
            // The host checks the purchase before it plays a locked video.
            itemView.setOnClickListener(v -> busPost("video_play", data));
        }
    }
}
