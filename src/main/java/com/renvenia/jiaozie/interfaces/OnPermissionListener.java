/*
 * Reports whether a permission request was granted or refused.
 */
package com.renvenia.jiaozie.interfaces;

/**
 * 权限申请结果
 */
public interface OnPermissionListener {
    void success();

    void fail();
}
