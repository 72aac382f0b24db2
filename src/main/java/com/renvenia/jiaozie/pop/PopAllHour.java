/*
 * Bottom popup with a wheel of 24 hour options; confirming passes the wheel's selected option to
 * the listener, and both buttons close the popup.
 */
package com.renvenia.jiaozie.pop;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.lordebex.customview.wheel.WheelView;
import com.lordebex.interfaces.WheelListener;
import com.renvenia.jiaozie.R;

import java.util.ArrayList;

public class PopAllHour extends BasePopupWindow {

    @BindView(R.id.hours)
    WheelView<PopAllHour.Hour> hours;
    private OnWheelViewListener listener;

    public PopAllHour(Activity activity, OnWheelViewListener listener) {
        super(activity, Gravity.BOTTOM);
        this.listener = listener;
    }

    @Override
    public int getContentView() {
        return R.layout.pop_all_hour;
    }

    @Override
    public void initView() {
        ArrayList<Hour>options = new ArrayList<>();
        // Builds the options from i + 1, so the first row reads 1 and the last reads 24; the wheel
        // starts at index 0.
        for (int i = 0 ;i < 24;i ++){
            Hour hour = new Hour();
            hour.hour = String.valueOf(i + 1);
            options.add(hour);
        }
        hours.setItems(options,0);
    }

    @OnClick({R.id.cancel,R.id.confirm})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.cancel:
                hide();
                break;
            case R.id.confirm:
                // listener must be non-null here; it gets the wheel's current option before the
                // popup closes.
                listener.onConfirmSelected(hours.getSelectedItem());
                hide();
                break;
        }
    }

    public interface OnWheelViewListener<E extends WheelListener> {
        void onConfirmSelected(E e);
    }

    /**
     * Wheel row item whose getString appends a fixed unit suffix to the hour number for display.
     */
    public class Hour implements WheelListener{

        public String hour;

        @Override
        public String getString() {
            return hour + "\u5c0f\u65f6/\u5929";
        }
    }
}
