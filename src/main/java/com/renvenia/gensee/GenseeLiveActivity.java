/*
 * Runs one live or recorded class session in a single screen. Startup asks for storage permission.
 * Open-live sources first show a countdown dialog driven by MyHandler messages, and every path
 * then goes through changeNetWork before fetching join data. startPlay obtains a watch-log id, and
 * goPlay then builds the fragments with initView and either joins the live room or resolves the
 * recording through VodSite. The genseeBean object and the doc fragments are read by the log,
 * flow-upload, evaluation and network-change code. onDestroy uploads the last position before
 * releasing the players.
 */
package com.renvenia.gensee;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.tools.DateUtil;
import com.lordebex.tools.NetUtil;
import com.renvenia.gensee.dialog.GenseeDownDialog;
import com.renvenia.gensee.fragement.ChatFragment;
import com.renvenia.gensee.fragement.DocFragment;
import com.renvenia.gensee.fragement.LiveDocFragment;
import com.renvenia.gensee.fragement.QaFragment;
import com.renvenia.gensee.fragement.VodChatFragment;
import com.renvenia.gensee.fragement.VodDocFragment;
import com.renvenia.gensee.fragement.VodQaFragment;
import com.renvenia.gensee.fragement.VoteFragment;
import com.renvenia.jiaozie.activity.jump.LoginIntercept;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.info.EvaluateInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.GenseeInfo;
import com.renvenia.jiaozie.info.GradeInfo;
import com.renvenia.jiaozie.info.LiveDiffSecondInfo;
import com.renvenia.jiaozie.info.PublicLessonInfo;
import com.renvenia.jiaozie.interfaces.NetWorkListener;
import com.renvenia.jiaozie.interfaces.OnPermissionListener;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.PermissionUtil;
import com.renvenia.jiaozie.tools.RecordSaveUpload;
import com.renvenia.jiaozie.tools.ScreenUtils;
import com.gensee.GenseeParam;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodObject;
import com.gensee.media.VODPlayer;
import com.gensee.player.Player;
import com.gensee.vod.VodSite;
import com.torlevo.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Activity that hosts the player, chat, Q&A and vote panels. Whether it uses the live set or the
 * VOD set is decided by genseeBean.isLive() when initView runs.
 */
@LoginIntercept
public class GenseeLiveActivity extends BaseActivity {
    @BindView(com.renvenia.jiaozie.R.id.viewpager)
    ViewPager pager;
    @BindView(com.renvenia.jiaozie.R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(com.renvenia.jiaozie.R.id.top_framelayout)
    View topFrameLayout;
    @BindView(com.renvenia.jiaozie.R.id.vote_framelayout)
    View vote_framelayout;
    @BindView(R.id.content)
    View content;
    @BindView(com.renvenia.jiaozie.R.id.teacher)
    View teacher;
    @BindView(com.renvenia.jiaozie.R.id.teacherDel)
    View teacherDel;
    @BindView(com.renvenia.jiaozie.R.id.teacherHead)
    ImageView teacherHead;
    @BindView(com.renvenia.jiaozie.R.id.dragChild)
    FrameLayout dragChild;
    /**
     * Screen size read once in init. Only the width is used, to derive DOC_HEIGHT.
     */
    int screenWidth;
    int screenHeight;

    /**
     * Height of the top player area. This 400 is only a default; init overwrites it with a 16:9
     * height before anything is laid out.
     */
    int DOC_HEIGHT = 400;
    /**
     * Pixel gap between the bottom of the player area and the top of the draggable teacher window.
     */
    int TEACHER_TOP = 120;
    private ChatFragment mChatFragment;
    private QaFragment mQaFragment;
    private LiveDocFragment mLiveDocFragment;
    /**
     * Second doc fragment, placed in the small teacher window. It shares mPlayer with
     * mLiveDocFragment but is built with false instead of true.
     */
    private LiveDocFragment mLiveDocFragment2;
    private VodChatFragment mVodChatFragment;
    private VodQaFragment mVodQaFragment;
    private VodDocFragment mVodDocFragment;
    private VodDocFragment mVodDocFragment2;
    /**
     * Only one of mVodPlayer and mPlayer is created, depending on isLive() at the time initView
     * runs.
     */
    private VODPlayer mVodPlayer;
    private Player mPlayer;

    /**
     * Session data taken from the intent. Its number and token are filled in later from the
     * server, and the previous-lesson path replaces it entirely.
     */
    private GenseeInfo genseeBean;
    private PopEvaluateTypeChoose pop;
    private VodSite vodSite;
    private VoteFragment mVoteFragment;
    /**
     * Makes sure the countdown dialog is opened by the first tick only. Once the dialog is
     * dismissed, later ticks keep counting without showing it again.
     */
    private boolean isFirstShow = true;

    private MyHandler handler;
    private GenseeDownDialog genseeDownDialog;
    /**
     * Message code for countdown ticks. It is an instance field, so MyHandler compares it through
     * the activity reference.
     */
    private int COUNT_DOWN = 10;
    private TitleDialog dialog;
    /**
     * Join parameters built in goPlay. They are kept so that the VodSite request and the live join
     * use the same object.
     */
    private InitParam initParam;
    RecordSaveUpload saveUpload;


    @Override
    public int getContentView() {
        return com.renvenia.jiaozie.R.layout.activity_gensee_live;
    }

    @Override
    public void init() {
        // The handler is bound to the main looper, so countdown ticks update the dialog on the UI
        // thread.
        handler = new MyHandler(getMainLooper(), this);
        saveUpload = new RecordSaveUpload(this, presenter);
        int[] normalWH = ScreenUtils.getNormalWH(this);
        screenWidth = normalWH[0];
        screenHeight = normalWH[1];
        // The integer division happens before the multiply. For example, width 1080 gives 1080/16
        // = 67, then 67*9 = 603 rather than 607.
        DOC_HEIGHT = screenWidth / 16 * 9;
        topFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DOC_HEIGHT));
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) dragChild.getLayoutParams();
        layoutParams.gravity = Gravity.RIGHT;
        // Right-aligns the teacher window and starts it TEACHER_TOP pixels below the player area.
        // With DOC_HEIGHT 603 the top margin is 723.
        layoutParams.topMargin = DOC_HEIGHT + TEACHER_TOP;
        dragChild.setLayoutParams(layoutParams);
        genseeDownDialog = new GenseeDownDialog(this, new GenseeDownDialog.OnPreviousListener() {
            @Override
            public void previous() {
                // Only train type 121 can switch to a previous lesson. For any other type this
                // button closes the screen, just like cancel.
                if (genseeBean.getTrainType() == 121) {
                    presenter.loadLastOpenLesson(genseeBean.getSubjectCode(), new DataCallBack<PublicLessonInfo>() {
                        @Override
                        public void onSuccess(PublicLessonInfo publicLessonInfo) {
                            // updateGenseeBean writes into genseeBean itself, so the past lesson's
                            // number is tested first. On failure the countdown dialog stays open and
                            // the countdown keeps running for the original lesson.
                            if (publicLessonInfo == null || TextUtils.isEmpty(publicLessonInfo.getPlayback().getNumber())) {
                                new TitleDialog(activity).setMessage("暂无往期直播").setPositiveButton("确认", null).setCancelableOutside(false).show();
                                return;
                            }
                            // The pending tick is removed before the dialog closes, so a tick
                            // already queued cannot reach zero and start the original lesson as
                            // well.
                            GenseeLiveActivity.this.removeMessages(COUNT_DOWN);
                            genseeBean = publicLessonInfo.updateGenseeBean(genseeBean);
                            genseeDownDialog.dismiss();
                            if (mVodDocFragment != null && mVodDocFragment.isPlay()) {
                                mVodDocFragment.pause();
                            }
                            // Starts the replacement lesson through the same network check as a
                            // normal start. It plays whatever genseeBean now describes.
                            netWorkPlay();
                        }

                        @Override
                        public void onError(String code, String message) {
                            toast(message);
                        }
                    });
                } else {
                    finish();
                }
            }
        }, new GenseeDownDialog.OnCancelListener() {
            @Override
            public void cancel() {
                finish();
            }
        });
        // Keeps the display on for the whole time this window is shown, not only while video
        // plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The "data" extra must be present. Every following line dereferences genseeBean without a
        // null check.
        genseeBean = getIntent().getParcelableExtra("data");
        // Guests get an id built from the current time formatted with the pattern Hms. If that
        // output is not all digits, Integer.valueOf throws NumberFormatException.
        int time = Integer.valueOf(DateUtil.DateToString(new Date(), "Hms"));
        genseeBean.setNickName(isLogin() ? user.getShowName() : "游客" + time);
        genseeBean.setUserId(isLogin() ? user.getId() : time);
        //直播间评价框
        pop = new PopEvaluateTypeChoose(this, new PopEvaluateTypeChoose.OnPopClickListener() {
            @Override
            public void onItemClick(int position, ArrayList<EvaluateInfo> evaluateList) {
                // evaluateList must hold at least four entries, in the order content, style,
                // process, effect. Fewer entries throw IndexOutOfBoundsException.
                int contentGrade = evaluateList.get(0).level;
                int styleGrade = evaluateList.get(1).level;
                int processGrade = evaluateList.get(2).level;
                int effectGrade = evaluateList.get(3).level;
                presenter.stuVideoGrade(genseeBean.getId(), Constant.SUBJECT_CHILD_CODE, "", contentGrade, styleGrade, processGrade, effectGrade, new DataCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (mVodDocFragment != null) {
                            mVodDocFragment.isEvaluate(false);
                        }
                        if (mLiveDocFragment != null) {
                            mLiveDocFragment.isEvaluate(false);
                        }
                        toast("评价成功");
                    }

                    @Override
                    public void onError(String code, String message) {
                        toast(message);
                    }
                });
            }

            @Override
            public void show() {
            }

            @Override
            public void dismiss() {

            }
        });
        // The pager is attached with no adapter yet. The adapter is only set in initView, after
        // the fragments it returns exist.
        tablayout.setSimpleViewPager(pager, new BaseTabLayout.OnSimpleListener() {
            @Override
            public void onTabSelected(Object object, int pos) {

            }
        });
        // These two tabs fix the page count. ViewPagerAdapter.getCount returns the tab count, and
        // positions 0 and 1 map to chat and Q&A.
        tablayout.addCustomTab("聊天");
        tablayout.addCustomTab("问答");
        // Open-live sources must wait for the countdown before joining, while every other source
        // goes straight to the network check. Denying the permission closes the screen.
        PermissionUtil.setWritePermission("权限提醒", "“" + getResources().getString(R.string.app_name) + "”请求使用SD卡读写权限，否则无法观看直播", this, new OnPermissionListener() {
            @Override
            public void success() {
                if (genseeBean.getSource() == Constant.GENNSEE_OPEN_LIVE || genseeBean.getSource() == Constant.NEW_OPEN_GENNSEE_LIVE) {
                    initCountDown();
                } else {
                    netWorkPlay();
                }
            }

            @Override
            public void fail() {
                finish();
            }
        });
    }

    /**
     * Routes every play request through one decision. The global canNewFlow_LIVE flag, once set,
     * skips all prompts. Wi-Fi plays at once, "未连接" shows a single leave button, and any other
     * type asks before using mobile data.
     */
    private void changeNetWork(String NetWorkType, String messge, String positive, String negative, NetWorkListener listener) {
        // Closes an earlier prompt first, so repeated network events never leave two dialogs
        // stacked.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The flag lives on Constant, so one acceptance also covers later calls and other
        // instances that read it.
        if (Constant.canNewFlow_LIVE) {
            listener.play();
        } else {
            if (NetWorkType.equals("WIFI")) {
                listener.play();
            } else {
                if (NetWorkType.equals("未连接")) {
                    // With no connection, the dialog offers only the negative button. The
                    // listener's play path cannot be reached from here.
                    dialog = new TitleDialog(activity).setMessage("暂无网络。。")
                            .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    listener.stop();
                                }
                            });
                    dialog.show();
                } else {
                    dialog = new TitleDialog(activity).setMessage(messge)
                            .setNegativeButton(negative, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    listener.stop();

                                }
                            })
                            .setPositiveButton(positive, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The flag is set before play(), so a network event raised
                                    // during play start is not prompted again.
                                    Constant.canNewFlow_LIVE = true;
                                    listener.play();
                                }
                            });
                    dialog.show();
                }
            }


        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
        // Network changes are ignored once the screen is finishing, so no prompt can appear over a
        // closing window.
        if (evenBusInfo.isTag("NetWorkChange") && !isFinishing()) {
            String netWorkType = (String) evenBusInfo.getData();
            // Playback is paused before asking about mobile data. Choosing to continue calls
            // onResume directly to pick it up again.
            if (mVodDocFragment != null && mVodDocFragment.isPlay()) {
                mVodDocFragment.pause();
                changeNetWork(netWorkType, "正在使用非WIFI网络播放，建议在WIFI环境下观看", "流量播放", "退出", new NetWorkListener() {
                    @Override
                    public void play() {
                        onResume();
                    }

                    @Override
                    public void stop() {
                        finish();
                    }
                });
            }
            // Live playback is not paused while the prompt shows. The empty play() callback just
            // lets the session continue.
            if (mLiveDocFragment != null && mLiveDocFragment.isJoinSuccess()) {
                changeNetWork(netWorkType, "请注意！您正在使用流量观看直播！", "继续", "退出", new NetWorkListener() {
                    @Override
                    public void play() {
                    }

                    @Override
                    public void stop() {
                        finish();
                    }
                });
            }


        } else if (evenBusInfo.isTag("live_window_change")) {
            // Re-broadcasts the opposite of the current Constant.LIVE_WINDOW_MAIN_DOC value. This
            // method never changes the flag itself.
            busPost("live_window_main_doc", !Constant.LIVE_WINDOW_MAIN_DOC);
        }
    }


    /**
     * Copies the shared join fields from the parameter. The live/VOD branch is chosen from
     * genseeBean, which is the same object in the only call.
     */
    private InitParam getInitParam(GenseeParam genseeParam) {
        InitParam initParam = new InitParam();
        initParam.setDomain(Constant.GENNSEE_DOMAIN());
        initParam.setNumber(genseeParam.getNumber());
        initParam.setLoginAccount(genseeParam.getLoginAccount());
        initParam.setLoginPwd(genseeParam.getLoginPwd());
        initParam.setNickName(genseeParam.getNickName());
        initParam.setServiceType(genseeParam.getServiceType());
        if (genseeBean.isLive()) {
            initParam.setJoinPwd(genseeParam.getPwd());
            initParam.setUserId(genseeParam.getUserId());
        } else {
            // Recordings go through a fixed VOD host instead of Constant.GENNSEE_DOMAIN(), and
            // they use the VOD password rather than the join password and user id.
            initParam.setDomain("vod.example");
            initParam.setVodPwd(genseeParam.getPwd());
        }
        return initParam;
    }

    /**
     * Null-guarded because onDestroy clears handler, while server callbacks that post ticks may
     * still arrive afterwards.
     */
    private void sendMessage(Message message) {
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    private void removeMessages(int what) {
        if (handler != null) {
            handler.removeMessages(what);
        }
    }

    /**
     * Asks the server how long until the class starts, using an endpoint chosen by train type 121,
     * and seeds the countdown with that delay.
     */
    private void initCountDown() {
        DataCallBack dataCallBack = new DataCallBack<LiveDiffSecondInfo>() {
            @Override
            public void onSuccess(LiveDiffSecondInfo data) {
                // No data posts a zero, so the handler skips the countdown and starts playback at
                // once.
                if (data == null) {
                    Message message = Message.obtain();
                    message.what = COUNT_DOWN;
                    message.obj = 0L;
                    sendMessage(message);
                    return;
                }
                if (data.getZhibo() == null) {
                    genseeDownDialog.setStartStr("未知");
                } else {
                    genseeDownDialog.setStartStr(data.getZhibo().getOpenLessonTimeStr());
                }
                Message message = Message.obtain();
                message.what = COUNT_DOWN;
                // Joining opens 600 seconds before the reported time. For example, restTime 700
                // counts down 100 seconds, and restTime 500 gives -100, which plays immediately.
                message.obj = data.getRestTime() - 600L;
                sendMessage(message);
            }

            @Override
            public void onError(String code, String message) {
                toast(message);
            }
        };
        if (genseeBean.getTrainType() == 121) {
            presenter.getLiveDiffSecond(genseeBean.getTcId(), dataCallBack);
        } else {
            presenter.getNewLiveDiffSecond(genseeBean.getTcId(), dataCallBack);
        }
    }

    /**
     * Entry point for playback after any countdown. The network check runs first, then live
     * sessions fetch join data and recordings go straight to startPlay.
     */
    private void netWorkPlay() {
        changeNetWork(NetUtil.GetNetworkType(this), "正在使用非WIFI网络播放，建议在WIFI环境下观看", "流量播放", "退出", new NetWorkListener() {
            @Override
            public void play() {
                if (genseeBean.isLive()) {
                    // Open-live sources load their room data from a different endpoint than
                    // regular live classes.
                    if (genseeBean.getSource() == Constant.GENNSEE_OPEN_LIVE || genseeBean.getSource() == Constant.NEW_OPEN_GENNSEE_LIVE) {
                        getPublicLiveData();
                    } else {
                        getLiveData();

                    }
                } else {
                    startPlay();
                }
            }

            @Override
            public void stop() {
                finish();
            }
        });

    }

    private void initView() {
        // Consumes every touch on the vote panel, so taps on an open vote never reach the views
        // behind it.
        vote_framelayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (genseeBean.isLive()) {
            // One Player instance is shared by both doc fragments and by the chat, Q&A and vote
            // fragments, so they all see the same session.
            mPlayer = new Player();
            mChatFragment = new ChatFragment();
            mQaFragment = new QaFragment();
            mLiveDocFragment = new LiveDocFragment(true, mPlayer);


            mLiveDocFragment2 = new LiveDocFragment(false, mPlayer);
            mChatFragment.setmPlayer(mPlayer);
            mQaFragment.setmPlayer(mPlayer);
            mVoteFragment = new VoteFragment();
            // The vote fragment decides when its container is shown. toolBack reads that
            // visibility to close the vote before leaving.
            mVoteFragment.setmPlayer(mPlayer, new VoteFragment.OnVisibilityListener() {
                @Override
                public void visibility(boolean visibility) {
                    if (visibility) {
                        vote_framelayout.setVisibility(View.VISIBLE);
                    } else {
                        vote_framelayout.setVisibility(View.GONE);
                    }
                }
            });
            fragmentTransaction.add(com.renvenia.jiaozie.R.id.vote_framelayout, mVoteFragment);
            mLiveDocFragment.setOnPlayListener(new DocFragment.OnPlayListener() {
                @Override
                public void play() {
                    // On play, the log refresh starts and the flow record is uploaded and
                    // restarted. On pause, the log position is saved instead of restarted.
                    startLog();
                    uploadFlowWater();
                    startFlowWate();
                }

                @Override
                public void pause() {
                    saveLog();
                    uploadFlowWater();
                    startFlowWate();
                }

                @Override
                public void exit() {
                    // The fragment's exit button uses the same staged back handling as the
                    // toolbar: landscape first, then the vote panel, then finish.
                    toolBack();
                }

                @Override
                public void evaluate() {
                    pop.show();
                }
            });

            mLiveDocFragment.setTitle(genseeBean.getStr());
            mLiveDocFragment2.setTitle(genseeBean.getStr());
            fragmentTransaction.add(com.renvenia.jiaozie.R.id.top_framelayout, mLiveDocFragment);
            fragmentTransaction.add(com.renvenia.jiaozie.R.id.teacher, mLiveDocFragment2);

        } else {
            mVodPlayer = new VODPlayer();
            mVodChatFragment = new VodChatFragment();
            mVodQaFragment = new VodQaFragment();
            mVodDocFragment = new VodDocFragment(true, mVodPlayer);
            mVodDocFragment2 = new VodDocFragment(false, mVodPlayer);


            mVodDocFragment.setOnPlayListener(new DocFragment.OnPlayListener() {
                @Override
                public void play() {
                    startLog();
                    uploadFlowWater();
                    startFlowWate();
                }

                @Override
                public void pause() {
                    saveLog();
                    uploadFlowWater();
                    startFlowWate();
                }

                @Override
                public void exit() {
                    toolBack();
                }

                @Override
                public void evaluate() {
                    pop.show();
                }
            });

            mVodDocFragment.setTitle(genseeBean.getStr());
            mVodDocFragment2.setTitle(genseeBean.getStr());
            fragmentTransaction.add(com.renvenia.jiaozie.R.id.top_framelayout, mVodDocFragment);
            fragmentTransaction.add(com.renvenia.jiaozie.R.id.teacher, mVodDocFragment2);

        }
        // State loss is allowed because this runs from network and log-id callbacks, which may
        // arrive after the activity has saved its state.
        fragmentTransaction.commitAllowingStateLoss();
        // The adapter is set only after the fragments above are created. Otherwise getItem would
        // hand null fragments to the pager.
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        // Keeps every tab page alive, so chat and Q&A keep receiving messages while hidden.
        pager.setOffscreenPageLimit(tablayout.getTabCount());
    }


    private void getPublicLiveData() {
        DataCallBack dataCallBack = new DataCallBack<GenseeInfo>() {
            @Override
            public void onSuccess(GenseeInfo genseeInfo) {
                // Both the room number and the passport are required. A missing one shows a
                // message and leaves the screen without a player.
                if (genseeInfo == null || TextUtils.isEmpty(genseeInfo.getThirdNo()) || TextUtils.isEmpty(genseeInfo.getPassport())) {
                    toast("直播不存在");
                } else {
                    // The room number and passport are written into genseeBean before startPlay,
                    // because getInitParam reads them from there.
                    genseeBean.setNumber(genseeInfo.getThirdNo());
                    genseeBean.setToken(genseeInfo.getPassport());
                    startPlay();
                }

            }

            @Override
            public void onError(String code, String message) {
                toast(message);

            }
        };
        if (genseeBean.getTrainType() == 121) {
            presenter.loadOpenLive(genseeBean.getTcId(), dataCallBack);
        } else {
            presenter.loadNewOpenLive(genseeBean.getTcId(), dataCallBack);
        }
    }

    private void getLiveData() {
        // Regular live classes use a single endpoint. Apart from that they go through the same
        // checks and steps as getPublicLiveData.
        presenter.loadLive(genseeBean.getTcId(), new DataCallBack<GenseeInfo>() {
            @Override
            public void onSuccess(GenseeInfo genseeInfo) {
                if (genseeInfo == null || TextUtils.isEmpty(genseeInfo.getThirdNo()) || TextUtils.isEmpty(genseeInfo.getPassport())) {
                    toast("直播不存在");
                    return;
                }
                genseeBean.setNumber(genseeInfo.getThirdNo());
                genseeBean.setToken(genseeInfo.getPassport());
                startPlay();
            }

            @Override
            public void onError(String code, String message) {
                toast(message);

            }
        });
    }


    private void startPlay() {
        // Server callbacks can arrive after the user has left. Past this guard, nothing would
        // touch views or players of a finished activity.
        if (isDestroyed() || isFinishing()) return;
        // A watch-log id must exist before the player is built. goPlay runs only from the OnPlay
        // callback.
        saveUpload.getLogId(genseeBean.getSource(), genseeBean.getTcId(), genseeBean.getPlanId(),genseeBean.getId(),  new RecordSaveUpload.OnPlayListener() {
            @Override
            public void OnPlay() {
                goPlay();
            }
        });
    }

    private void startFlowWate() {
        saveUpload.startFlowWate();
    }

    private void uploadFlowWater() {
        // nothing was played yet (e.g. left during the countdown)
        if (genseeBean.isLive() ? mLiveDocFragment == null : mVodDocFragment == null) return;
        int pos;
        if (genseeBean.isLive()) {
            // Duration is in milliseconds and is sent in whole seconds. For example, 125400 ms is
            // sent as 125.
            pos = mLiveDocFragment.getDuration() / 1000;
        } else {
            pos = mVodDocFragment.getDuration() / 1000;
        }
        saveUpload.uploadFlowWater(genseeBean.getSource(), genseeBean.getTcId(), genseeBean.getPlanId(), genseeBean.getId(), pos);
    }

    private void saveLog() {
        // nothing was played yet (e.g. left during the countdown)
        if (genseeBean.isLive() ? mLiveDocFragment == null : mVodDocFragment == null) return;
        int pos;
        if (genseeBean.isLive()) {
            pos = mLiveDocFragment.getDuration() / 1000;
        } else {
            pos = mVodDocFragment.getDuration() / 1000;
        }
        // Same position calculation as uploadFlowWater, but saved through the log-refresh record
        // instead of the flow record.
        saveUpload.uploadlogRefresh(genseeBean.getSource(), genseeBean.getTcId(), genseeBean.getPlanId(), genseeBean.getId(), pos);
    }

    private void startLog() {
        saveUpload.startLogRefresh();
    }

    private void goPlay() {
        showLoading();
        // Checked again because goPlay is reached asynchronously from getLogId.
        if (isDestroyed() || isFinishing()) return;
        initView();
        // Logged-in users see the evaluate entry only when the server says they have not graded
        // yet, and a failed lookup hides it. Guests always see it.
        if (isLogin()) {
            presenter.stuVideoGradeLoadlog(genseeBean.getId(), Constant.SUBJECT_CHILD_CODE, "", new DataCallBack<GradeInfo>() {
                @Override
                public void onSuccess(GradeInfo gradeInfo) {
                    if (mVodDocFragment != null) {
                        mVodDocFragment.isEvaluate(!gradeInfo.isAppraised());
                    }
                    if (mLiveDocFragment != null) {
                        mLiveDocFragment.isEvaluate(!gradeInfo.isAppraised());
                    }
                }

                @Override
                public void onError(String code, String message) {
                    if (mVodDocFragment != null) {
                        mVodDocFragment.isEvaluate(false);
                    }
                    if (mLiveDocFragment != null) {
                        mLiveDocFragment.isEvaluate(false);
                    }
                }
            });
        } else {
            if (mVodDocFragment != null) {
                mVodDocFragment.isEvaluate(true);
            }
            if (mLiveDocFragment != null) {
                mLiveDocFragment.isEvaluate(true);
            }
        }

        // Built after initView, from genseeBean as it is now, so a previous-lesson switch joins
        // the new number.
        initParam = getInitParam(genseeBean);
        if (genseeBean.isLive()) {
            mLiveDocFragment.setTitle(genseeBean.getStr());
            mLiveDocFragment.join(initParam);
        } else {
            mVodDocFragment.setTitle(genseeBean.getStr());
            // VodSite is initialised on every goPlay. The recording is resolved asynchronously,
            // and onVodObject receives the play parameter.
            VodSite.init(this, null);
            vodSite = new VodSite(this);
            vodSite.setVodListener(new VodSite.OnVodListener() {
                @Override
                public void onVodObject(final String vodParam) {
                    // The VodSite callback is moved to the UI thread before any fragment is
                    // touched.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // onDestroy nulls saveUpload. A late callback stops here, so a closed
                            // screen does not start playback.
                            if (saveUpload == null) return;
                            saveUpload.loadStuWatchPoint(genseeBean.getSource(), genseeBean.getTcId(), genseeBean.getPlanId(), genseeBean.getId(), new DataCallBack<Integer>() {
                                @Override
                                public void onSuccess(Integer data) {
                                    // Resumes from the stored watch point. On error the recording
                                    // starts from 0, and chat and Q&A start either way.
                                    mVodDocFragment.play(vodParam, "", data);
                                    mVodChatFragment.play(vodSite, vodParam);
                                    mVodQaFragment.play(vodSite, vodParam);
                                }

                                @Override
                                public void onError(String code, String message) {
                                    mVodDocFragment.play(vodParam, "", 0);
                                    mVodChatFragment.play(vodSite, vodParam);
                                    mVodQaFragment.play(vodSite, vodParam);
                                }
                            });
                        }
                    });
                }

                @Override
                public void onVodDetail(VodObject vodObject) {

                }

                @Override
                public void onChatHistory(String s, List<ChatMsg> list, int i, boolean b) {
                    mVodChatFragment.onChatHistory(s, list, i, b);
                }

                @Override
                public void onQaHistory(String s, List<QAMsg> list, int i, boolean b) {
                    mVodQaFragment.onQaHistory(s, list, i, b);
                }

                @Override
                public void onVodErr(int i) {
                    String msg;
                    // Known VodSite error codes map to fixed messages. Any other code toasts an
                    // empty string.
                    switch (i) {
                        case -201:
                            msg = "请先调用getVodObject";
                            break;
                        case -108:
                            msg = "第三方认证失败";
                            break;
                        case -107:
                            msg = "请检查参数";
                            break;
                        case -106:
                            msg = "请检查填写的serviceType";
                            break;
                        case -105:
                            msg = "数据过期";
                            break;
                        case -104:
                            msg = "无网络请检查网络连接";
                            break;
                        case -103:
                            msg = "站点不可用";
                            break;
                        case -102:
                            msg = "未知错误";
                            break;
                        case -101:
                            msg = "超时";
                            break;
                        case -100:
                            msg = "domain 不正确";
                            break;

                        case 14:
                            msg = "点播初始化失败";
                            break;
                        case 15:
                            msg = "点播编号不存在或点播不存在";
                            break;
                        case 16:
                            msg = "点播密码错误";
                            break;
                        case 17:
                            msg = "登录帐号或登录密码错误";
                            break;
                        case 18:
                            msg = "不支持移动设备";
                            break;
                        case 19:
                            msg = "直播回放不存在";
                            break;
                        default:
                            msg = "";

                    }

                    toast(msg);
                }
            });
            vodSite.getVodObject(initParam);
        }

        // When the login timer fires, the callback pauses every existing player. The isLogin
        // argument is ignored.
        loginTimer(new LoginTimerCall() {
            @Override
            public void login(boolean isLogin) {
                pausePlayer();
            }
        });
    }

    @OnClick({com.renvenia.jiaozie.R.id.teacherHead, com.renvenia.jiaozie.R.id.teacherDel})
    public void onClick(View view) {
        int id = view.getId();
        // Hiding the teacher window leaves the head icon visible, so the user can reopen it.
        if (id == com.renvenia.jiaozie.R.id.teacherDel) {// 关闭老师
            teacherHead.setVisibility(View.VISIBLE);
            teacherDel.setVisibility(View.GONE);
            teacher.setVisibility(View.GONE);
        } else if (id == com.renvenia.jiaozie.R.id.teacherHead) {// 开启老师
            teacherHead.setVisibility(View.GONE);
            teacherDel.setVisibility(View.VISIBLE);
            teacher.setVisibility(View.VISIBLE);
        } else if (id == com.renvenia.jiaozie.R.id.evaluate) {
            pop.show();
        }

    }

    /**
     * Asks before leaving and keeps the dialog up on outside taps, so an accidental touch does not
     * close the session.
     */
    private void dialogLeave() {
        new TitleDialog(this)
                .setTitle("提示").setMessage("确定离开")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton("取消", null).setCancelableOutside(false).show();
    }

    /**
     * Serves the tab pages from fragments that initView has already built. The live/VOD choice is
     * made per call from genseeBean.
     */
    private class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    if (genseeBean.isLive()) {
                        fragment = mChatFragment;
                    } else {
                        fragment = mVodChatFragment;
                    }
                    break;
                case 1:
                    if (genseeBean.isLive()) {
                        fragment = mQaFragment;
                    } else {
                        fragment = mVodQaFragment;
                    }
                    break;
                default:
                    // Any position beyond the two tabs gets an empty Fragment rather than null.
                    fragment = new Fragment();
                    break;
            }
            return fragment;

        }

        @Override
        public int getCount() {
            return tablayout.getTabCount();
        }

    }

    /**
     * 监听屏幕旋转
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ScreenUtils.reSetStatusBar(this);
        // Landscape hides chat, Q&A and the teacher window and lets the player fill the screen.
        // Portrait restores the 16:9 height computed in init.
        if (ScreenUtils.isLandscape(this)) {
            content.setVisibility(View.GONE);
            dragChild.setVisibility(View.GONE);
            topFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            dragChild.setVisibility(View.VISIBLE);
            content.setVisibility(View.VISIBLE);
            topFrameLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DOC_HEIGHT));

        }
    }

    @Override
    public void toolBack() {
        // Back is staged: landscape returns to portrait, an open vote is closed, and only then
        // does the screen finish.
        if (ScreenUtils.isLandscape(this)) {
            ScreenUtils.setPortrait(this);
        } else {
            if (vote_framelayout.getVisibility() == View.VISIBLE) {
                vote_framelayout.setVisibility(View.GONE);
            } else {
                finish();
            }
        }


    }

    @Override
    protected void onDestroy() {
        // The last position is read from the doc fragments, so both uploads must happen before
        // releasePlayer.
        uploadFlowWater();
        saveLog();
        releasePlayer();
        removeMessages(COUNT_DOWN);
        // Clears any pending countdown tick, then nulls the handler so sendMessage and
        // removeMessages do nothing afterwards.
        handler.removeCallbacksAndMessages(null);
        handler = null;
        saveUpload.destroy();
        // Nulled after destroy. The VodSite callback checks this field before starting playback.
        saveUpload = null;
        super.onDestroy();
    }

    /**
     * Live uses pauseDoc and VOD uses pause. Null checks cover whichever mode was never built.
     */
    private void pausePlayer() {
        if (mLiveDocFragment != null) {
            mLiveDocFragment.pauseDoc();
        }
        if (mVodDocFragment != null) {
            mVodDocFragment.pause();
        }
    }

    private void releasePlayer() {
        if (mLiveDocFragment != null) {
            mLiveDocFragment.release();
        }
        if (mVodDocFragment != null) {
            mVodDocFragment.release();
        }
    }

    /**
     * Holds the activity only weakly, so queued one-second ticks do not keep a closed screen in
     * memory.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<GenseeLiveActivity> weakReference;

        public MyHandler(Looper myLooper, GenseeLiveActivity activity) {
            super(myLooper);
            weakReference = new WeakReference<GenseeLiveActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GenseeLiveActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }
            // msg.obj must be a Long. It holds the seconds left and is cast back without a type
            // check.
            if (msg.what == activity.COUNT_DOWN) {
                long value = (long) msg.obj;
                // At zero or below, the dialog closes and playback starts through the network
                // check. No further tick is posted.
                if (value <= 0) {
                    activity.genseeDownDialog.dismiss();
                    activity.netWorkPlay();

                } else {
                    int sum = 24 * 60 * 60;
                    // Splits the seconds into units. For example, 90061 gives 1 day, leaving 3661,
                    // then 1 hour, leaving 61, then 1 minute and 1 second, shown as "1天1小时1分1秒".
                    int days = (int) (value / (24 * 60 * 60));
                    long rest = value - days * sum;
                    int hours = (int) (rest / (60 * 60));
                    rest = rest - hours * 60 * 60;
                    int minutes = (int) (rest / (60));
                    rest = rest - minutes * 60;
                    long s = rest;

                    if (activity.genseeDownDialog != null && activity.genseeDownDialog.isShowing()) {
                        activity.genseeDownDialog.setEndStr(String.format("%1$s天%2$s小时%3$s分%4$s秒", days, hours, minutes, s));
                    } else {
                        // The dialog is opened only on the first tick. After the user dismisses
                        // it, later ticks keep counting without reopening it.
                        if (activity.isFirstShow) {
                            activity.genseeDownDialog.setEndStr(String.format("%1$s天%2$s小时%3$s分%4$s秒", days, hours, minutes, s)).show();
                        }
                        activity.isFirstShow = false;
                    }
                    value -= 1;
                    Message message = Message.obtain();
                    message.what = activity.COUNT_DOWN;
                    message.obj = value;
                    // Each tick schedules the next one a second later with the value minus one.
                    // Removing COUNT_DOWN messages stops the chain.
                    sendMessageDelayed(message, 1000);
                }
            } else {
                // A message with any other code only closes the countdown dialog if it is showing.
                if (activity.genseeDownDialog != null && activity.genseeDownDialog.isShowing()) {
                    activity.genseeDownDialog.dismiss();
                }
            }


        }
    }


}
