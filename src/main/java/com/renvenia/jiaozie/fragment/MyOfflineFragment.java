/*
 * Shows a course's locally recorded video downloads grouped into expandable chapters, and lets the
 * user open, track or delete each video. lazyLoad reads the download records for tcId, groups them
 * by chapter and hands the list to the top adapter. Chapter rows (ViewHolder) build a nested
 * adapter of video rows (ChildHolder). Each video row reads its record again on bind to pick a
 * status and size, and registers a download listener that updates the row only while it still
 * shows the same video. Deleting from a row posts "download_delete", which onEventBusMain turns
 * into a fresh lazyLoad; the ids of expanded chapters live in integers and are shared by every
 * chapter row.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.tools.NetUtil;
import com.daimajia.swipe.SwipeLayout;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.helper.TorlevoDownInfoHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.TorlevoDownloadInfo;
import com.renvenia.jiaozie.info.VideoCatalogInfo;
import com.renvenia.jiaozie.service.InitIntentService;
import com.renvenia.jiaozie.tools.TorlevoParameterUtils;
import com.torlevo.interfaces.TorlevoDownloaderListener;
import com.torlevo.util.TorlevoDownloaderListenerUtils;

import java.util.ArrayList;

// Offline video catalog: the nested holders render the catalog rows, including their
// swipe actions, download status and download progress listeners.
public class MyOfflineFragment extends BaseFragment {

    /**
     * Course id read from the arguments; used to load this course's downloads and to open a video.
     */
    int tcId;
    /**
     * Ids of expanded chapters: a chapter row shows its nested list only while its id is here, and
     * clicking the row adds or removes it.
     */
    ArrayList<Integer> integers;

    @Override
    public int getContentView() {
        return R.layout.frag_my_offline;
    }

    @Override
    public void onActivityCreated() {
        // Needs an arguments bundle; if the "tcId" key is missing, getInt yields 0.
        tcId = getArguments().getInt("tcId");
        integers = new ArrayList<>();
        // Type 1 means the item has children and gets the chapter layout and ViewHolder; type 0 is
        // a leaf video with ChildHolder. Chapters built by lazyLoad always hold at least one
        // video, so every top-level row is a chapter row.
        recycler.setAdapter(new BaseNormalAdapter<VideoCatalogInfo>(getContext()) {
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
                return type == 1 ? R.layout.item_my_offline : R.layout.child_item_my_offline;
            }
        });
    }

    /**
     * Builds the catalog from this course's downloads in the local database, one open chapter per
     * zhangJieId, so it works without a network.
     */
    @Override
    public void lazyLoad() {
        ArrayList<VideoCatalogInfo> chapters = new ArrayList<>();
        // Chapters are found by linear search, so their order follows first appearance in loadAll.
        // For example, zhangJieIds 5, 3, 5 give chapter 5 with two videos, then chapter 3 with
        // one.
        for (TorlevoDownloadInfo download : TorlevoDownInfoHelper.getInstance().loadAll(tcId)) {
            VideoCatalogInfo chapter = null;
            for (VideoCatalogInfo c : chapters) {
                if (c.getId() == download.getZhangJieId()) chapter = c;
            }
            if (chapter == null) {
                chapter = new VideoCatalogInfo();
                chapter.setId(download.getZhangJieId());
                chapter.setName(download.getZhangJieName());
                chapters.add(chapter);
                // Each newly built chapter's id enters the expanded set, so chapters show open
                // after a load; the contains check keeps an id from being stored twice across
                // reloads.
                if (!integers.contains(chapter.getId())) integers.add(chapter.getId());
            }
            // Videos get videoId as both id and videoId and get no children, so the adapters
            // render them as ChildHolder rows.
            VideoCatalogInfo video = new VideoCatalogInfo();
            video.setId(download.getVideoId());
            video.setVideoId(download.getVideoId());
            video.setTcId(tcId);
            video.setName(download.getTitle());
            chapter.getChildren().add(video);
        }
        // empty may be unset at this point; an empty result shows the no-data view, otherwise it
        // is hidden.
        if (empty != null) {
            if (chapters.size() == 0) empty.showNoData();
            else empty.hideNoData();
        }
        ((BaseNormalAdapter<VideoCatalogInfo>) recycler.getAdapter()).setNewDatas(chapters);
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        // Reloads only once lazy loading has run; a delete in a ChildHolder posts
        // "download_delete" and lands here.
        if ((info.isTag("download_start") || info.isTag("download_delete")) && isLazyLoad) {
            lazyLoad();
        }
    }

    class ViewHolder extends BaseViewHolder<VideoCatalogInfo>{
        @BindView(R.id.recycler)
        BaseRecyclerView recycler;
        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.dropdown)
        TextView dropdown;


        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(VideoCatalogInfo data, int position) {
            // Without a chapter number the title uses the 1-based position: position 0 with name
            // "Intro" gives "1.Intro". Chapters built by lazyLoad set no zhang, so they take this
            // branch.
            if (TextUtils.isEmpty(data.getZhang()))
                tx(title, String.valueOf(position+1)+"."+data.getName());
            else
                tx(title, data.getZhang()+"."+data.getName());
            if (integers.contains(data.getId())){
                recycler.setVisibility(View.VISIBLE);
            }else {
                recycler.setVisibility(View.GONE);
            }

            // The nested adapter is created once per holder; on later binds only its data is
            // swapped, because a recycled holder may now show another chapter.
            if (recycler.getAdapter() == null){
                BaseNormalAdapter<VideoCatalogInfo> adapter=new BaseNormalAdapter<VideoCatalogInfo>(mContext,data.getChildren()) {
                    @Override
                    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int type, View view) {
                        if (type==1)
                            return new ViewHolder(context,view);
                        else
                            return new ChildHolder(context,view);
                    }

                    @Override
                    public int getCustomViewType(int position) {
                        // Same type rule as the outer adapter; videos built by lazyLoad have no
                        // children, so they become ChildHolder rows.
                        if (getData().get(position).getChildren().size()>0)
                            return 1;
                        else
                            return 0;
                    }

                    @Override
                    public int getCustomView(int value) {
                        if (value==1)
                            return R.layout.item_my_offline;
                        else
                            return R.layout.child_item_my_offline;
                    }
                };
                recycler.setAdapter(adapter);
            }else {
                ((BaseNormalAdapter<VideoCatalogInfo>)recycler.getAdapter()).setNewDatas(data.getChildren());
            }
            // The selected state and label of dropdown follow the list's visibility: "收起" while
            // open, "展开" while closed.
            dropdown.setSelected(recycler.getVisibility()==View.VISIBLE);
            dropdown.setText(recycler.getVisibility()==View.VISIBLE?"收起":"展开");
            // A new listener is set on every bind so the click acts on this bind's data, not on a
            // chapter the holder showed before.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (recycler.getVisibility()==View.VISIBLE)
                    {
                        recycler.setVisibility(View.GONE);
                        // The cast to Integer makes remove drop the id value instead of treating
                        // it as a list index.
                        integers.remove((Integer) data.getId());
                    }else {
                        recycler.setVisibility(View.VISIBLE);
                        integers.add(data.getId());
                    }
                    dropdown.setSelected(recycler.getVisibility()==View.VISIBLE);
                    dropdown.setText(recycler.getVisibility()==View.VISIBLE?"收起":"展开");
                }
            });
        }
    }


    class ChildHolder extends BaseViewHolder<VideoCatalogInfo>{


        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.size)
        TextView size;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.swipeBtn)
        TextView swipeBtn;


        public ChildHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(VideoCatalogInfo data, int position) {
            // Numbering works as in the chapter title, but position counts within the chapter's
            // nested list.
            if (TextUtils.isEmpty(data.getZhang()))
                tx(title, String.valueOf(position+1)+"."+data.getName());
            else
                tx(title, data.getZhang()+"."+data.getName());


            // Dragging from the left edge pulls out the delete button beside the row surface.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, R.id.swipeBtn);
            swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A video opens if the device is online or its download reached progress 100
                    // or more; otherwise a "未下载" toast is shown.
                    int videoId=data.getVideoId();
                    TorlevoDownloadInfo torlevoDownloadInfo= TorlevoDownInfoHelper.getInstance().query(videoId);
                    if (NetUtil.isNetworkConnected(mContext)||(torlevoDownloadInfo!=null&&torlevoDownloadInfo.getProgress()>=100)){
                        TorlevoParameterUtils.courseTo(mContext,tcId,videoId);
                    }else {
                        MyOfflineFragment.this.toast("未下载");
                    }
                }
            });

            // The tag holds the video this row is bound to now; the delete click and the listeners
            // below read it, so a recycled row acts on its current video.
            swipeBtn.setTag(data.getVideoId());
            swipeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Swiping stays disabled while the delete runs, until the row is bound again.
                    swipeLayout.close();
                    swipeLayout.setSwipeEnabled(false);
                    int videoId= (int) swipeBtn.getTag();
                    MyOfflineFragment.this.showLoading();
                    TorlevoDownloadInfo torlevoDownloadInfo= TorlevoDownInfoHelper.getInstance().query(videoId);
                    // Without a record there is nothing to delete; swiping is re-enabled only by
                    // the next bind.
                    if (torlevoDownloadInfo == null) {
                        MyOfflineFragment.this.hideLoading();
                        return;
                    }
                    //清除正在下载的任务，并将未清除完的文件全部删除
                    PolyvDownloaderManager.clearPolyvDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate()).delete();
                    // After the record is removed, query returns null for this video, so later
                    // binds and reloads treat it as not downloaded.
                    TorlevoDownInfoHelper.getInstance().delete(torlevoDownloadInfo);
                    InitIntentService.startVideoDownLoad(MyOfflineFragment.this.getContext(),true,true);
                    // The row is reset to the not-downloaded look at once, before the reload
                    // triggered by the post below.
                    size.setText("0.00MB");
                    size.setVisibility(View.GONE);
                    status.setText("未下载");
                    // onEventBusMain rebuilds the catalog from the database; the deleted video
                    // drops out, and a chapter left with no videos drops out too.
                    MyOfflineFragment.this.busPost("download_delete");
                    MyOfflineFragment.this.hideLoading();
                }
            });
            // Swipe state is reset on every bind, since a recycled row may still be open or
            // disabled from an earlier delete.
            swipeLayout.close();
            swipeLayout.setSwipeEnabled(true);

            TorlevoDownloadInfo torlevoDownloadInfo= TorlevoDownInfoHelper.getInstance().query(data.getVideoId());
            // With no record, left swipe is off because there is no download to delete.
            if (torlevoDownloadInfo==null){
                swipeLayout.setLeftSwipeEnabled(false);
                size.setText("0.00MB");
                size.setVisibility(View.GONE);
                status.setText("未下载");
            }else {
                swipeLayout.setLeftSwipeEnabled(true);
                size.setVisibility(View.VISIBLE);
                // Below 100 the status comes from the downloader: downloading, else waiting in the
                // queue, else paused.
                if (torlevoDownloadInfo.getProgress() < 100) {
                    if (PolyvDownloaderManager.getPolyvDownloader(torlevoDownloadInfo.getVid(),torlevoDownloadInfo.getBitrate()).isDownloading())
                        status.setText("正在下载");
                    else if (PolyvDownloaderManager.isWaitingDownload(torlevoDownloadInfo.getVid(),torlevoDownloadInfo.getBitrate()))
                        status.setText("等待下载");
                    else
                        status.setText("暂停下载");
                    // The size text shows getPercent() formatted as a byte count.
                    size.setText(Formatter.formatFileSize(mContext,torlevoDownloadInfo.getPercent()));
                    // A listener is registered under the video id on each bind. Each callback
                    // first checks that vid matches both the data captured here and the row's
                    // current tag, so events are ignored once the row is rebound to another video.
                    TorlevoDownloaderListenerUtils.getInstance().registerReceiver(torlevoDownloadInfo.getVideoId(), new TorlevoDownloaderListener() {
                        @Override
                        public void onStart(int vid, String bitrate) {
                            if (vid != data.getVideoId() || !Integer.valueOf(vid).equals(swipeBtn.getTag())) {return;}
                            status.setText("正在下载");
                        }
                        @Override
                        public void onEnterWaiting(int vid, String bitrate) {
                            if (vid != data.getVideoId() || !Integer.valueOf(vid).equals(swipeBtn.getTag())) {return;}
                            status.setText("等待下载");
                        }
                        @Override
                        public void onStop(int vid, String bitrate) {
                            if (vid != data.getVideoId() || !Integer.valueOf(vid).equals(swipeBtn.getTag())) {return;}
                            // Queries again because the record may have been deleted since this
                            // row was bound.
                            TorlevoDownloadInfo torlevoDownloadInfo= TorlevoDownInfoHelper.getInstance().query(vid);
                            if (torlevoDownloadInfo==null){
                                size.setText("0.00MB");
                                size.setVisibility(View.GONE);
                                status.setText("未下载");
                            }else {
                                if (PolyvDownloaderManager.getPolyvDownloader(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate()).isDownloading())
                                    status.setText("正在下载");
                                else if (PolyvDownloaderManager.isWaitingDownload(torlevoDownloadInfo.getVid(), torlevoDownloadInfo.getBitrate()))
                                    status.setText("等待下载");
                                else
                                    status.setText("暂停下载");
                            }
                        }

                        @Override
                        public void onDownloadSuccess(int vid, String bitrate, int fileSize) {
                            if (vid != data.getVideoId() || !Integer.valueOf(vid).equals(swipeBtn.getTag())) {return;}
                            // The size shown comes from the total in the record read at bind time,
                            // not from the callback's fileSize.
                            status.setText("已下载");
                            size.setText(Formatter.formatFileSize(mContext,torlevoDownloadInfo.getTotal()));
                        }

                        @Override
                        public void onDownloadProgress(int vid, String bitrate, int progress) {
                            if (vid != data.getVideoId() || !Integer.valueOf(vid).equals(swipeBtn.getTag())) {return;}
                            // The percentage replaces the status label, e.g. progress 42 shows
                            // "42%".
                            status.setText(progress+"%");
                        }

                        @Override
                        public void onDownload(int vid, String bitrate, long downmb, long allmb) {
                            if (vid != data.getVideoId() || !Integer.valueOf(vid).equals(swipeBtn.getTag())) {return;}
                            // downmb is shown as a formatted byte count; allmb is not displayed.
                            size.setText(Formatter.formatFileSize(mContext,downmb));
                        }
                    });
                }else {
                    // A finished download shows the "已下载" status and its total size.
                    status.setText("已下载");
                    size.setText(Formatter.formatFileSize(mContext,torlevoDownloadInfo.getTotal()));
                }
            }
        }
    }
}
