/*
 * Provides a send-code button that asks the SendSms callback for a phone number and passes it to
 * send, or shows a toast when the number is empty. A click does nothing while no callback is set
 * or while timer.isDisposed() is false. start runs a 60-step countdown, shows the remaining count
 * on the button, and restores the send text when it ends. pause, resume and destroy pass through
 * to the timer.
 */
package com.renvenia.jiaozie.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lordebex.tools.TimerUtil;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;

public class PhoneSmsView extends FrameLayout {

    private TimerUtil timer;

    private TextView send;

    public PhoneSmsView(Context context) {
        this(context, null);
    }

    public PhoneSmsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneSmsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.phone_sms_view, this);
        timer = new TimerUtil();
        send = findViewById(R.id.phone_send);
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click never starts the countdown itself; the countdown begins only when
                // start is called.
                if (null == sendSms || !timer.isDisposed()) {
                    return;
                }

                String phone = sendSms.getPhone();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.toast(getContext(), R.string.send_phone);
                    return;
                }
                sendSms.send(phone);
            }
        });
    }

    public void destroy() {
        if (null != timer) {
            timer.destroy();
        }
        // Cleared so that start builds a new TimerUtil if this view is used again.
        timer = null;
    }

    public void pause() {
        if (null != timer) {
            timer.pause();
        }
    }

    public void resume() {
        if (null != timer) {
            timer.resume();
        }
    }

    public void start() {
        if (null == timer) {
            timer = new TimerUtil();
        }
        timer.down(60, new TimerUtil.OnTimeElapseListener() {
            @Override
            public void onChanged(int hour, int minute, int second, int tick) {
                send.setText(tick + "秒后重试");
            }

            @Override
            public void onEnd() {
                send.setText(R.string.send_code);
            }
        });
    }

    public void setSendSms(SendSms sendSms) {
        this.sendSms = sendSms;
    }

    /**
     * Null until setSendSms is called, and clicks are ignored while it is null.
     */
    private SendSms sendSms;

    public interface SendSms {
        /**
         * 获取手机号
         */
        String getPhone();

        /**
         * 发送
         */
        void send(String phone);
    }
}
