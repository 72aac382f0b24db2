/*
 * Shows one teacher's profile screen. On init it reads a teacher id and an exclusion id from the
 * launching intent, attaches two list helpers' adapters to the live and video recyclers, then asks
 * the presenter for the teacher. Only a non-empty teacher result fills the profile views from its
 * first element and starts the live and video requests. Those two requests run independently, and
 * each replaces its own helper's data. A null or empty result shows a toast and leaves both lists
 * unloaded.
 */
package com.renvenia.jiaozie.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.tools.GlideTools;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.LiveInfo;
import com.renvenia.jiaozie.info.TeacherDetailsInfo;
import com.renvenia.jiaozie.info.TeacherInfo;
import com.renvenia.jiaozie.info.VideoInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.VideoLiveTools;

import java.util.ArrayList;

public class TeacherDetailsActivity extends BaseActivity {
    @BindView(R.id.headImg)
    ImageView headImg;
    @BindView(R.id.realName)
    TextView realName;
    @BindView(R.id.descp)
    TextView descp;
    @BindView(R.id.feature)
    TextView feature;
    @BindView(R.id.vNumber)
    TextView vNumber;
    @BindView(R.id.live_recycler)
    BaseRecyclerView live_recycler;
    @BindView(R.id.video_recycler)
    BaseRecyclerView video_recycler;
    private String teacherId;
    /**
     * Defaults to 0 when the intent has no "excludeId" extra, and is passed unchanged to both list
     * requests.
     */
    private int excludeId;
    private VideoLiveTools<LiveInfo> liveUtil;
    private VideoLiveTools<VideoInfo> videoUtil;

    @Override
    public void init() {
        teacherId = getIntent().getStringExtra("teacherId");
        excludeId = getIntent().getIntExtra("excludeId", 0);
        // Each helper owns a separate adapter built from the same item layout.
        videoUtil = new VideoLiveTools<>(this, presenter);
        videoUtil.setNormalAdapter(R.layout.curriculum_video_item);
        liveUtil = new VideoLiveTools<>(this, presenter);
        liveUtil.setNormalAdapter(R.layout.curriculum_video_item);
        // Adapters are attached before any request starts, so later setNewDatas calls update lists
        // that are already on screen.
        live_recycler.setAdapter(liveUtil.getAdapter());
        video_recycler.setAdapter(videoUtil.getAdapter());
        presenter.loadTeacherResult(teacherId, new DataCallBack<ArrayList<TeacherInfo>>() {
            @Override
            public void onSuccess(ArrayList<TeacherInfo> dataList) {
                // A null or empty list is treated as the teacher not existing; otherwise only the
                // first element is read.
                if (dataList != null && dataList.size() != 0) {
                    TeacherInfo arrData = dataList.get(0);
                    TeacherDetailsInfo data = arrData.getTeacher();
                    GlideTools.downloadImage(activity, data.getLittleHeadImg(), headImg, R.drawable.wode_head);
                    realName.setText(data.getNickName());
                    descp.setText("教学经历：" + data.getDescp());
                    feature.setText("教学特色：" + data.getFeature());
                    // The count is turned into a string because setText with an int would be read
                    // as a resource id.
                    vNumber.setText(String.valueOf(arrData.getSubjectNum()));
                    // Lists are requested only for a found teacher; their empty onError handlers
                    // leave a failed list unfilled.
                    loadLiveList();
                    loadVideoList();
                } else {
                    toast("不存在该老师");
                }
            }

            @Override
            public void onError(String errorCode, String msg) {
                toast(msg);
            }
        });
    }

    private void loadVideoList() {
        presenter.loadVideoTeacher(teacherId, excludeId, new DataCallBack<ArrayList<VideoInfo>>() {
            @Override
            public void onSuccess(ArrayList<VideoInfo> dataList) {
                videoUtil.setNewDatas(dataList);
            }

            @Override
            public void onError(String errorCode, String msg) {

            }
        });
    }

    private void loadLiveList() {
        presenter.loadLiveTeacher(teacherId, excludeId, new DataCallBack<ArrayList<LiveInfo>>() {
            @Override
            public void onSuccess(ArrayList<LiveInfo> dataList) {
                liveUtil.setNewDatas(dataList);
            }

            @Override
            public void onError(String errorCode, String msg) {

            }
        });
    }


    @Override
    public int getContentView() {
        return R.layout.activity_teacher_details;
    }

    /**
     * No event bus events are handled on this screen.
     */
    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }
}
