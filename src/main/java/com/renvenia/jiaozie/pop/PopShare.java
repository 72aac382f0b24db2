/*
 * Bottom-anchored share popup that passes a tap on one of its two buttons to the caller's
 * OnClickListener, which runs circle for the Moments button and wx for the WeChat button. The base
 * class builds the content from getContentView. The clicks arrive through PopShare_ViewBinding,
 * which calls OnClick.
 */
package com.renvenia.jiaozie.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.renvenia.jiaozie.R;

public class PopShare extends BasePopupWindow {
    OnClickListener listener;

    public PopShare(Activity activity, OnClickListener listener) {
        super(activity, Gravity.BOTTOM);
        this.listener = listener;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.circle,
            R.id.wx})
    public void OnClick(View v) {
        // Dispatches on the tapped view's id. Any other id falls through and does nothing.
        switch (v.getId()) {
            case R.id.circle://朋友圈
                listener.circle();
                break;
            case R.id.wx://微信
                listener.wx();
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.pop_yaoqing;
    }

    public interface OnClickListener {
        void wx();

        void circle();
    }
}
