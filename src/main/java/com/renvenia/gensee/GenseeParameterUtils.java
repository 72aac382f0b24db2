/*
 * Opens GenseeLiveActivity for a live or playback session of either a course or a public class.
 * Every public overload funnels into getLiveData or getPublicLiveData, which pack the arguments
 * into a GenseeInfo, choose its source constant and hand it to newIntent. The course path chooses
 * source from the live/playback flag alone, and the public path uses trainType as well. newIntent
 * either redirects to the login screen, when login is required and the application reports no
 * login, or starts the activity with the GenseeInfo attached. Overloads without an Intent start
 * from a fresh one, and overloads without needLogin require login.
 */
package com.renvenia.gensee;

import android.content.Context;
import android.content.Intent;

import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.GenseeInfo;

public class GenseeParameterUtils {

    /**
     * @param context
     * @param mIntent
     * @param needLogin
     * @param tcId
     * @param id        必传
     * @param planId    必传
     */
    public static void playLiveGensee(Context context, Intent mIntent, boolean needLogin, int tcId, int id, int planId, String subjectCode, String name,int trainType) {
        // Live sessions have no lesson number or token, so both are passed as empty strings.
        getLiveData(context, mIntent, true, needLogin, tcId, id, planId, subjectCode, name, "", "",trainType);
    }

    /**
     * @param context
     * @param needLogin
     * @param tcId
     * @param id        必传
     * @param planId    必传
     */
    public static void playLiveGensee(Context context, boolean needLogin, int tcId, int id, int planId, String subjectCode, String name,int trainType) {
        // A fresh intent carries no extras or flags besides the ones newIntent adds.
        Intent mIntent = new Intent();
        getLiveData(context, mIntent, true, needLogin, tcId, id, planId, subjectCode, name, "", "",trainType);
    }

    /**
     * @param context
     * @param tcId
     * @param id        必传
     * @param planId    必传
     */
    public static void playLiveGensee(Context context, int tcId, int id, int planId, String subjectCode, String name,int trainType) {
        Intent mIntent = new Intent();
        getLiveData(context, mIntent, true, true, tcId, id, planId, subjectCode, name, "", "",trainType);
    }


    /**
     * @param context
     * @param mIntent
     * @param needLogin
     * @param tcId
     * @param id        必传
     * @param planId    必传
     * @param number    课时排序
     * @param token
     */
    public static void playBackLiveGensee(Context context, Intent mIntent, boolean needLogin, int tcId, int id, int planId, String subjectCode, String name, String number, String token,int trainType) {
        // isLive false selects the playback source constant, and the lesson number and token are
        // passed through unchanged.
        getLiveData(context, mIntent, false, needLogin, tcId, id, planId, subjectCode, name, number, token,trainType);
    }

    /**
     * @param context
     * @param needLogin
     * @param tcId
     * @param id        必传
     * @param planId    必传
     * @param number    课时排序
     * @param token
     */
    public static void playBackLiveGensee(Context context, boolean needLogin, int tcId, int id, int planId, String subjectCode, String name, String number, String token,int trainType) {
        Intent mIntent = new Intent();
        getLiveData(context, mIntent, false, needLogin, tcId, id, planId, subjectCode, name, number, token,trainType);
    }

    /**
     * @param context
     * @param tcId
     * @param id        必传
     * @param planId    必传
     * @param number    课时排序
     * @param token
     */
    public static void playBackLiveGensee(Context context, int tcId, int id, int planId, String subjectCode, String name, String number, String token,int trainType) {
        Intent mIntent = new Intent();
        getLiveData(context, mIntent, false, true, tcId, id, planId, subjectCode, name, number, token,trainType);
    }

    /**
     * Shared by course live and playback. The only value it derives is source: isLive true gives
     * GENNSEE_COURSE_LIVE, and false gives GENNSEE_COURSE_PLAYBACK.
     */
    private static void getLiveData(Context context, Intent mIntent, boolean isLive, boolean needLogin, int tcId, int id, int planId, String subjectCode, String name, String number, String token,int trainType) {
        GenseeInfo info = new GenseeInfo();
        info.setTcId(tcId);
        int source = isLive ? Constant.GENNSEE_COURSE_LIVE : Constant.GENNSEE_COURSE_PLAYBACK;
        info.setTrainType(trainType);
        info.setSource(source);
        info.setSubjectCode(subjectCode);
        info.setName(name);
        info.setId(id);
        info.setNumber(number);
        info.setToken(token);
        info.setPlanId(planId);
        newIntent(needLogin, context, mIntent, info);
    }

    public static void playPublicLiveGensee(Context context, Intent mIntent, int tcId, int id, int planId, String subjectCode, String name,int trainType) {
        // Public sessions always pass needLogin true, so a user who is not logged in is sent to
        // login instead of to the session.
        getPublicLiveData(context, mIntent, true, true, tcId, id, planId, subjectCode, name, "", "",trainType);
    }

    public static void playPublicLiveGensee(Context context, int tcId, int id, int planId, String subjectCode, String name,int trainType) {
        Intent mIntent = new Intent();
        getPublicLiveData(context, mIntent, true, true, tcId, id, planId, subjectCode, name, "", "",trainType);
    }

    public static void playPublicBackLiveGensee(Context context, Intent mIntent, int tcId, int id, int planId, String subjectCode, String name, String number, String token,int trainType) {
        getPublicLiveData(context, mIntent, false, true, tcId, id, planId, subjectCode, name, number, token,trainType);
    }

    public static void playPublicBackLiveGensee(Context context, int tcId, int id, int planId, String subjectCode, String name, String number, String token,int trainType) {
        Intent mIntent = new Intent();
        getPublicLiveData(context, mIntent, false, true, tcId, id, planId, subjectCode, name, number, token,trainType);
    }

    /**
     * Same as getLiveData except that source also depends on trainType.
     */
    private static void getPublicLiveData(Context context, Intent mIntent, boolean isLive, boolean needLogin, int tcId, int id, int planId, String subjectCode, String name, String number, String token,int trainType) {
        GenseeInfo info = new GenseeInfo();
        info.setTcId(tcId);
        // Chooses one of four constants. isLive true with trainType 204028 gives
        // NEW_OPEN_GENNSEE_LIVE, while isLive true with any other trainType gives
        // GENNSEE_OPEN_LIVE. isLive false gives the matching playback constant.
        int source = isLive ? trainType==204028?Constant.NEW_OPEN_GENNSEE_LIVE:Constant.GENNSEE_OPEN_LIVE : trainType==204028?Constant.NEW_OPEN_GENNSEE_PLAYBACK:Constant.GENNSEE_OPEN_PLAYBACK;
        info.setTrainType(trainType);
        info.setSource(source);
        info.setSubjectCode(subjectCode);
        info.setName(name);
        info.setId(id);
        info.setNumber(number);
        info.setToken(token);
        info.setPlanId(planId);
        newIntent(needLogin, context, mIntent, info);
    }

    private static void newIntent(boolean needLogin, Context context, Intent intent, GenseeInfo info) {
        // The login check runs after the GenseeInfo is built, and on redirect that info is simply
        // dropped; nothing here reopens the session after login.
        if (needLogin && !MyApplication.getInstance().isLogin()) {
            Jump.jumpLoginActivity(context);
            return;
        }
        // A caller-supplied intent keeps any extras it already holds, but setClass replaces
        // whatever component it targeted.
        if (intent == null) intent = new Intent();
        intent.setClass(context, GenseeLiveActivity.class);
        // "data" is the extra key under which the GenseeInfo reaches GenseeLiveActivity.
        intent.putExtra("data", info);
        context.startActivity(intent);
    }
}
