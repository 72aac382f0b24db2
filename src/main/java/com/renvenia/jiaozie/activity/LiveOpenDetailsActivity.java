/*
 * Shows a free public lesson identified by "tcId" with a single action button whose label and
 * behaviour come from the lesson's flags. loadDetails fetches the lesson, fills the header,
 * rebuilds the introduction and catalog tabs, and sets the button through setState. When the user
 * is logged in, it also reads the collect state. The button opens the live room, lists replays or
 * books the lesson. Booking and the end of the start countdown both call loadDetails again, so the
 * label is recomputed from fresh data. planId chooses which scheduled lesson the live room, the
 * booking and the replay lookup refer to.
 */
package com.renvenia.jiaozie.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.tools.GlideTools;
import com.lordebex.tools.TimerUtil;
import com.renvenia.gensee.GenseeParameterUtils;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.dialog.ListDialog;
import com.renvenia.jiaozie.fragment.LiveCatalogFragment;
import com.renvenia.jiaozie.fragment.LiveIntroduceFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.GenseeInfo;
import com.renvenia.jiaozie.info.LiveCatalogInfo;
import com.renvenia.jiaozie.info.LiveDetailsInfo;
import com.renvenia.jiaozie.info.LiveDiffSecondInfo;
import com.renvenia.jiaozie.info.PlayBackInfo;
import com.renvenia.jiaozie.info.VideoCatalogInfo;
import com.renvenia.jiaozie.interfaces.ListDialogListener;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.OnlineServiceTools;
import com.renvenia.jiaozie.tools.TopicTool;
import com.renvenia.jiaozie.tools.TorlevoParameterUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 公开课详情 ("tcId"): a free public lesson. `state` books it before it starts (with a countdown
 * once booked), enters the live room while it runs and offers the replays afterwards.
 */
public class LiveOpenDetailsActivity extends BaseActivity {

    @BindView(R.id.subject_ll)
    View subject_ll;
    @BindView(R.id.subjectName)
    TextView subjectName;
    @BindView(R.id.classRoom)
    TextView classRoom;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tablayout)
    BaseTabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.enshrine)
    TextView enshrine;
    @BindView(R.id.state)
    TextView state;

    private static final String DATA_TYPE = "Zhibo";
    private int tcId;
    private LiveDetailsInfo data;
    /**
     * Countdown to the booked lesson's start; it is stopped on every state change and when the
     * screen is destroyed.
     */
    private TimerUtil timer;
    /**
     * Lists replay items of two kinds: GenseeInfo entries and VideoCatalogInfo entries.
     */
    private ListDialog<Object> playBackDialog;

    @Override
    public int getContentView() {
        return R.layout.activity_live_open_details;
    }

    @Override
    public void init() {
        tcId = getIntent().getIntExtra("tcId", 0);
        getBaseToolBar().setTitle("公开课");
        timer = new TimerUtil();
        playBackDialog = new ListDialog<>(this, new ListDialogListener<Object>() {
            @Override
            public String getStr(Object item, int position) {
                // Anything that is not a GenseeInfo is cast to VideoCatalogInfo, so only these two
                // types may be put in the list.
                return item instanceof GenseeInfo ? ((GenseeInfo) item).getStr() : ((VideoCatalogInfo) item).getName();
            }

            @Override
            public int getVideoId(Object item, int position) {
                return item instanceof GenseeInfo ? ((GenseeInfo) item).getId() : ((VideoCatalogInfo) item).getVideoId();
            }
        }).setOnItemClickListener(new ListDialog.OnItemClickListener<Object>() {
            @Override
            public void onClick(Object item) {
                playBack(item);
            }
        });
        loadDetails();
    }

    private void loadDetails() {
        presenter.loadLiveOpenDetails(tcId, new DataCallBack<LiveDetailsInfo>() {
            @Override
            public void onSuccess(LiveDetailsInfo info) {
                data = info;
                if (TextUtils.isEmpty(info.getBannerUrl())) {
                    subject_ll.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.GONE);
                } else {
                    subject_ll.setVisibility(View.GONE);
                    banner.setVisibility(View.VISIBLE);
                    GlideTools.downloadImage(activity, info.getBannerUrl(), banner, R.drawable.loading_big_icon);
                }
                subjectName.setText(info.getSubjectName());
                classRoom.setText(info.getTrainTypeName());
                title.setText(info.getName());
                initTabs();
                setState();
                if (isLogin()) {
                    presenter.isCollect(info.getId(), DATA_TYPE, info.getSubjectCode(), new DataCallBack<String>() {
                        @Override
                        public void onSuccess(String collect) {
                            enshrine.setSelected(!TextUtils.isEmpty(collect) && !collect.equals("N"));
                        }

                        @Override
                        public void onError(String code, String msg) {
                        }
                    });
                }
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    private void setState() {
        // Stopping the old countdown first keeps repeated loads from running two timers on the
        // same label.
        timer.destroy();
        // The checks run in this order, so a running live lesson wins over replays, and both win
        // over the booking state.
        if (data.isOpenLive()) {
            state.setText("进入直播");
        } else if (data.isOpenPlayBack()) {
            state.setText("观看回放");
        } else if (!data.isOpenAppoint()) {
            state.setText("立即预约");
        } else {
            state.setText("已预约");
            presenter.getNewLiveDiffSecond(tcId, new DataCallBack<LiveDiffSecondInfo>() {
                @Override
                public void onSuccess(LiveDiffSecondInfo diff) {
                    // There is no countdown when the server reports no remaining time, and the
                    // label then stays 已预约.
                    if (diff.getRestTime() <= 0) {
                        return;
                    }
                    timer.down((int) diff.getRestTime(), new TimerUtil.OnTimeElapseListener() {
                        @Override
                        public void onChanged(int h, int m, int s, int time) {
                            // Each part is zero-padded to two digits, so h=1, m=2, s=5 shows as
                            // 已预约  距开课 01:02:05.
                            state.setText(String.format(Locale.CHINA, "已预约  距开课 %1$02d:%2$02d:%3$02d", h, m, s));
                        }

                        @Override
                        public void onEnd() {
                            // When the countdown ends, the lesson is reloaded so the button can
                            // switch to the live room.
                            loadDetails();
                        }
                    });
                }

                @Override
                public void onError(String code, String msg) {
                }
            });
        }
    }

    private void initTabs() {
        tabLayout.removeAllTabs();
        tabLayout.addCustomTab("课程介绍");
        tabLayout.addCustomTab("课程目录");
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        pager.setOffscreenPageLimit(tabLayout.getTabCount());
        tabLayout.setSimpleViewPager(pager);
    }

    /**
     * Returns 0 when there are no plans. With plans A (ended) and B (not ended), B is chosen; if
     * both have ended, A is chosen.
     */
    private int planId() {
        ArrayList<LiveCatalogInfo> plans = data.getPlanList();
        if (plans == null || plans.size() == 0) return 0;
        // the first lesson that has not ended; when all have, the first
        for (LiveCatalogInfo plan : plans) {
            if (!plan.isPlayBack()) return plan.getId();
        }
        return plans.get(0).getId();
    }

    @OnClick({R.id.enshrine, R.id.state, R.id.kefu})
    public void onClick(View v) {
        if (data == null) return;
        switch (v.getId()) {
            case R.id.enshrine:
                boolean collect = !v.isSelected();
                TopicTool.getInstance().collect(this, presenter, collect, data.getId(), data.getSubjectCode(), data.getId(), DATA_TYPE, new DataCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        enshrine.setSelected(collect);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
                break;
            case R.id.state:
                // The click repeats setState's order, so it does what the label says; a booked
                // lesson that has not started does nothing.
                if (data.isOpenLive()) {
                    int planId = planId();
                    // The chosen plan id is passed in both plan positions.
                    GenseeParameterUtils.playPublicLiveGensee(this, data.getId(), planId, planId, data.getSubjectCode(), data.getName(), data.getTrainType());
                } else if (data.isOpenPlayBack()) {
                    loadPlayBack();
                } else if (!data.isOpenAppoint()) {
                    appoint();
                }
                break;
            case R.id.kefu:
                OnlineServiceTools.toOnlineService(this, presenter);
                break;
        }
    }

    private void appoint() {
        if (!isLogin()) {
            toLogin();
            return;
        }
        int planId = planId();
        presenter.openCourseAppointSave(data.getSubjectCode(), data.getSubjectName(), data.getId(), data.getName(),
                planId == 0 ? "" : String.valueOf(planId), new DataCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        toast("预约成功");
                        // Reloading turns the button into the booked state and starts its
                        // countdown.
                        loadDetails();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
    }

    private void loadPlayBack() {
        presenter.loadLiveTorlevoList(planId(), new DataCallBack<PlayBackInfo>() {
            @Override
            public void onSuccess(PlayBackInfo info) {
                // Gensee replays come first, followed by the video-catalog ones.
                List<Object> items = new ArrayList<>();
                if (info.getPlayback() != null) {
                    items.addAll(info.getPlayback());
                }
                if (info.getClick() != null) {
                    items.addAll(info.getClick());
                }
                // With no replay a toast is shown, a single replay plays at once, and several
                // replays open the chooser.
                if (items.size() == 0) {
                    toast("暂无回放");
                } else if (items.size() == 1) {
                    playBack(items.get(0));
                } else {
                    playBackDialog.setNewDatas(0, items).show();
                }
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    private void playBack(Object item) {
        // Gensee replays open the Gensee player with their own id, plan, number and token. Catalog
        // videos open the video player with their bundle, plan and video ids.
        if (item instanceof GenseeInfo) {
            GenseeInfo info = (GenseeInfo) item;
            GenseeParameterUtils.playPublicBackLiveGensee(this, data.getId(), info.getId(), info.getPlanId(), data.getSubjectCode(),
                    data.getName(), info.getNumber(), info.getToken(), data.getTrainType());
        } else {
            VideoCatalogInfo info = (VideoCatalogInfo) item;
            TorlevoParameterUtils.openTo(this, info.getTcId(), info.getCoursePlanId(), info.getVideoId());
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        if (info.isTag("live_start") && data != null) {
            // The event carries the plan id to open, which is used in both plan positions.
            int id = (int) info.getData();
            GenseeParameterUtils.playPublicLiveGensee(this, data.getId(), id, id, data.getSubjectCode(), data.getName(), data.getTrainType());
        } else if (info.isTag("live_buy") && data != null && !data.isOpenAppoint()) {
            appoint();
        } else if (info.isTag("login_success")) {
            loadDetails();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.destroy();
    }

    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("tcId", data.getId());
            bundle.putString("subjectCode", data.getSubjectCode());
            bundle.putInt("trainType", data.getTrainType());
            Fragment fragment;
            // Page 0 is the introduction, matching the first tab. Every other position is the
            // catalog, which also receives the plan list and access id.
            if (position == 0) {
                bundle.putString("teacherIds", data.getTeacherId());
                fragment = new LiveIntroduceFragment();
            } else {
                bundle.putParcelableArrayList("planList", data.getPlanList());
                bundle.putString("accessId", data.getAccessId());
                fragment = new LiveCatalogFragment();
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return tabLayout.getTabCount();
        }
    }
}
