/*
 * Bottom popup, created from a fragment, with three contact actions plus close and cancel. The
 * contact buttons call the listener and leave the popup open; only close and cancel hide it.
 */
package com.renvenia.jiaozie.pop;

import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.renvenia.jiaozie.R;

public class PopCustomerService extends BasePopupWindow {

    OnClickListener listener;

    public interface OnClickListener{
        void qq();
        void phone();
        void online();
    }

    public PopCustomerService(Fragment fragment, OnClickListener listener) {
        super(fragment, Gravity.BOTTOM);
        this.listener = listener;
    }

    @Override
    public int getContentView() {
        return R.layout.pop_customer_service;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.close,R.id.qq,R.id.online,R.id.phone,R.id.cancel})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.close:
            case R.id.cancel:
                hide();
                break;
            case R.id.qq:
                // listener must be non-null for the three contact buttons.
                listener.qq();
                break;
            case R.id.phone:
                listener.phone();
                break;
            case R.id.online:
                listener.online();
                break;
        }
    }
}
