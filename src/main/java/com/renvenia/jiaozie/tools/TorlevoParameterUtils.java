/*
 * Opens VideoDetailsActivity with course id, plan id, video id and a source code as Intent extras.
 * Every shortcut funnels into newIntent, fixing the source value and passing 0 for any id its case
 * does not take.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;
import android.content.Intent;

import com.renvenia.jiaozie.activity.VideoDetailsActivity;

public class TorlevoParameterUtils {

    /**
     * source is 3 for course, 2 for knowledge point, 1 for live and 10 for public class.
     */
    public static void newIntent(Context context, int tcId, int planId, int videoId,int source) {
        // The extras are keyed by plain strings, so renaming a key here changes what any reader of
        // this Intent must look up.
        Intent intent = new Intent(context, VideoDetailsActivity.class);
        intent.putExtra("tcId", tcId);
        intent.putExtra("planId", planId);
        intent.putExtra("videoId", videoId);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    ///////////////////////////////////////////////////
    ////  课程
    ///////////////////////////////////////////////////
    //打开章节视频
    public static void courseTo(Context context, int tcId, int videoId) {
        // Chapter video: source 3 with the given videoId and planId 0.
        newIntent(context, tcId, 0, videoId, 3);
    }
    //打开课程
    public static void courseTo(Context context, int tcId) {
        // Course entry: source 3 with both planId and videoId passed as 0.
        newIntent(context, tcId, 0, 0, 3);
    }

    ///////////////////////////////////////////////////
    ////  知识点
    ///////////////////////////////////////////////////
    //打开知识点视频
    public static void knowledgeTo(Context context, int tcId, int videoId) {
        // Knowledge-point video: source 2 with the given videoId.
        newIntent(context, tcId, 0, videoId, 2);
    }
    //打开知识点
    public static void knowledgeTo(Context context, int tcId) {
        // Knowledge-point entry: source 2 with planId and videoId 0.
        newIntent(context, tcId, 0, 0, 2);
    }


    ///////////////////////////////////////////////////
    ////  直播
    ///////////////////////////////////////////////////
    //打开直播视频
    public static void liveTo(Context context, int tcId, int planId, int videoId) {
        // Only the live and public-class variants pass a non-zero planId.
        newIntent(context, tcId, planId, videoId, 1);
    }
    //打开直播
    public static void liveTo(Context context, int tcId) {
        // Live entry: source 1 with planId and videoId 0.
        newIntent(context, tcId, 0, 0, 1);
    }

    ///////////////////////////////////////////////////
    ////  公开课
    ///////////////////////////////////////////////////
    //打开公开课视频
    public static void openTo(Context context, int tcId, int planId, int videoId) {
        // Public-class video: source 10, passing through the caller's planId and videoId.
        newIntent(context, tcId, planId, videoId,10);
    }
    //打开公开课
    public static void openTo(Context context, int tcId) {
        // Public-class entry: source 10 with planId and videoId 0.
        newIntent(context, tcId, 0, 0,10);
    }
}
