/*
 * Shows one course's downloads in two tabs: its catalog in MyOfflineFragment and the unfinished
 * downloads in DownloadingFragment, both given the course's tcId through one shared Bundle.
 * DownloadingFragment reads the unfinished downloads from TorlevoDownLoadTools and registers a
 * StateListener for each video. Each downloader callback records a status text per videoId in
 * states and redraws the list. When a video has no recorded text yet, the row asks the Polyv
 * downloader for its live state instead. Finished downloads and start or delete events trigger a
 * full reload, which clears states and re-registers the listeners.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.lordebex.base.BaseTabLayout;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.fragment.MyOfflineFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.TorlevoDownloadInfo;
import com.renvenia.jiaozie.service.InitIntentService;
import com.renvenia.jiaozie.tools.TorlevoDownLoadTools;
import com.torlevo.interfaces.TorlevoDownloaderListener;
import com.torlevo.util.TorlevoDownloaderListenerUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 我的下载 of one course ("tcId", "tcName"): its catalog with each video's offline state, and the
 * downloads still running. "download" = true opens on the running downloads.
 */
public class MyDownloadActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    public int getContentView() {
        return R.layout.activity_my_download;
    }

    @Override
    public void init() {
        // A missing extra yields course id 0.
        int tcId = getIntent().getIntExtra("tcId", 0);
        getBaseToolBar().setTitle(getIntent().getStringExtra("tcName"));
        boolean download = getIntent().getBooleanExtra("download", false);
        // One Bundle instance becomes the arguments of both fragments; each only reads "tcId" from
        // it.
        Bundle bundle = new Bundle();
        bundle.putInt("tcId", tcId);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = position == 0 ? new MyOfflineFragment() : new DownloadingFragment();
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        tablayout.addCustomTab("课程目录", !download);
        tablayout.addCustomTab("正在下载", download);
        tablayout.setSimpleViewPager(pager);
        // Opens on tab 1, the running downloads, when "download" is true, and on the catalog
        // otherwise.
        pager.setCurrentItem(download ? 1 : 0);
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }

    /**
     * The course's unfinished downloads with their live state; a tap queues the video again.
     */
    public static class DownloadingFragment extends BaseFragment {
        /**
         * Latest status text per videoId from listener callbacks; an entry here overrides the
         * polled state in setContent, and load() empties it.
         */
        private final HashMap<Integer, String> states = new HashMap<>();
        private BaseNormalAdapter<TorlevoDownloadInfo> adapter;
        private int tcId;

        @Override
        public int getContentView() {
            return R.layout.frag_downloading;
        }

        @Override
        public void onActivityCreated() {
            // Non-null because the hosting activity always sets the Bundle.
            tcId = getArguments().getInt("tcId");
            adapter = new BaseNormalAdapter<TorlevoDownloadInfo>(getContext()) {
                @Override
                public int getCustomView(int viewType) {
                    return R.layout.item_act2_title;
                }

                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                    return new ViewHolder(context, view);
                }
            };
            adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<TorlevoDownloadInfo>() {
                @Override
                public void onItemClick(View view, TorlevoDownloadInfo info, int position, long itemId) {
                    // A tap hands the row's videoId to the service to start downloading it again,
                    // whatever its shown state.
                    InitIntentService.startVideoDownLoad(getContext(), true, true, info.getVideoId());
                }
            });
            recycler.setAdapter(adapter);
        }

        @Override
        public void lazyLoad() {
            load();
        }

        private void load() {
            // Listeners registered under this class name are dropped before new ones are added, so
            // repeated loads do not stack several listeners per video.
            TorlevoDownloaderListenerUtils.getInstance().removeClass(StateListener.class.getName());
            states.clear();
            List<TorlevoDownloadInfo> list = TorlevoDownLoadTools.getTorlevoDownloadInfo(tcId, false);
            if (list != null) {
                for (TorlevoDownloadInfo info : list) {
                    TorlevoDownloaderListenerUtils.getInstance().registerReceiver(info.getVideoId(), new StateListener());
                }
            }
            adapter.setNewDatas(list);
            if (list == null || list.size() == 0) {
                // A null list and an empty list both show the no-data view.
                empty.showNoData();
            } else {
                empty.hideNoData();
            }
        }

        private void state(int videoId, String state) {
            // Each callback replaces the video's text and redraws the whole list; progress 42
            // becomes "42%".
            states.put(videoId, state);
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onEventBusMain(EvenBusInfo info) {
            // Starting or deleting a download changes which videos are unfinished, so the list and
            // listeners are rebuilt.
            if (info.isTag("download_start") || info.isTag("download_delete")) {
                load();
            }
        }

        @Override
        public void onDestroyView() {
            // Listeners are removed with the view, so callbacks no longer redraw an adapter whose
            // list is gone.
            TorlevoDownloaderListenerUtils.getInstance().removeClass(StateListener.class.getName());
            super.onDestroyView();
        }

        class StateListener extends TorlevoDownloaderListener {
            @Override
            public void onStart(int videoId, String vid) {
                state(videoId, "正在下载");
            }

            @Override
            public void onEnterWaiting(int videoId, String vid) {
                state(videoId, "等待下载");
            }

            @Override
            public void onStop(int videoId, String vid) {
                state(videoId, "暂停下载");
            }

            @Override
            public void onDownloadProgress(int videoId, String vid, int progress) {
                state(videoId, progress + "%");
            }

            @Override
            public void onDownloadFail(int videoId, String vid, PolyvDownloaderErrorReason reason) {
                state(videoId, "下载失败，点击重试");
            }

            @Override
            public void onDownloadSuccess(int videoId, String vid, int bitrate) {
                // Instead of setting a text, success rebuilds the list from storage, which also
                // clears states and re-registers listeners.
                load();
            }
        }

        class ViewHolder extends BaseViewHolder<TorlevoDownloadInfo> {
            TextView title;
            TextView desc;

            ViewHolder(Context context, View itemView) {
                super(context, itemView);
                title = itemView.findViewById(R.id.title);
                desc = itemView.findViewById(R.id.desc);
            }

            @Override
            public void setContent(TorlevoDownloadInfo data, int position) {
                title.setText(data.getTitle());
                String state = states.get(data.getVideoId());
                if (state == null) {
                    // The fallback checks downloading first, then waiting, and shows paused for
                    // anything else. This paused text, "暂停下载，点击继续", differs from onStop's "暂停下载".
                    if (PolyvDownloaderManager.getPolyvDownloader(data.getVid(), data.getBitrate()).isDownloading()) {
                        state = "正在下载";
                    } else if (PolyvDownloaderManager.isWaitingDownload(data.getVid(), data.getBitrate())) {
                        state = "等待下载";
                    } else {
                        state = "暂停下载，点击继续";
                    }
                }
                desc.setText(state);
            }
        }
    }
}
