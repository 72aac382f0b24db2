/*
 * Samples the app's received bytes once a second on the main looper. It shows the change since the
 * last sample as the speed and the change since show as the total. show records the starting count
 * and starts the tick, and dismiss stops it. The tick schedules itself again each time, so it runs
 * until dismiss removes it.
 */
package com.renvenia.gensee.dialog;

import android.app.Activity;
import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseDialog;
import com.renvenia.jiaozie.R;

/**
 * Shows the app's download speed and the traffic used since the dialog opened, refreshed every
 * second while it is showing.
 */
public class TrafficStatsDialog extends BaseDialog {
    @BindView(R.id.speed)
    TextView speed;
    @BindView(R.id.total)
    TextView total;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Received-byte count taken at show; the total is measured from it.
     */
    private long startBytes;
    /**
     * Count from the previous tick; for example, 5,000,000 followed by 5,300,000 gives a speed of
     * 300,000 bytes per second.
     */
    private long lastBytes;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long bytes = rxBytes();
            // Math.max keeps the text at zero if the count drops between samples.
            speed.setText(String.format("下载速度：%1$s/s", Formatter.formatFileSize(context, Math.max(0, bytes - lastBytes))));
            total.setText(String.format("已用流量：%1$s", Formatter.formatFileSize(context, Math.max(0, bytes - startBytes))));
            lastBytes = bytes;
            handler.postDelayed(this, 1000);
        }
    };

    public TrafficStatsDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_traffic_stats;
    }

    @Override
    public void initView() {
    }

    private static long rxBytes() {
        long bytes = TrafficStats.getUidRxBytes(Process.myUid());
        // Where per-uid counts are unsupported, every sample is 0, so both lines read zero.
        return bytes == TrafficStats.UNSUPPORTED ? 0 : bytes;
    }

    @Override
    public void show() {
        startBytes = lastBytes = rxBytes();
        // Removing the tick first stops a second show from running two ticks at once.
        handler.removeCallbacks(tick);
        handler.post(tick);
        super.show();
    }

    @Override
    public void dismiss() {
        // Stops the rescheduling so that the tick no longer updates the views after the dialog
        // closes.
        handler.removeCallbacks(tick);
        super.dismiss();
    }

    @OnClick({R.id.close})
    public void onClick(View v) {
        dismiss();
    }
}
