/*
 * A view that can show and hide a loading indicator around requests.
 */
package com.renvenia.jiaozie.mvp.interfaces;

/**
 * 视图层：网络请求的加载层显示与隐藏
 */
public interface BaseView {
    void showLoading();

    void hideLoading();
}
