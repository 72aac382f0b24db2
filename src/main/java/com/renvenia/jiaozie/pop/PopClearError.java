/*
 * Bottom popup offering two clear actions: all calls clearAll and present calls clearPresent,
 * while close and cancel only dismiss. Every button closes the popup.
 */
package com.renvenia.jiaozie.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.renvenia.jiaozie.R;

public class PopClearError extends BasePopupWindow {

    OnClearLinstener linstener;

    public PopClearError(Activity activity, OnClearLinstener linstener) {
        super(activity, Gravity.BOTTOM);
        this.linstener = linstener;
    }

    @Override
    public int getContentView() {
        return R.layout.pop_clear_error;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.close,R.id.cancel,R.id.all,R.id.present})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.close:
            case R.id.cancel:
                hide();
                break;
            case R.id.all:
                // linstener is used without a check here, so the constructor must receive a
                // non-null one.
                linstener.clearAll();
                hide();
                break;
            case R.id.present:
                linstener.clearPresent();
                hide();
                break;
        }
    }

    public interface OnClearLinstener{
        void clearAll();
        void clearPresent();
    }
}
