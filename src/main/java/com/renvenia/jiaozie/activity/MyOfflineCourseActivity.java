/*
 * Lists the offline course records stored locally and keeps that list current. load reads every
 * record from OfflineCourseInfoHelper into the adapter and switches the empty view. It runs on
 * each onResume and whenever a "download_delete" or "download_start" event arrives. Each row shows
 * the course name with a count of its downloads. Tapping the row surface opens that course's
 * download screen. Swiping out the delete button leads through a confirmation dialog to delete,
 * which clears the files and records, restarts the download service, posts "download_delete" and
 * reloads.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.daimajia.swipe.SwipeLayout;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.helper.OfflineCourseInfoHelper;
import com.renvenia.jiaozie.helper.TorlevoDownInfoHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.OfflineCourseInfo;
import com.renvenia.jiaozie.info.TorlevoDownloadInfo;
import com.renvenia.jiaozie.service.InitIntentService;
import com.renvenia.jiaozie.tools.TorlevoDownLoadTools;

import java.util.List;

/**
 * 离线课程: the courses with downloaded videos. A row opens the course's downloads; swiping it
 * offers deleting the course with all its downloaded files.
 */
public class MyOfflineCourseActivity extends BaseActivity {

    /**
     * Created in init and filled only by load, so init has to run before the first onResume calls
     * load.
     */
    private BaseNormalAdapter<OfflineCourseInfo> adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_my_offline_course;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle("离线课程");
        adapter = new BaseNormalAdapter<OfflineCourseInfo>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_my_offline_course;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }
        };
        recycler.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up downloads added or removed while another screen was
        // in front.
        load();
    }

    private void load() {
        List<OfflineCourseInfo> list = OfflineCourseInfoHelper.getInstance().getAll();
        adapter.setNewDatas(list);
        // A null list from the helper is handed to the adapter as it is; only the empty view tells
        // it apart from a filled list.
        if (list == null || list.size() == 0) {
            empty.showNoData();
        } else {
            empty.hideNoData();
        }
    }

    private void delete(OfflineCourseInfo info) {
        new TitleDialog(this).setMessage("确认删除该课程的全部离线视频？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The download records are read by course id before anything is deleted,
                        // because the vid and bitrate they hold are needed to find the files.
                        List<TorlevoDownloadInfo> downloads = TorlevoDownInfoHelper.getInstance().loadAll(info.getTcId());
                        if (downloads != null) {
                            for (TorlevoDownloadInfo download : downloads) {
                                // Each file is cleared through the Polyv downloader for its vid
                                // and bitrate. A null list from loadAll skips this loop, but the
                                // records below are still removed.
                                PolyvDownloaderManager.clearPolyvDownload(download.getVid(), download.getBitrate()).delete();
                            }
                        }
                        // Both the per-video download records and the course record are removed by
                        // course id; load afterwards reads only the course records.
                        TorlevoDownInfoHelper.getInstance().delete(info.getTcId());
                        OfflineCourseInfoHelper.getInstance().delete(info.getTcId());
                        // The queue goes on with the downloads of other courses.
                        InitIntentService.startVideoDownLoad(activity, true, true);
                        // Other screens listening for "download_delete" can refresh, and load then
                        // redraws this list at once.
                        busPost("download_delete");
                        load();
                    }
                }).show();
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
        // Either tag means the set of courses or their download counts may have changed, so the
        // whole list is read again.
        if (evenBusInfo.isTag("download_delete") || evenBusInfo.isTag("download_start")) {
            load();
        }
    }

    class ViewHolder extends BaseViewHolder<OfflineCourseInfo> {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.delete)
        View delete;
        @BindView(R.id.swipeLayout)
        SwipeLayout swipeLayout;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(OfflineCourseInfo data, int position) {
            // setContent runs on every bind, so the swipe setup is applied again, and close()
            // resets a reused row that was left swiped open.
            swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Left, R.id.delete);
            swipeLayout.close();
            // The count is the size of the list getTorlevoDownloadInfo returns for this course
            // with true. For example, a course named 数学 with 3 entries shows "数学（已下载3个视频）".
            int done = TorlevoDownLoadTools.getTorlevoDownloadInfo(data.getTcId(), true).size();
            name.setText(String.format("%1$s（已下载%2$d个视频）", data.getName(), done));
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row closes before the dialog opens, so it is not left swiped open
                    // whether the user confirms or cancels.
                    swipeLayout.close();
                    delete(data);
                }
            });
            swipeLayout.getSurfaceView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Jump.jumpMyDownloadActivity(mContext, data.getTcId(), data.getName());
                }
            });
        }
    }
}
