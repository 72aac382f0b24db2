/*
 * Marks an Activity class for AnHandler.inject's login check; RUNTIME retention lets reflection
 * read it, and value false turns the check off.
 */
package com.renvenia.jiaozie.activity.jump;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)  //类注解
@Retention(RetentionPolicy.RUNTIME)
public @interface LoginIntercept {
    boolean value() default true;  //默认值是 true , 登录后查看  / 登录后跳转
}
