/*
 * Runs a live session inside a document fragment. It joins the shared Player with an InitParam and
 * receives the player's callbacks as its OnPlayListener, turning them into toasts, dialogs or
 * messages to MyHandler. MyHandler runs on the main looper and holds the fragment only weakly, so
 * UI changes from callbacks happen on the UI thread. A join result of 6 sets joinSuccess and
 * starts onPlayListener, and a result of 11 schedules a leave-and-rejoin ten seconds later. Roll
 * calls run as a once-per-second countdown dialog on the handler, and release() clears pending
 * work before it leaves and frees the player.
 */
package com.renvenia.gensee.fragement;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import butterknife.OnClick;

import com.lordebex.tools.LogManager;
import com.renvenia.gensee.dialog.LiveNetDialog;
import com.renvenia.gensee.dialog.TrafficStatsDialog;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.InitParam;
import com.gensee.entity.LiveInfo;
import com.gensee.entity.PayInfo;
import com.gensee.entity.PingEntity;
import com.gensee.entity.RewardResult;
import com.gensee.player.Player;
import com.gensee.routine.UserInfo;
import com.gensee.taskret.OnTaskRet;

import java.lang.ref.WeakReference;
import java.util.List;

public class LiveDocFragment extends DocFragment implements com.gensee.player.OnPlayListener {
    private LiveNetDialog liveNetDialog;
    private MyHandler mHandler;
    /**
     * Message codes for MyHandler; the HANDlER interface at the end repeats the same values with
     * descriptions, but the handler switches on these private constants.
     */
    private final static int USERINCREASE = 1;
    private final static int USERDECREASE = 2;
    private final static int USERUPDATE = 3;
    private final static int SUCCESSJOIN = 4;
    private final static int SUCCESSLEAVE = 5;
    private final static int CACHING = 6;
    private final static int CACHING_END = 7;
    private final static int RECONNECTING = 8;
    private final static int ROLLCALL = 9;

    /**
     * Kept so that init() and the delayed rejoin runnable can reuse the parameters last passed to
     * join().
     */
    private InitParam initParam;
    /**
     * join() resets this to false, and only MyHandler sets it to true, on the main thread, when it
     * handles SUCCESSJOIN; init() checks it so a joined session is not joined again.
     */
    private boolean joinSuccess;
    private int nOpenMicVideoType = 0;
    private int inviteMediaType;
    /**
     * Created on the first roll-call tick and never set back to null, so later roll calls reuse
     * and update the same dialog.
     */
    private TitleDialog rollDialog;

    public LiveDocFragment() {
    }

    public LiveDocFragment(boolean isMainView, Player player) {
        super(isMainView);
        this.mPlayer = player;
        init();
    }

    @Override
    void init() {
        mHandler = new MyHandler(Looper.getMainLooper(), this);
        // When init() runs from the constructor the fragment is not yet added, so that call only
        // creates the handler. Only the main view joins automatically, and only when join() has
        // stored parameters and no join has succeeded yet.
        if (isAdded() && mPlayer != null) {
            liveNetDialog = new LiveNetDialog(getActivity(), mPlayer);
            if (isMainView && initParam != null && !joinSuccess) {
                mPlayer.join(getActivity().getApplicationContext(), initParam, this);
            }
        }
    }

    @Override
    void startPlay() {
    }

    @Override
    boolean isLive() {
        return true;
    }


    /**
     * Bound through LiveDocFragment_ViewBinding. netline selects the player's current line in the
     * line dialog and shows it, and netSpeed opens a new traffic statistics dialog on every tap.
     */
    @OnClick({R.id.netline, R.id.netSpeed})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.netline:
                liveNetDialog.setIdcId();
                liveNetDialog.show();
                break;
            case R.id.netSpeed:
                TrafficStatsDialog TrafficStatsDialog = new TrafficStatsDialog(getActivity());
                TrafficStatsDialog.show();
                break;
        }
    }

    @Override
    void seekTo(int position) {
    }

    public void resume() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses and drops the line dialog; the player itself is only left and freed through
        // release().
        if (liveNetDialog != null) {
            liveNetDialog.dismiss();
        }
        liveNetDialog = null;
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        // Handles the event that onIdcList() posts. A non-null list refreshes the line dialog's
        // entries, and a null payload selects the current line and shows the dialog. Nothing
        // happens if the dialog was never created or the fragment is detached.
        super.onEventBusMain(info);
        if (liveNetDialog != null) {
            if (info.isTag("onIdcList") && isAdded()) {
                if (info.getData() != null) {
                    // Unchecked cast; under this tag the payload is the player's List<PingEntity>,
                    // passed on by onIdcList().
                    List<PingEntity> pingEntity = (List<PingEntity>) info.getData();
                    liveNetDialog.setNewDatas(pingEntity);
                } else {
                    liveNetDialog.setIdcId();
                    liveNetDialog.show();
                }
            }
        }
    }

    private void dialog() {
        // Shows the single-device login message. Its only button finishes the host activity, and
        // tapping outside does not close it.
        new TitleDialog(getActivity()).setMessage("一个账号同时只能在一个终端（PC、手机、iPad等）登录。" + "\n" +
                "您的账号已经在其他终端登录，请先从其他终端退出，然后再在本终端重新登录进入课堂。").setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                getActivity().finish();
            }
        }).setCancelableOutside(false).show();
    }

    /**
     * Retry for a session that has not started yet. onJoin(11) posts this with a ten-second delay,
     * and it leaves, then joins again with the stored initParam. If the answer is 11 again it is
     * posted again, which gives a retry every ten seconds until another result arrives.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            mPlayer.leave();
            join(initParam);
        }
    };

    public void join(InitParam initParam) {
        // Stores the parameters even when the join cannot start yet, so init() can join later once
        // the fragment is attached. The result comes back through onJoin().
        this.initParam = initParam;
        joinSuccess = false;
        if (isAdded() && initParam != null && getContext() != null && mPlayer != null) {
            mPlayer.join(getActivity().getApplicationContext(), initParam, this);
        }
    }

    public boolean isJoinSuccess() {
        return joinSuccess;
    }

    public void release() {
        // removeCallbacksAndMessages(null) also drops the ROLLCALL countdown ticks, which the
        // removals by code above do not cover. All of this happens before leave() and release(),
        // so no queued tick or rejoin reaches a released player.
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler.removeMessages(USERINCREASE);
            mHandler.removeMessages(USERDECREASE);
            mHandler.removeMessages(USERUPDATE);
            mHandler.removeMessages(SUCCESSJOIN);
            mHandler.removeMessages(SUCCESSLEAVE);
            mHandler.removeMessages(CACHING);
            mHandler.removeMessages(CACHING_END);
            mHandler.removeMessages(RECONNECTING);
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        if (mPlayer != null) {
            mPlayer.leave();
            mPlayer.release(getActivity());
        }
        mPlayer = null;
    }

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread posted the
     * message. Through the weak reference the fragment can be collected while messages are still
     * queued; such messages are then ignored.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<LiveDocFragment> weakReference;

        public MyHandler(Looper mainLooper, LiveDocFragment liveDocFragment) {
            super(mainLooper);
            this.weakReference = new WeakReference<>(liveDocFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final LiveDocFragment liveLivePtFragment = weakReference.get();
            if (liveLivePtFragment == null) {
                return;
            }
            switch (msg.what) {
                case USERINCREASE:
                    break;
                case USERDECREASE:
                    break;
                case USERUPDATE:
                    break;
                case SUCCESSLEAVE:
                    liveLivePtFragment.dialog();
                    break;
                case SUCCESSJOIN:
                    // Sets the flag on the main thread and tells the base class's play listener to
                    // start playback.
                    liveLivePtFragment.joinSuccess = true;
                    if (liveLivePtFragment.onPlayListener != null) {
                        liveLivePtFragment.onPlayListener.play();
                    }
                    break;
                case CACHING:
                    break;
                case CACHING_END:
                case ROLLCALL:
                    // obj holds the seconds left as an Integer, first from onRollcall() and then
                    // from each rescheduled tick.
                    final int time = (int) msg.obj;
                    // Countdown reached zero without a tap: close the dialog, stop further ticks,
                    // send rollCallAck(false), and on success show the not-signed-in message.
                    if (time <= 0) {
                        if (liveLivePtFragment.rollDialog != null) {
                            liveLivePtFragment.rollDialog.dismiss();
                        }
                        removeMessages(ROLLCALL);
                        liveLivePtFragment.mPlayer.rollCallAck(false, new OnTaskRet() {
                            @Override
                            public void onTaskRet(boolean b, int i, String s) {
                                liveLivePtFragment.toast(b ? "您本次未签到" : "操作失败");
                            }
                        });
                    } else {
                        // Built once. Its sign-in button stops the countdown by removing the
                        // pending ROLLCALL tick, then sends rollCallAck(true) and toasts the
                        // outcome.
                        if (liveLivePtFragment.rollDialog == null) {
                            liveLivePtFragment.rollDialog = new TitleDialog(liveLivePtFragment.getActivity()).setMessage("点名倒计时剩余秒数：" + time)
                                    .setPositiveButton("签到", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            removeMessages(ROLLCALL);
                                            liveLivePtFragment.mPlayer.rollCallAck(true, new OnTaskRet() {
                                                @Override
                                                public void onTaskRet(boolean b, int i, String s) {
                                                    liveLivePtFragment.toast(b ? "本次签到成功" : "操作失败");
                                                }
                                            });
                                        }
                                    });
                        }
                        if (!liveLivePtFragment.rollDialog.isShowing()) {
                            liveLivePtFragment.rollDialog.show();
                        }
                        // Rewritten on every tick, because a reused dialog still shows the number
                        // it was built with.
                        liveLivePtFragment.rollDialog.getMsg().setText("点名倒计时剩余秒数：" + time);
                        // Reschedules itself one second later with one second less. Example:
                        // onRollcall(3) shows 3, then 2 and 1 a second apart, and the tick that
                        // carries 0 takes the timeout branch above.
                        Message message = Message.obtain();
                        message.what = ROLLCALL;
                        message.obj = time - 1;
                        sendMessageDelayed(message, 1000);
                    }
                    break;
                case RECONNECTING:
                    break;
            }
        }
    }

    @Override
    public void onJoin(int i) {
        try {
            String msg = null;
            switch (i) {
                case 6:
                    mHandler.sendEmptyMessage(SUCCESSJOIN);
                    toast("加入成功");
                    return;
                case 7:
                    msg = "正在加入";
                    break;
                case 8:
                    msg = "连接失败";
                    break;
                case 10:
                    msg = "连接服务器失败";
                    break;
                case 11:
                    msg = "直播还未开始";
                    mHandler.postDelayed(runnable, 10000);
                    break;
                case 12:
                    msg = "人数已满";
                    break;
                default:
                    msg = "加入返回错误" + i;
            }
            hideLoading();
            toast(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Join, leave and update events reach the main thread as messages that carry the UserInfo;
     * MyHandler takes no action on these three codes.
     */
    @Override
    public void onUserJoin(UserInfo userInfo) {
        mHandler.sendMessage(mHandler.obtainMessage(USERINCREASE, userInfo));
    }

    @Override
    public void onUserLeave(UserInfo userInfo) {
        mHandler.sendMessage(mHandler.obtainMessage(USERDECREASE, userInfo));
    }

    @Override
    public void onUserUpdate(UserInfo userInfo) {
        mHandler.sendMessage(mHandler.obtainMessage(USERUPDATE, userInfo));
    }

    @Override
    public void onReconnecting() {
        LogManager.e("gennsee onReconnecting");
        mHandler.sendEmptyMessage(RECONNECTING);
    }

    @Override
    public void onLeave(int i) {
        String msg = null;
        switch (i) {
            case 2:
                msg = "您已被踢出直播间";
                break;
            case 14:
                msg = "一个账号同时只能在一个终端（PC、手机、iPad等）登录。" + "\n" +
                        "您的账号已经在其他终端登录，请先从其他终端退出，然后再在本终端重新登录进入课堂。";
                break;
            case 4:
                msg = "直播已经停止";
                break;
            case 1:
                msg = "您已经退出直播间";
                break;
            case 3:
                msg = "连接超时，您已经退出直播间";
                break;
            case 5:
                msg = "您已退出直播间，请检查网络、直播间等状态";
                break;

        }
        if (msg != null) {
            showErrorMsg(msg);
        }
    }

    private void showErrorMsg(final String sMsg) {
        // Uses runOnUiThread so the dialog is built on the UI thread whatever thread calls this.
        // Unlike dialog(), it has a title and does not turn off closing by an outside tap.
        this.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                new TitleDialog(getActivity()).setMessage(sMsg).setTitle("提示").setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                }).show();
            }
        });
    }


    @Override
    public void onCaching(boolean isCaching) {
        LogManager.e("gensee onCaching isCaching = " + isCaching);
    }

    @Override
    public void onVideoBegin() {
        // Hides the loading view that a successful onJoin() left showing.
        hideLoading();
    }

    @Override
    public void onVideoEnd() {
        LogManager.e("gensee onVideoEnd");
        toast("视频已停止");
    }

    @Override
    public void onAudioLevel(int i) {
    }

    @Override
    public void onCameraNotify(int i) {
    }

    @Override
    public void onDocSwitch(int i, String s) {
    }

    @Override
    public void onDoubleTeacherStatusChange(int i) {

    }

    @Override
    public void onFileShare(int i, String s, String s1) {
    }

    @Override
    public void onFileShareDl(int i, String s, String s1) {

    }

    @Override
    public void onGetUserInfo(UserInfo[] userInfos) {
    }


    @Override
    public void onGotoPay(PayInfo payInfo) {

    }

    @Override
    public void onHongbaoEnable(boolean b) {

    }

    @Override
    public void onInvite(int i, boolean b) {

    }

    @Override
    public void onLiveInfo(LiveInfo liveInfo) {

    }

    @Override
    public void onLiveText(String s, String s1) {
    }

    @Override
    public void onLottery(int i, String s) {

    }

    @Override
    public void onModuleFocus(int i) {

    }

    @Override
    public void onPageSize(int i, int i1, int i2) {

    }

    @Override
    public void onErr(int i) {
        LogManager.e("gensee onErr code = " + i);
        String msg = null;
        switch (i) {
            case -1:
                msg = "响应的数据格式不正确，检查网络或参数";
                break;
            case 0:
                msg = "编号不存在";
                break;
            case -109:
                msg = "无法连接 请检查网络";
                break;
            case -108:
                msg = "第三方认证失败";
                break;
            case -107:
                msg = "initparam参数不全";
                break;
            case -106:
                msg = "service  错误，请确认是webcast还是training";
                break;
            case -104:
                msg = "网络不可用，请检查网络连接正常后再试";
                break;
            case -103:
                msg = "站点不可用，请联系客服或相关人员";
                break;
            case -102:
                msg = "未知错误";
                break;
            case -101:
                msg = "请求超时，稍后重试";
                break;
            case -100:
                msg = "域名domain不正确";
                break;
            case 3:
                msg = "直播id不正确";
                break;
            case 4:
                msg = "口令错误";
                break;
            case 5:
                msg = "站点登录帐号或登录密码错误";
                break;
            case 6:
                msg = "直播/课堂过期";
                break;
            case 7:
                msg = "只支持web";
                break;
            case 8:
                msg = "直播间不可用";
                break;
            case 11:
                msg = "直播过期";
                break;
            case 12:
                msg = "授权不够";
                break;
            case 13:
                msg = "太早";
                break;
            default:
                msg = "错误：errCode = " + i;
        }
        hideLoading();
        if (null != msg) {
            toast(msg);
        }
    }

    @Override
    public void onThirdVote(String s) {

    }

    @Override
    public void onPublish(boolean b) {
        // Announces whether the session is now publishing or paused.
        toast(b ? "直播（上课）中" : "直播暂停（下课）");
    }

    @Override
    public void onScreenStatus(boolean b) {

    }

    @Override
    public void onSubject(String s) {
        LogManager.e("gensee onSubject subject = " + s);
    }

    @Override
    public void onVideoDataNotify() {

    }

    @Override
    public void onVideoSize(int i, int i1, boolean b) {
    }


    @Override
    public void onRedBagTip(RewardResult rewardResult) {

    }

    @Override
    public void onRewordEnable(boolean b, boolean b1) {

    }

    @Override
    public void onRosterTotal(int i) {
        LogManager.e("gensee onRosterTotal total = " + i);
    }

    @Override
    public void onPublicMsg(BroadCastMsg broadCastMsg) {
        LogManager.e("gensee 广播消息：" + broadCastMsg.getContent());
    }

    @Override
    public void onMicNotify(int i) {
        LogManager.e("gensee onMicNotify notify = " + i);
    }

    /**
     * 签到回调。
     *
     * @param time 倒计时秒数
     */
    @Override
    public void onRollcall(int time) {
        // Only starts the countdown: the value is handed to the main thread, where MyHandler shows
        // it and counts it down.
        LogManager.e("onRollcall:" + time);
        Message message = Message.obtain();
        message.what = ROLLCALL;
        message.obj = time;
        mHandler.sendMessage(message);
    }

    /**
     * 网络线路切换时数据线路列表回调
     *
     * @param list 线路列表
     */
    @Override
    public void onIdcList(List<PingEntity> list) {
        // Routed through the event bus rather than to the dialog directly, and handled in
        // onEventBusMain() under the "onIdcList" tag.
        busPost("onIdcList", list);
    }

    /**
     * Documents the handler message codes with the same values as the private constants above.
     */
    interface HANDlER {
        /**
         * 用户进入
         */
        int USERINCREASE = 1;
        /**
         * 用户离开
         */
        int USERDECREASE = 2;
        /**
         * 用户更新
         */
        int USERUPDATE = 3;
        /**
         * 加入成功
         */
        int SUCCESSJOIN = 4;
        /**
         * 退出成功
         */
        int SUCCESSLEAVE = 5;
        /**
         * 缓冲开始
         */
        int CACHING = 6;
        /**
         * 缓冲结束
         */
        int CACHING_END = 7;
        /**
         * 正在重连
         */
        int RECONNECTING = 8;
        /**
         * 点名
         */
        int ROLLCALL = 9;
    }
}
