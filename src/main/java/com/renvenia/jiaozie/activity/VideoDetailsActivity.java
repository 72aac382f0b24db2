/*
 * Runs the detail screen for one video course. It reads the course, video and plan ids from the
 * launching Intent. It then either builds a local-only view (when offline or when tcId is 0) or
 * loads the course from the presenter and sets up the buy, collect and play controls from the
 * login, free-access and student checks. Playback runs startLocalPlay, then startOnlinePlay when
 * there is no finished download, then netWorkPlay, play and loadStuWatchPoint, which starts the
 * TorlevoPlayer at the saved watch point. The presenter callbacks write the fields isPermission,
 * data, info, videoId and position, which click handlers, the download flows and the pager
 * fragments read later. Event bus tags trigger replays, reloads after login or payment,
 * network-change prompts and the leaf-video list used for the auto-advance countdown, while
 * RecordSaveUpload receives watch logs and flow at pause, completion, video switch and destroy.
 */
package com.renvenia.jiaozie.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseDialog;
import com.lordebex.base.BaseTabLayout;
import com.lordebex.customview.LineTextView;
import com.lordebex.tools.GlideTools;
import com.lordebex.tools.NetUtil;
import com.lordebex.tools.TimerUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.DownLoadMainAppDialog;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.dialog.XueYuanDialog;
import com.renvenia.jiaozie.fragment.VideoCatalogFragment;
import com.renvenia.jiaozie.fragment.VideoIntroduceFragment;
import com.renvenia.jiaozie.helper.TorlevoDownInfoHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.OrderInfo;
import com.renvenia.jiaozie.info.OrderMainInfo;
import com.renvenia.jiaozie.info.TorlevoDownloadInfo;
import com.renvenia.jiaozie.info.TuanGouActDetailInfo;
import com.renvenia.jiaozie.info.VideoCatalogInfo;
import com.renvenia.jiaozie.info.VideoCourseDetailsInfo;
import com.renvenia.jiaozie.info.VideoDownLoadInfo;
import com.renvenia.jiaozie.interfaces.NetWorkListener;
import com.renvenia.jiaozie.interfaces.OnPermissionListener;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopNote;
import com.renvenia.jiaozie.pop.PopQuestion;
import com.renvenia.jiaozie.pop.PopShare;
import com.renvenia.jiaozie.service.InitIntentService;
import com.renvenia.jiaozie.tools.OnlineServiceTools;
import com.renvenia.jiaozie.tools.PermissionUtil;
import com.renvenia.jiaozie.tools.TorlevoDownLoadTools;
import com.renvenia.jiaozie.tools.RecordSaveUpload;
import com.renvenia.jiaozie.tools.ScreenUtils;
import com.renvenia.jiaozie.tools.TopicTool;
import com.renvenia.jiaozie.tools.UmShareTools;
import com.torlevo.TorlevoPlayer;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.ListIterator;

/**
 * Implements UMShareListener because each shareUrl call in init passes this activity as the
 * listener, so the onResult, onError, onCancel and onStart overrides near the end receive every
 * share outcome.
 */
public class VideoDetailsActivity extends BaseActivity implements UMShareListener {

    @BindView(R.id.torlevo)
    TorlevoPlayer torlevo;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.oldPrice)
    LineTextView oldPrice;
    /**
     * Plain buy bar, shown in turn with youhui_buy_ll; every branch that shows one of the two
     * hides the other.
     */
    @BindView(R.id.buy_ll)
    View buy_ll;
    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.content)
    View content;
    @BindView(R.id.shortcut)
    View shortcut;
    @BindView(R.id.banner)
    ImageView banner;
    @BindView(R.id.iv_background)
    ImageView ivBackground;
    @BindView(R.id.download)
    View download;
    @BindView(R.id.biji)
    View biji;
    @BindView(R.id.tiwen)
    View tiwen;
    @BindView(R.id.enshrine)
    View enshrine;
    @BindView(R.id.last)
    View last;
    @BindView(R.id.login)
    View login;
    /**
     * Discount-activity bar with its own price, collect, service and buy controls; shown only when
     * loadTuanGouInfo finds an active discount.
     */
    @BindView(R.id.youhui_buy_ll)
    View youhui_buy_ll;
    @BindView(R.id.youhui_enshrine)
    View youhui_enshrine;
    @BindView(R.id.youhui_buy)
    TextView youhui_buy;
    @BindView(R.id.youhui_price)
    TextView youhui_price;
    @BindView(R.id.youhui_oldPrice)
    TextView youhui_oldPrice;
    @BindView(R.id.youhui_day)
    TextView youhui_day;
    @BindView(R.id.youhui_hours)
    TextView youhui_hours;
    @BindView(R.id.youhui_min)
    TextView youhui_min;
    @BindView(R.id.youhui_second)
    TextView youhui_second;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.youhui_num)
    TextView youhui_num;
    @BindView(R.id.play_bg)
    View play_bg;
    @BindView(R.id.last_title)
    TextView last_title;
    @BindView(R.id.shortView)
    View shortView;
    @BindView(R.id.play)
    View play;


    /**
     * All three ids come from Intent extras and default to 0. A tcId of 0 means there is no course
     * context: init then hides the download button and takes the local-only path. A videoId of 0
     * means no video was chosen yet, and it is later replaced by the last watched video or the
     * first catalog leaf.
     */
    int tcId, videoId, planId;
    /**
     * Passed unchanged to every RecordSaveUpload call; the question popup also checks it, and the
     * value 2 switches it to sending "N" and the section code.
     */
    int source = Constant.TORLEVO_COURSE;
    /**
     * Data type label sent with both the collect-state query and the collect toggle.
     */
    String dataType = "Video";
    /**
     * Never null after init: it starts as an empty VideoCourseDetailsInfo, and
     * loadVideoCourseDetails swaps in a fresh empty object when the server returns null.
     */
    VideoCourseDetailsInfo data;
    PopShare popShare;
    String subjectCode;
    PopQuestion popQuestion;
    PopNote popNote;
    /**
     * Last speed reported by the player's setSpeed callback; 0 means no speed was picked, and
     * onPrepared then leaves the speed view alone.
     */
    int currentSpeed;
    /**
     * Download record of the video last accepted by netWorkPlay, set only after its vid and login
     * checks pass; null until then, and the note, question, download and replay actions read it.
     */
    TorlevoDownloadInfo info;
    /**
     * Holds the one network prompt; changeNetWork dismisses it if it is still showing before it
     * builds a new one, so prompts never stack.
     */
    TitleDialog dialog;
    RecordSaveUpload saveUpload;
    /**
     * Set true when the free-access or student check answers yes. It gates online playback of
     * non-free videos and both download flows, and is passed to both tab fragments.
     */
    boolean isPermission;
    /**
     * Discount activity for this course; null until loadTuanGouInfo succeeds, which isYouHui
     * treats as no discount.
     */
    TuanGouActDetailInfo actInfo;
    /**
     * One instance drives both the discount countdown in loadTuanGouInfo and the next-video
     * countdown, and every destroy call in this class targets this same instance.
     */
    private TimerUtil timerUtil;
    /**
     * Course remark handed to the introduction tab; null until course details arrive.
     */
    String remark;
    /**
     * Index of the current video within videoIds, used by nextPlay to find the following leaf.
     */
    private int position;

    /**
     * Creates the helpers and the share popup first, then reads the Intent ids and wires the
     * player callbacks before choosing between the local-only view and a network load of course
     * details.
     */
    @Override
    public void init() {
        saveUpload = new RecordSaveUpload(this, presenter);
        popNote = new PopNote(this, presenter);
        popQuestion = new PopQuestion(this, presenter, null);
        timerUtil = new TimerUtil();
        popShare = new PopShare(this, new PopShare.OnClickListener() {

            @Override
            public void wx() {
                // Both share targets fetch a share URL for tcId first, then share it with the
                // course name and banner read from data at click time, so they use whatever course
                // details have loaded by then.
                presenter.shareH5(tcId, "shipin", new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        UmShareTools.getInstance().shareUrl(activity, SHARE_MEDIA.WEIXIN, "视频教程分享", VideoDetailsActivity.this.data.getName(), data, VideoDetailsActivity.this.data.getBannerUrl(), VideoDetailsActivity.this.data.getName(), VideoDetailsActivity.this);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        VideoDetailsActivity.this.toast(msg);
                    }
                });
            }

            @Override
            public void circle() {
                presenter.shareH5(tcId, "shipin", new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        UmShareTools.getInstance().shareUrl(activity, SHARE_MEDIA.WEIXIN_CIRCLE, "视频教程分享", VideoDetailsActivity.this.data.getName(), data, VideoDetailsActivity.this.data.getBannerUrl(), VideoDetailsActivity.this.data.getName(), VideoDetailsActivity.this);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        VideoDetailsActivity.this.toast(msg);
                    }
                });
            }
        });
        // Reset before the extras are read so any callback reaching data before the details load
        // sees an empty object rather than null.
        data = new VideoCourseDetailsInfo();
        source = getIntent().getIntExtra("source", Constant.TORLEVO_COURSE);
        tcId = getIntent().getIntExtra("tcId", 0);
        videoId = getIntent().getIntExtra("videoId", 0);
        planId = getIntent().getIntExtra("planId", 0);
        torlevo.init(this);
        // The player reports user and playback events here, and these callbacks drive logging, the
        // cover views and auto-advance.
        torlevo.setOnPlayClickListener(new TorlevoPlayer.OnPlayClickListener() {
            @Override
            public void download() {
                // A download from inside the player first needs login, and sends the user to login
                // otherwise.
                if (!isLogin()) {

                    Jump.jumpLoginActivity(activity);
                    return;
                }
                // The dialog helper answers with a Boolean, and only a false result continues to
                // the network prompt and download; true ends this flow here.
                DownLoadMainAppDialog.isShow(activity, data.getSubjectCode(), presenter, new DataCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        if (!data) {
                            // changeNetWork calls play() at once on WIFI or once the cellular flag
                            // is set; otherwise it waits for the user to accept the prompt.
                            changeNetWork(NetUtil.GetNetworkType(activity), "正在使用非WIFI下载视频，是否继续", "继续", "取消", new NetWorkListener() {
                                @Override
                                public void play() {
                                    PermissionUtil.setWritePermission("权限提醒", "“" + getResources().getString(R.string.app_name) + "”请求使用SD卡读写权限，来帮您实现视频下载保存", activity, new OnPermissionListener() {
                                        @Override
                                        public void success() {
                                            // Both branches download only when isPermission is
                                            // true. They differ only in the refusal: with tcId 0
                                            // or a student-only course the student dialog appears,
                                            // otherwise a purchase prompt that can lead to
                                            // buyVideo.
                                            if (tcId == 0 || VideoDetailsActivity.this.data.isStuSpecial()) {
                                                if (isPermission) {
                                                    // Downloads the video held in info, which
                                                    // netWorkPlay set. On success the download_start tag
                                                    // is posted and the download screen opens for this
                                                    // course.
                                                    TorlevoDownLoadTools.startDownLoad(activity, presenter, VideoDetailsActivity.this.info, new TorlevoDownLoadTools.OnDownLoadListeners() {
                                                        @Override
                                                        public void end() {
                                                            busPost("download_start");
                                                            Jump.jumpMyDownloadActivity(activity, VideoDetailsActivity.this.data.getId(), VideoDetailsActivity.this.data.getName(), true);
                                                        }

                                                        @Override
                                                        public void fail(String msg) {
                                                            VideoDetailsActivity.this.toast(msg);
                                                        }
                                                    });
                                                } else {
                                                    new XueYuanDialog(activity, presenter, VideoDetailsActivity.this.data.getSubjectCode()).setTitleMsg("小主，很抱歉此视频下载仅为学员专用").show();
                                                }
                                            } else {
                                                if (isPermission) {
                                                    TorlevoDownLoadTools.startDownLoad(activity, presenter, VideoDetailsActivity.this.info, new TorlevoDownLoadTools.OnDownLoadListeners() {
                                                        @Override
                                                        public void end() {
                                                            busPost("download_start");
                                                            Jump.jumpMyDownloadActivity(activity, VideoDetailsActivity.this.data.getId(), VideoDetailsActivity.this.data.getName(), true);
                                                        }

                                                        @Override
                                                        public void fail(String msg) {
                                                            VideoDetailsActivity.this.toast(msg);
                                                        }
                                                    });
                                                } else {
                                                    new TitleDialog(activity).setMessage("未购买该课程，无法下载").setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface di, int which) {
                                                            buyVideo();
                                                        }
                                                    }).setNegativeButton("取消").show();
                                                }
                                            }

                                        }

                                        @Override
                                        public void fail() {

                                        }
                                    });
                                }

                                @Override
                                public void stop() {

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

            @Override
            public void setSpeed(int speed) {
                currentSpeed = speed;
            }

            @Override
            public void onPrepared() {
                // Player speed is scaled by ten to an int before the compare, so a speed of 1.5
                // gives 15. The speed view is reset only when a speed was picked (non-zero) and it
                // differs from what the player reports after preparing.
                int speed = (int) (torlevo.getVideoView().getSpeed() * 10);
                if (currentSpeed == 0 || currentSpeed == speed) {
                } else {
                    torlevo.resetSpeedView(currentSpeed);
                }
            }

            @Override
            public void finish() {
                VideoDetailsActivity.this.finish();
            }

            @Override
            public void onPause() {

                // Pausing writes the watch log and uploads the flow seconds for the current
                // position, then restarts flow counting so the next upload only covers new
                // watching.
                saveLog();
                uploadFlowWater();
                startFlowWate();

            }

            @Override
            public void onPlay() {
                // Starting playback hides every cover element and the toolbar and shows the player
                // view.
                shortcut.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
                banner.setVisibility(View.GONE);
                last.setVisibility(View.GONE);
                play_bg.setVisibility(View.GONE);
                torlevo.setVisibility(View.VISIBLE);
                getBaseToolBar().setVisibility(View.GONE);
                // The log refresh starts when playback starts; saveLog at pause, completion,
                // switch and destroy writes the position it reached.
                startLog();
                uploadFlowWater();
                startFlowWate();
            }

            @Override
            public void onCompletion() {
                saveLog();
                uploadFlowWater();
                startFlowWate();
                // The next-video countdown needs at least two catalog leaves; with one or none the
                // video just ends, which also keeps nextPlay from reading an empty videoIds.
                if(videoIds.size()<=1)return;
                startCountDownTimer();
            }
        });
        tablayout.addCustomTab("课程目录");
        tablayout.addCustomTab("课程介绍");
        // The offscreen limit equals the tab count, here 2, so both tab fragments stay built while
        // the user switches tabs.
        pager.setOffscreenPageLimit(tablayout.getTabCount());
        tablayout.setSimpleViewPager(pager);
        if (tcId == 0) {
            download.setVisibility(View.GONE);
        } else {
            download.setVisibility(View.VISIBLE);
        }
        // With no network or no course id there is nothing to load from the server, so the bar
        // shows only login state, notes and questions, and playback is attempted from downloads
        // alone.
        if (!NetUtil.isNetworkConnected(this) || tcId == 0) {
            if (isLogin()) {
                login.setVisibility(View.GONE);
            } else {
                login.setVisibility(View.VISIBLE);
            }
            price.setVisibility(View.GONE);
            oldPrice.setVisibility(View.GONE);
            buy.setVisibility(View.GONE);
            buy_ll.setVisibility(View.VISIBLE);
            youhui_buy_ll.setVisibility(View.GONE);
            setEnshrine(false);
            last.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
            biji.setVisibility(View.VISIBLE);
            tiwen.setVisibility(View.VISIBLE);
            // A finished or partial download record for videoId supplies its own tcId and videoId
            // and starts playing. Without a record, a videoId of 0 leaves the play cover up, and
            // any other id is prepared with isStartPlay false.
            TorlevoDownloadInfo downloadInfo = TorlevoDownInfoHelper.getInstance().query(videoId);
            if (downloadInfo == null) {
                if (videoId == 0) {
                    shortcut.setVisibility(View.VISIBLE);
                    play.setVisibility(View.VISIBLE);
                } else {
                    startLocalPlay(tcId, videoId, false);
                }
            } else {
                startLocalPlay(downloadInfo.getTcId(), downloadInfo.getVideoId(), true);
            }
            initPagerAdapter();
        } else {
            // Online with a course id: every control state waits for loadVideoCourseDetails.
            loadVideoCourseDetails();
        }

    }

    /**
     * Called from init, after login_success and after a successful pay_status. It rebuilds the
     * whole purchase and play state from the server response each time.
     */
    void loadVideoCourseDetails() {
        presenter.loadVideoCourseDetails(tcId, new DataCallBack<VideoCourseDetailsInfo>() {
            @Override
            public void onSuccess(VideoCourseDetailsInfo data) {
                // Any countdown left from an earlier load is stopped before the UI is rebuilt,
                // since loadTuanGouInfo may start a new one.
                timerUtil.destroy();
                if (data == null) data = new VideoCourseDetailsInfo();
                VideoDetailsActivity.this.data = data;
                VideoDetailsActivity.this.remark = VideoDetailsActivity.this.data.getRemark();
                subjectCode = VideoDetailsActivity.this.data.getSubjectCode();
                name.setText(VideoDetailsActivity.this.data.getName());
                price.setText("￥ " + VideoDetailsActivity.this.data.getCourseDiscountPriceYuanStr());
                oldPrice.setText("￥ " + VideoDetailsActivity.this.data.getPriceYuanStr());
                GlideTools.downloadImage(activity, VideoDetailsActivity.this.data.getBannerUrl(), ivBackground, R.drawable.loading_big_icon);
                // Both buy bars are hidden first, and each branch below re-shows the one that
                // applies.
                buy_ll.setVisibility(View.GONE);
                youhui_buy_ll.setVisibility(View.GONE);

                if (isLogin()) {
                    play.setVisibility(View.VISIBLE);
                    login.setVisibility(View.GONE);
                    presenter.isCollect(VideoDetailsActivity.this.data.getId(), dataType, subjectCode, new DataCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // The course counts as collected when the answer is non-empty and not
                            // "N". Errors leave the button as it was.
                            setEnshrine(!TextUtils.isEmpty(data) && !data.equals("N"));
                        }

                        @Override
                        public void onError(String code, String msg) {

                        }
                    });
                    // Access check on the course accessId. yes grants permission and goes to
                    // playView; no falls back to the student-only check or to the purchase UI.
                    isLoginAndIsFree(VideoDetailsActivity.this.data.getAccessId(), new PermissionUtil.OnIsListener() {

                        @Override
                        public void no() {
                            if (VideoDetailsActivity.this.data.isStuSpecial()) {
                                isLoginAndStudent(VideoDetailsActivity.this.data.getSubjectCode(), new PermissionUtil.OnIsListener() {
                                    @Override
                                    public void yes() {
                                        isPermission = true;
                                        playView();
                                        initPagerAdapter();
                                    }

                                    @Override
                                    public void no() {
                                        isPermission = false;
                                        play.setVisibility(View.VISIBLE);
                                        last.setVisibility(View.GONE);
                                        // Without permission videoId is zeroed, so the catalog
                                        // fragment built next gets 0 and the cover shows the
                                        // banner or shortcut instead of a video.
                                        videoId = 0;
                                        if (VideoDetailsActivity.this.data != null && !TextUtils.isEmpty(VideoDetailsActivity.this.data.getBannerUrl())) {
                                            shortcut.setVisibility(View.GONE);
                                            banner.setVisibility(View.VISIBLE);
                                            GlideTools.downloadImage(activity, VideoDetailsActivity.this.data.getBannerUrl(), banner, R.drawable.loading_big_icon);
                                        } else {
                                            shortcut.setVisibility(View.VISIBLE);
                                            banner.setVisibility(View.GONE);
                                        }
                                        buy.setVisibility(View.VISIBLE);
                                        price.setVisibility(View.INVISIBLE);
                                        oldPrice.setVisibility(View.GONE);
                                        setEnshrine(false);
                                        youhui_buy_ll.setVisibility(View.GONE);
                                        // The buy button becomes a student-only label, with the
                                        // price hidden (INVISIBLE, so it still takes layout space)
                                        // and the old price gone.
                                        buy.setText("学员专用");
                                        initPagerAdapter();
                                    }
                                });
                            } else {
                                isPermission = false;
                                play.setVisibility(View.VISIBLE);
                                last.setVisibility(View.GONE);
                                videoId = 0;
                                if (VideoDetailsActivity.this.data != null && !TextUtils.isEmpty(VideoDetailsActivity.this.data.getBannerUrl())) {
                                    shortcut.setVisibility(View.GONE);
                                    banner.setVisibility(View.VISIBLE);
                                    GlideTools.downloadImage(activity, VideoDetailsActivity.this.data.getBannerUrl(), banner, R.drawable.loading_big_icon);
                                } else {
                                    shortcut.setVisibility(View.VISIBLE);
                                    banner.setVisibility(View.GONE);
                                }
                                buy.setVisibility(View.VISIBLE);
                                price.setVisibility(View.VISIBLE);
                                // The crossed-out old price appears only when the list price and
                                // discount price differ; equal prices show a single price.
                                if (VideoDetailsActivity.this.data.getPrice() == VideoDetailsActivity.this.data.getDiscountPrice()) {
                                    oldPrice.setVisibility(View.GONE);
                                } else {
                                    oldPrice.setVisibility(View.VISIBLE);
                                }
                                buy.setText("立即购买");
                                initPagerAdapter();
                                // The discount lookup runs only in the purchasable and logged-out
                                // branches; courses the user can already watch never query it.
                                loadTuanGouInfo();
                            }

                        }

                        @Override
                        public void yes() {
                            isPermission = true;
                            playView();
                            initPagerAdapter();
                        }
                    });
                } else {
                    // A logged-out user sees login and prices, never play, and isPermission is
                    // cleared so playback and downloads stay gated.
                    isPermission = false;
                    play.setVisibility(View.GONE);
                    login.setVisibility(View.VISIBLE);
                    price.setVisibility(View.VISIBLE);
                    if (VideoDetailsActivity.this.data.getPrice() == VideoDetailsActivity.this.data.getDiscountPrice()) {
                        oldPrice.setVisibility(View.GONE);
                    } else {
                        oldPrice.setVisibility(View.VISIBLE);
                    }
                    setEnshrine(false);
                    initPagerAdapter();
                    loadTuanGouInfo();
                }
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * True only when a discount activity has loaded and reports itself active.
     */
    boolean isYouHui() {
        return actInfo != null && actInfo != null && actInfo.isYouHui();
    }

    /**
     * Loads the discount activity for the course's train type and id. The result decides which buy
     * bar shows and whether a countdown runs.
     */
    void loadTuanGouInfo() {
        presenter.loadTuanGouInfo(data.getTrainType(), data.getId(), 0, new DataCallBack<TuanGouActDetailInfo>() {
            @Override
            public void onSuccess(TuanGouActDetailInfo data) {
                actInfo = data;
                if (isYouHui()) {
                    youhui_buy_ll.setVisibility(View.VISIBLE);
                    buy_ll.setVisibility(View.GONE);
                } else {
                    youhui_buy_ll.setVisibility(View.GONE);
                    buy_ll.setVisibility(View.VISIBLE);
                }


                if (isYouHui()) {

                    youhui_price.setText(actInfo.getTuangouPriceStr());
                    youhui_oldPrice.setText("￥ " + actInfo.getPriceStr());
                    // Sign-up count is substituted for the first format argument.
                    youhui_num.setText(String.format("%1$s人已报名", data.getTotalNum()));
                    if (actInfo.getPrice() == actInfo.getTuangouPrice()) {
                        youhui_oldPrice.setVisibility(View.GONE);
                    } else {
                        youhui_oldPrice.setVisibility(View.VISIBLE);
                    }

                    // A positive remaining time arms the buy button (selected, red, enabled text),
                    // and buyVideo checks that selected state, so the discount can be bought only
                    // while this countdown runs.
                    if (actInfo.getLastTime() > 0) {
                        youhui_buy.setSelected(true);
                        youhui_buy.setBackgroundResource(R.drawable.shape_corners_50_solid_red);
                        youhui_buy.setText("立即报名");
                        youhui_buy.setTextColor(getResources().getColor(R.color.white));
                        timerUtil.down(actInfo.getLastTime(), new TimerUtil.OnTimeElapseListener() {
                            @Override
                            public void onChanged(int hours, int minutes, int seconds, int total) {
                                // The timer reports hours with no cap, so days and hours are split
                                // here: 50 hours shows day 02 and hour 02, and each field is
                                // padded to two digits.
                                int day = hours / 24;
                                int hour = hours % 24;
                                youhui_day.setText(String.format("%02d", day));
                                youhui_hours.setText(String.format("%02d", hour));
                                youhui_min.setText(String.format("%02d", minutes));
                                youhui_second.setText(String.format("%02d", seconds));
                            }

                            @Override
                            public void onEnd() {
                                youhui_day.setText(String.format("%02d", 0));
                                youhui_hours.setText(String.format("%02d", 0));
                                youhui_min.setText(String.format("%02d", 0));
                                youhui_second.setText(String.format("%02d", 0));
                                youhui_buy.setSelected(false);
                                youhui_buy.setBackgroundResource(R.drawable.shape_corners_50_solid_white_f4);
                                youhui_buy.setText("活动结束");
                                youhui_buy.setTextColor(getResources().getColor(R.color.grey));
                            }
                        });
                    } else {
                        // No time left: the same zeroed, deselected state as the end of a
                        // countdown.
                        youhui_day.setText(String.format("%02d", 0));
                        youhui_hours.setText(String.format("%02d", 0));
                        youhui_min.setText(String.format("%02d", 0));
                        youhui_second.setText(String.format("%02d", 0));
                        youhui_buy.setSelected(false);
                        youhui_buy.setBackgroundResource(R.drawable.shape_corners_50_solid_white_f4);
                        youhui_buy.setText("活动结束");
                        youhui_buy.setTextColor(getResources().getColor(R.color.grey));
                    }
                } else {
                    // Not a discount course, so any running countdown is stopped.
                    timerUtil.destroy();
                }
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Keeps the plain and discount collect buttons in the same selected state, since either bar
     * may be showing.
     */
    void setEnshrine(boolean is) {
        enshrine.setSelected(is);
        youhui_enshrine.setSelected(is);
    }

    /**
     * Picks what the permitted user sees. A given videoId plays now. Otherwise the server's last
     * watched video is prepared and its title shown in the resume strip. With neither, the banner
     * or shortcut cover shows with the play button.
     */
    void playView() {
        if (videoId != 0 || (data != null && data.getStuViewLog() != null && data.getStuViewLog().getVideoId() != 0)) {
            shortcut.setVisibility(View.GONE);
            play.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
            last.setVisibility(View.VISIBLE);
            if (videoId != 0) {
                startLocalPlay(tcId, videoId, true);
            } else {
                // Adopting the last watched id here means later catalog events and the play button
                // use it.
                videoId = data.getStuViewLog().getVideoId();
                startLocalPlay(tcId, videoId, false);
                last_title.setText(data == null || data.getStuViewLog() == null ? "" : data.getStuViewLog().getVideoName());
            }
        } else {
            play.setVisibility(View.VISIBLE);
            last.setVisibility(View.GONE);
            videoId = 0;
            if (data != null && !TextUtils.isEmpty(data.getBannerUrl())) {

                shortcut.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                GlideTools.downloadImage(activity, data.getBannerUrl(), banner, R.drawable.loading_big_icon);
            } else {
                shortcut.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
            }
        }
        // A permitted user gets note and question buttons and the plain bar with price and buy
        // hidden.
        biji.setVisibility(View.VISIBLE);
        tiwen.setVisibility(View.VISIBLE);
        price.setVisibility(View.GONE);
        oldPrice.setVisibility(View.GONE);
        buy.setVisibility(View.GONE);
        buy_ll.setVisibility(View.VISIBLE);
        youhui_buy_ll.setVisibility(View.GONE);

    }

    /**
     * A fresh adapter is set on each call so that getItem reads the current tcId, videoId,
     * isPermission, subjectCode and remark when it builds fragments.
     */
    void initPagerAdapter() {
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lets the player resume its own state each time the activity comes back to the
        // foreground.
        torlevo.resume();
    }

    /**
     * One handler for both bars: the plain and discount collect, buy and service buttons share
     * cases.
     */
    @OnClick({R.id.enshrine, R.id.buy, R.id.kefu, R.id.denglu, R.id.zhuce, R.id.youhui_kefu, R.id.download, R.id.biji, R.id.tiwen, R.id.play, R.id.youhui_buy, R.id.youhui_enshrine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.denglu:
            case R.id.zhuce:
                Jump.jumpLoginActivity(this);
                break;
            case R.id.play:
                // Uses the current videoId; with 0 and no download record for it, startOnlinePlay
                // shows the cover and a no-video toast.
                startLocalPlay(tcId, videoId, true);
                break;
            case R.id.download:
                if (!isLogin()) {
                    toLogin();
                    return;
                }
                // Unlike the player's download button, this one opens the video download screen
                // for the whole course after the network prompt. Without permission it shows a
                // purchase dialog whose text depends on isStuSpecial.
                DownLoadMainAppDialog.isShow(activity, data.getSubjectCode(), presenter, new DataCallBack<Boolean>() {
                    @Override
                    public void onSuccess(Boolean data) {
                        if (!data) {
                            if (isPermission)
                                changeNetWork(NetUtil.GetNetworkType(activity), "正在使用非WIFI下载视频，是否继续", "继续", "取消", new NetWorkListener() {
                                    @Override
                                    public void play() {
                                        Jump.jumpVideoDownLoadActivity(activity, VideoDetailsActivity.this.data.getName(), VideoDetailsActivity.this.data.getId());
                                    }

                                    @Override
                                    public void stop() {

                                    }
                                });
                            else
                                new TitleDialog(activity).setMessage(VideoDetailsActivity.this.data.isStuSpecial() ? "暂无权限，无法下载" : "未购买该课程，无法下载").setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface di, int which) {
                                        buyVideo();
                                    }
                                }).setNegativeButton("取消").show();
                        }
                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
                break;
            case R.id.youhui_enshrine:
            case R.id.enshrine:
                // Selected means collected. The tap sends the opposite state, and the view flips
                // only on success, so a failed request leaves it as it was.
                if (view.isSelected()) {
                    TopicTool.getInstance().collect(this, presenter, false, VideoDetailsActivity.this.data.getId(), subjectCode, VideoDetailsActivity.this.data.getId(), dataType, new DataCallBack<Object>() {
                        @Override
                        public void onSuccess(Object data) {
                            view.setSelected(false);
                        }

                        @Override
                        public void onError(String code, String msg) {

                        }
                    });
                } else {
                    TopicTool.getInstance().collect(this, presenter, true, VideoDetailsActivity.this.data.getId(), subjectCode, VideoDetailsActivity.this.data.getId(), dataType, new DataCallBack<Object>() {
                        @Override
                        public void onSuccess(Object data) {

                            view.setSelected(true);
                        }

                        @Override
                        public void onError(String code, String msg) {

                        }
                    });
                }
                break;
            case R.id.youhui_buy:
            case R.id.buy:
                // Every buy path needs login first. An active discount skips the student-only
                // refusal and goes straight to the confirm dialog.
                if (!isLogin()) {
                    toLogin();
                    return;
                }


                if (isYouHui()) {
                    new TitleDialog(activity).setMessage("确定购买该课程").setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int which) {
                            buyVideo();
                        }
                    }).setNegativeButton("取消").show();
                } else if (data.isStuSpecial()) {
                    new XueYuanDialog(activity, presenter, data.getSubjectCode()).setTitleMsg("小主，很抱歉此视频仅为学员专用").show();
                } else {
                    new TitleDialog(activity).setMessage("确定购买该课程").setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface di, int which) {
                            buyVideo();
                        }
                    }).setNegativeButton("取消").show();
                }
                break;
            case R.id.kefu:
            case R.id.youhui_kefu:
                OnlineServiceTools.toOnlineService(this, presenter);
                break;
            case R.id.biji:
                if (!isLogin()) {
                    toLogin();
                    return;
                }
                // Notes and questions attach to info, the video last accepted for playback, so
                // they are refused until one has been played or prepared.
                if (info == null) {
                    toast("请选择需要做笔记的视频");
                    return;
                }
                popNote.addNote(info.getSubjectCode(), info.getTcId(), "Video", String.valueOf(info.getVideoId()));
                break;
            case R.id.tiwen:
                if (!isLogin()) {
                    toLogin();
                    return;
                }
                if (info == null) {
                    toast("请选择需要提问的视频");
                    return;
                }
                // With source 2 the question carries "N" and the video's section code; for any
                // other source both extra fields are empty strings.
                popQuestion.questionShow(VideoDetailsActivity.this.info.getSubjectCode(), info.getVideoId(), VideoDetailsActivity.this.info.getTcId(), "Video", source == 2 ? "N" : "", source == 2 ? info.getSectionCode() : "");
                break;

        }
    }

    /**
     * Discount purchase is allowed only while youhui_buy is selected, which is true only during a
     * running countdown; otherwise a plain course purchase is made by course id.
     */
    void buyVideo() {
        if (isYouHui()) {
            if (youhui_buy.isSelected()) {
                if (!isLogin()) {
                    toLogin();
                    return;
                }
                // The discount order uses the activity's own train type, course ids and activity
                // id, not those of data.
                presenter.buyTuanGou(actInfo.getTrainType(), actInfo.getTcId(), actInfo.getTccId(), actInfo.getId(), 0, new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String
                                                  data) {
                        isBuy(data);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
            } else {
                toast("优惠时间已过，无法购买");
            }
        } else {


            if (!isLogin()) {
                toLogin();
                return;
            }
            presenter.buyVideo(data.getId(), new DataCallBack<String>() {


                @Override
                public void onSuccess(String data) {
                    isBuy(data);
                }


                @Override
                public void onError(String code, String msg) {
                    toast(msg);
                }
            });
        }
    }

    /**
     * Looks up the order from the trade number returned by the buy call. A main order status of
     * "Payed" toasts success and posts pay_status true, which reloads the details through
     * onEventBusMain; any other status opens the payment screen with the displayed trade number.
     */
    void isBuy(String orderCodeOld) {
        presenter.loadOrderDetailByOldTradeNo(orderCodeOld, new DataCallBack<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo data) {
                OrderMainInfo
                        mainOrder = data.getMainOrder();
                String orderCode = mainOrder.getShowTradeNo();

                if (mainOrder.getStatus().equals("Payed")) {
                    toast("购买成功");
                    busPost("pay_status", true);
                } else {
                    Jump.jumpOrderPayActivity(activity, orderCode);
                }
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * A local record is used only at progress 100; 99 or no record falls through to online play. A
     * finished record also supplies the course name and subject code.
     */
    void startLocalPlay(int tcId, int videoId, boolean isStartPlay) {
        TorlevoDownloadInfo info = TorlevoDownInfoHelper.getInstance().query(videoId);
        if (info == null || info.getProgress() < 100) {
            startOnlinePlay(tcId, videoId, isStartPlay);
        } else {
            name.setText(info.getTcName());
            subjectCode = info.getSubjectCode();
            netWorkPlay(info, isStartPlay);
        }
    }

    /**
     * Resolves an online video. An id of 0 shows the cover with a toast, and no network returns
     * silently. Otherwise it loads the resource, plays it when free or permitted, and else shows a
     * refusal.
     */
    void startOnlinePlay(int tcId, int videoId, boolean isStartPlay) {
        if (videoId == 0) {
            if (data != null && !TextUtils.isEmpty(data.getBannerUrl())) {
                shortcut.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                GlideTools.downloadImage(activity, data.getBannerUrl(), banner, R.drawable.loading_big_icon);
            } else {
                shortcut.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
            }
            play.setVisibility(View.VISIBLE);
            last.setVisibility(View.GONE);
            toast("暂无视频");
            return;
        }
        if (!NetUtil.isNetworkConnected(this)) return;
        presenter.loadResByVideoId(tcId, videoId, new DataCallBack<VideoDownLoadInfo>() {
            @Override
            public void onSuccess(VideoDownLoadInfo data) {
                // Wraps the response in a TorlevoDownloadInfo so online and local videos share one
                // netWorkPlay path.
                TorlevoDownloadInfo downloadInfo = new TorlevoDownloadInfo();
                downloadInfo.setVideoDetailsBean(data.getVideoDetail(), data.getCourse(), data.getRes());
                // The course name takes priority; the video's own name is shown only when no
                // course name has loaded.
                name.setText(VideoDetailsActivity.this.data == null || TextUtils.isEmpty(VideoDetailsActivity.this.data.getName()) ? data.getVideoDetail().getName() : VideoDetailsActivity.this.data.getName());
                // A free resource plays even when isPermission is false, which is how previews
                // work for users who have not bought the course.
                if (null != data.getRes() && data.getRes().isFree()) {
                    netWorkPlay(downloadInfo, isStartPlay);
                } else {
                    if (isPermission) {
                        netWorkPlay(downloadInfo, isStartPlay);
                    } else {
                        // A zero course id on the resource or a student-only course gives the
                        // student dialog; anything else offers a purchase.
                        if (downloadInfo.getTcId() == 0 || VideoDetailsActivity.this.data.isStuSpecial()) {
                            new XueYuanDialog(activity, presenter, VideoDetailsActivity.this.data.getSubjectCode()).setTitleMsg("小主，很抱歉此视频仅为学员专用").show();
                        } else {
                            new TitleDialog(activity).setMessage("未购买该课程，无法观看").setPositiveButton("立即购买", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    buyVideo();
                                }
                            }).setNegativeButton("取消").show();
                        }
                    }
                }

            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Two guards come before info is set: an empty vid shows the cover with a no-video toast, and
     * a logged-out user gets the cover plus the login screen. Only a video that passes both is
     * stored and played.
     */
    void netWorkPlay(TorlevoDownloadInfo downloadInfo, boolean isStartPlay) {
        if (TextUtils.isEmpty(downloadInfo.getVid())) {
            if (data != null && !TextUtils.isEmpty(data.getBannerUrl())) {
                shortcut.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                GlideTools.downloadImage(activity, data.getBannerUrl(), banner, R.drawable.loading_big_icon);
            } else {
                shortcut.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
            }
            play.setVisibility(View.VISIBLE);
            last.setVisibility(View.GONE);
            toast("暂无视频");
            return;
        }
        if (!isLogin()) {
            if (data != null && !TextUtils.isEmpty(data.getBannerUrl())) {
                shortcut.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
                GlideTools.downloadImage(activity, data.getBannerUrl(), banner, R.drawable.loading_big_icon);
            } else {
                shortcut.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
            }
            play.setVisibility(View.VISIBLE);
            last.setVisibility(View.GONE);
            toLogin();
            return;
        }
        this.info = downloadInfo;
        // Progress below 100 means the video streams, so the network prompt guards it; stop pauses
        // the player. Fully downloaded files play at once.
        if (downloadInfo.getProgress() < 100) {
            changeNetWork(NetUtil.GetNetworkType(this), "正在使用非WIFI网络播放，建议在WIFI环境下观看", "流量播放", "退出", new NetWorkListener() {
                @Override
                public void play() {
                    VideoDetailsActivity.this.play(downloadInfo.getTitle(), downloadInfo.getVideoId(), downloadInfo.getVid(), downloadInfo.getBitrate(), isStartPlay, downloadInfo.getZhangJieId());
                }

                @Override
                public void stop() {
                    torlevo.pause();
                }
            });
        } else {
            play(downloadInfo.getTitle(), downloadInfo.getVideoId(), downloadInfo.getVid(), downloadInfo.getBitrate(), isStartPlay, downloadInfo.getZhangJieId());
        }
    }

    void play(String title, int videoId, String vid, int bitrate, boolean isStartPlay, int zhangJieId) {
        // When switching from a video that is already playing, its log and flow are written first
        // so they are booked to the old videoId before it is overwritten below.
        if (torlevo.isInPlaybackState()) {
            saveLog();
            uploadFlowWater();
            startFlowWate();
        }
        this.videoId = videoId;
        // The new video id is posted under the video_play_success tag.
        busPost("video_play_success", videoId);
        shortcut.setVisibility(View.GONE);
        play.setVisibility(View.GONE);
        banner.setVisibility(View.GONE);
        shortView.setVisibility(View.GONE);
        torlevo.setVisibility(View.VISIBLE);
        getBaseToolBar().setVisibility(View.GONE);
        // Syncs position with the video now playing so nextPlay advances from the right leaf; an
        // id missing from videoIds leaves position unchanged.
        if (videoIds.size() > 0) {
            for (int i = 0; i < videoIds.size(); i++) {
                if (videoId == videoIds.get(i).getVideoId()) {
                    position = i;
                    break;
                }
            }
        }
        // Records study progress for this course and chapter before playback starts.
        presenter.saveStudyPlan("VideoCourse",tcId,zhangJieId);
        // A watch-log id is fetched first, and only its OnPlay callback goes on to the watch point
        // and playback, so logs always have an id.
        saveUpload.getLogId(source, tcId, planId, videoId, new RecordSaveUpload.OnPlayListener() {
            @Override
            public void OnPlay() {
                loadStuWatchPoint(title, videoId, vid, bitrate, isStartPlay);
            }
        });


    }

    void loadStuWatchPoint(String title, int videoId, String vid, int bitrate, boolean isStartPlay) {
        saveUpload.loadStuWatchPoint(source, tcId, planId, videoId, new DataCallBack<Integer>() {
            @Override
            public void onSuccess(final Integer data) {
                // The watch point arrives in seconds and the player takes milliseconds, so 75
                // becomes 75000.
                torlevo.play(title, vid, bitrate, isStartPlay, false, data * 1000);

            }

            @Override
            public void onError(String code, String msg) {
                // If the watch point can't be loaded, playback still starts, using the overload
                // without a start position.
                torlevo.play(title, vid, bitrate, isStartPlay);
            }
        });
    }

    /**
     * Restarts flow counting; every upload in this class is followed by this call.
     */
    private void startFlowWate() {
        saveUpload.startFlowWate();
    }

    private void uploadFlowWater() {
        // Player position is in milliseconds and flow is sent in whole seconds, so 90500 ms is
        // sent as 90.
        int flow = torlevo.getVideoView().getCurrentPosition() / 1000;
        saveUpload.uploadFlowWater(source, tcId, planId, videoId, flow);
    }

    void saveLog() {
        // Same seconds conversion as the flow upload, sent as a log refresh for the current
        // source, course, plan and video.
        int flow = torlevo.getVideoView().getCurrentPosition() / 1000;
        saveUpload.uploadlogRefresh(source, tcId, planId, videoId, flow);
    }

    private void startLog() {
        saveUpload.startLogRefresh();
    }


    @Override
    protected void onDestroy() {
        // The watch log and flow are flushed while the player still holds its position.
        // torlevo.destroy comes after, and saveUpload is cleared only after its own destroy.
        saveLog();
        uploadFlowWater();
        startFlowWate();
        // Stops the countdown timer and dismisses the next-video dialog so no tick or auto-play
        // runs on a destroyed screen.
        clearNext();
        torlevo.destroy();
        saveUpload.destroy();
        saveUpload = null;
        // After the local flush, the background upload service is started with this context.
        InitIntentService.startUpload(this);
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait keeps the player at wrap height with the course content below; landscape gives
        // the player the whole screen and hides content.
        if (ScreenUtils.isPortrait(this)) {
            torlevo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            content.setVisibility(View.VISIBLE);
        } else {
            torlevo.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            content.setVisibility(View.GONE);
        }
    }

    @Override
    public void toolBack() {
        // The screen is left only when torlevo.finish() returns true.
        if (torlevo.finish()) {
            super.toolBack();
        }
    }


    /**
     * Gate for streaming and downloads. The cellular flag or WIFI calls play() at once. The
     * no-connection type shows a dialog with only the stop button. Any other type asks the user
     * first, and accepting sets the flag so later calls skip the prompt.
     */
    void changeNetWork(String netType, String message, String play, String stop, NetWorkListener linstener) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Constant.canNewFlow is set true at the accept button below and never reset in this
        // class, so one consent covers every later check.
        if (Constant.canNewFlow) {
            linstener.play();
            return;
        }
        if (netType.equals("WIFI")) {
            linstener.play();
        } else if (netType.equals("未连接")) {
            dialog = new TitleDialog(activity).setMessage("暂无网络。。").setNegativeButton(stop, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int which) {
                    linstener.stop();
                }
            });
            dialog.show();
        } else {
            dialog = new TitleDialog(activity).setMessage(message).setNegativeButton(stop, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int which) {
                    linstener.stop();

                }
            }).setPositiveButton(play, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int which) {
                    Constant.canNewFlow = true;
                    linstener.play();
                }
            });

            dialog.show();
        }
    }

    /**
     * Dispatches event bus tags: catalog picks play a video, login and paid orders reload course
     * details, network changes re-check streaming, and catalog lists rebuild the auto-advance
     * order.
     */
    @Override
    public void onEventBusMain(EvenBusInfo info) {
        if (info.isTag("video_play")) {
            if (!isLogin()) {
                Jump.jumpLoginActivity(this);
                return;
            }
            // Catalog picks carry a VideoCatalogInfo; its own tcId and videoId are played and
            // started right away.
            VideoCatalogInfo catalogInfo = (VideoCatalogInfo) info.getData();
            startLocalPlay(catalogInfo.getTcId(), catalogInfo.getVideoId(), true);
        } else if (info.isTag("login_success")) {
            loadVideoCourseDetails();
        } else if (info.isTag("pay_status")) {
            // pay_status carries a boolean, and only true triggers a reload.
            boolean flag = (boolean) info.getData();
            if (flag) {
                loadVideoCourseDetails();
            }
        } else if (info.isTag("NetWorkChange") && !isFinishing() && torlevo != null && !torlevo.isLocalPlay() && torlevo.isInPlaybackState()) {
            final String netType = (String) info.getData();
            torlevo.pause();
            changeNetWork(netType, "正在使用非WIFI网络播放，建议在WIFI环境下观看", "流量播放", "退出", new NetWorkListener() {
                @Override
                public void play() {
                    torlevo.resume();
                }

                @Override
                public void stop() {

                }
            });
        } else if (info.isTag("video_catalog")) {
            // Catalog events carry the whole tree; it is stored as is and flattened into videoIds.
            ArrayList<VideoCatalogInfo> videoCatalogInfos = (ArrayList<VideoCatalogInfo>) info.getData();
            this.videoCatalogInfos = videoCatalogInfos
            ;
            // Cleared first so a repeated catalog event rebuilds the leaf list instead of
            // appending to it; an empty or null tree leaves it empty.
            videoIds.clear();
            if (null == videoCatalogInfos || videoCatalogInfos.size() == 0) {

            } else {
                getVideoIds(this.videoCatalogInfos);
                if (videoIds.size() > 0) {
                    // With no current video the first leaf becomes current at position 0.
                    // Otherwise position is matched to the leaf with the same id.
                    if (videoId == 0) {
                        position = 0;
                        videoId = videoIds.get(0).getVideoId();
                    } else {
                        for (int i = 0; i < videoIds.size(); i++) {
                            if (videoId == videoIds.get(i).getVideoId()) {
                                position = i;
                                break;
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Last catalog tree received; null until the first video_catalog event.
     */
    ArrayList<VideoCatalogInfo> videoCatalogInfos;
    /**
     * Flat playback order of catalog leaves, in depth-first order; nextPlay steps through it and
     * wraps to the start.
     */
    ArrayList<VideoCatalogInfo> videoIds = new ArrayList<>();

    /**
     * Appends to videoIds without clearing it, so callers must clear it first. A tree of two
     * chapters with 3 and 2 videos adds 5 entries, chapter by chapter.
     */
    void getVideoIds(ArrayList<VideoCatalogInfo> videoCatalogInfos) {
        ListIterator<VideoCatalogInfo> it = videoCatalogInfos.listIterator();//递归收集目录中所有没有子节点的视频
        while (it.hasNext()) {
            VideoCatalogInfo videoCatalogInfo = it.next();
            if (videoCatalogInfo.getChildren().size() == 0) {
                videoIds.add(videoCatalogInfo);
            } else {
                getVideoIds(videoCatalogInfo.getChildren());
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_video_detail;
    }


    /**
     * Builds the two tab fragments from the activity's current fields each time a fragment is
     * needed.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Every fragment gets "live" false, and each tab adds its own keys: the catalog tab
            // gets course, subject, current video and permission, and the introduction tab gets
            // course, permission and remark.
            Fragment fragment = new Fragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("live", false);
            switch (position) {
                case 0:
                    fragment = new VideoCatalogFragment();
                    bundle.putInt("tcId", tcId);
                    bundle.putString("subjectCode", subjectCode);
                    bundle.putInt("videoId", videoId);
                    bundle.putBoolean("isPermission", isPermission);
                    break;
                case 1:
                    fragment = new VideoIntroduceFragment();
                    bundle.putInt("tcId", tcId);
                    bundle.putBoolean("isPermission", isPermission);
                    bundle.putString("remark", remark);
                    break;
                default:
                    // Positions beyond the two tabs return a bare Fragment with no arguments.
                    return new Fragment();
            }
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // Page count follows the tabs, which init fixes at 2.
            return tablayout.getTabCount();
        }
    }


    @Override
    public void onResult(SHARE_MEDIA share_media) {
        toast("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        toast(throwable.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        toast("分享取消");
    }

    /**
     * Share start needs no feedback, so this is left empty.
     */
    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void toolRight() {
        // The toolbar's right action opens the share popup built in init.
        popShare.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the question popup can handle results meant for it.
        popQuestion.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Length of the next-video countdown passed to TimerUtil, with 10 remaining ticks; nextString
     * shows the remaining total each tick.
     */
    private int timeNumber = 10;
    private String nextString = "%s秒后自动播放下一节";

    /**
     * Runs the countdown on the computation scheduler, so both callbacks hop to the UI thread
     * before touching views.
     */
    private void startCountDownTimer() {
        timerUtil.down(timeNumber, Schedulers.computation(), new TimerUtil.OnTimeElapseListener() {
            @Override
            public void onChanged(int hours, int minutes, int seconds, final int total) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Ticks can arrive after the screen starts closing, so no dialog is built
                        // or shown then.
                        if (isFinishing() || isDestroyed()) return;
                        // The dialog is built once per countdown; later ticks only rewrite its
                        // message, e.g. 10, 9, 8 seconds.
                        if (nextDialog == null) {
                            nextDialog = new TitleDialog(activity).setMessage(String.format(nextString, total)).setPositiveButton("播放", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    nextPlay();
                                    clearNext();
                                }
                            }).setNegativeButton("重新播放", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface di, int which) {
                                    // Replay stops the countdown, seeks to the start and replays
                                    // from info, which also writes the finished video's log again
                                    // through play.
                                    clearNext();
                                    torlevo.seekTo(0);
                                    play(info.getTitle(), info.getVideoId(), info.getVid(), info.getBitrate(), true, info.getZhangJieId());
                                }
                            });
                            // Dismissing the dialog in any way cancels the countdown and clears
                            // the reference.
                            nextDialog.setDismissListener(new BaseDialog.OnBaseDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    clearNext();
                                }
                            });
                            // A tap outside the dialog can't dismiss it, so the countdown can only
                            // be ended by the buttons or by reaching zero.
                            nextDialog.setCancelableOutside(false);
                        } else {
                            nextDialog.getMsg().setText(String.format(nextString, total));
                        }
                        if (!nextDialog.isShowing()) {
                            nextDialog.show();
                        }
                    }
                });
            }

            @Override
            public void onEnd() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // When the countdown reaches zero the next leaf plays automatically.
                        nextPlay();
                    }
                });
            }
        });
    }

    /**
     * Advances to the next catalog leaf and wraps at the end: with 5 leaves, position 4 becomes 5
     * and resets to 0. It needs a non-empty videoIds, which the size check in onCompletion
     * guarantees.
     */
    private void nextPlay() {
        torlevo.pause();
        clearNext();
        position += 1;
        if (position >= videoIds.size()) {
            position = 0;
        }
        VideoCatalogInfo videoCatalogInfo = videoIds.get(position);
        startLocalPlay(videoCatalogInfo.getTcId(), videoCatalogInfo.getVideoId(), true);
    }

    /**
     * Stops the timer, dismisses the next-video dialog if it is showing and drops the reference,
     * so the next countdown builds a fresh dialog.
     */
    private void clearNext() {
        if (timerUtil != null) {
            timerUtil.destroy();
        }
        if (nextDialog != null && nextDialog.isShowing()) {
            nextDialog.dismiss();
        }
        nextDialog = null;
    }

    /**
     * Next-video dialog of the current countdown; null when no countdown is running.
     */
    private TitleDialog nextDialog;

}
