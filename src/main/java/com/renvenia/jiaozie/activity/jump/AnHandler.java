/*
 * Gates an Activity behind login: if its class carries LoginIntercept with value true and
 * StorageUserHelper holds no cached user, it hands off to Jump.jumpLoginActivity, finishes the
 * Activity and returns true so the caller can stop its own setup.
 */
package com.renvenia.jiaozie.activity.jump;

import android.app.Activity;
import android.content.Context;

import com.renvenia.jiaozie.helper.StorageUserHelper;

public class AnHandler {
    /**
     * Android 注解处理器
     *
     * @return true 页面将跳到其它页面 ,  false 页面继续跳转
     */
    public static boolean inject(Activity activity) {
        // LoginIntercept is not @Inherited, so an annotation placed on a parent Activity class is
        // not seen here; it must sit on the concrete class.
        Class cls = activity.getClass();
        //检查类 是否包含注解   LoginIntercept
        if (cls.isAnnotationPresent(LoginIntercept.class)) {
            //检查 本地是否存在用户信息缓存
            if (StorageUserHelper.getInstance().getUser() == null) {  //没有用户信息
                LoginIntercept loginIntercept = (LoginIntercept) cls.getAnnotation(LoginIntercept.class);
                if (loginIntercept.value()) { //如果 注解值为 true ,
                    //跳到登录页
                    jumpToLogin(activity);
                    //销毁 当前页面
                    activity.finish();
                    return true;
                }
            }
        }
        return false;
    }

    public static void jumpToLogin(Context context) {
        Jump.jumpLoginActivity(context);
    }
}
