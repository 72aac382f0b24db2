/*
 * Listens for connectivity-change broadcasts and posts a NetWorkChange event on the default
 * EventBus naming the connection type. A lost connection is not reported at once: a runnable that
 * logs and posts the disconnected event is scheduled one second later and cancelled if a connected
 * broadcast arrives first. This keeps brief drops during a network switch from raising an event.
 * Wi-Fi and mobile connections are reported, while other connected types post nothing.
 */
package com.renvenia.jiaozie.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;

import com.lordebex.tools.LogManager;
import com.renvenia.jiaozie.info.EvenBusInfo;

import org.greenrobot.eventbus.EventBus;

public class NetworkReceiver extends BroadcastReceiver {

    private final String TAG = "NetWorkConnected:";
    private Handler handler;
    private Runnable runnable;

    public NetworkReceiver() {
        // The no-argument Handler binds to the looper of the constructing thread, so the receiver
        // must be created on a thread that has one, such as the main thread.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                LogManager.e(TAG + "未连接");
                EventBus.getDefault().post(new EvenBusInfo("NetWorkChange", "未连接"));
            }
        };
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                NetworkInfo networkInfo = cm.getActiveNetworkInfo(); // 当前默认状态下的网络连接
                if (null != networkInfo) {
                    if (networkInfo.isConnected()) {
                        // Cancels any pending disconnected report. For example, a drop at 0 ms
                        // followed by a reconnect at 400 ms posts only the connected event.
                        handler.removeCallbacks(runnable);
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            LogManager.e(TAG + "WIFI");
                            EventBus.getDefault().post(new EvenBusInfo("NetWorkChange", "WIFI"));
                        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            LogManager.e(TAG + "MOBILE");
                            EventBus.getDefault().post(new EvenBusInfo("NetWorkChange", "MOBILE"));
                        }
                    } else {
                        // Repeated not-connected broadcasts each queue their own runnable, and
                        // removeCallbacks clears all of them at once.
                        handler.postDelayed(runnable, 1000);
                    }
                } else {
                    handler.postDelayed(runnable, 1000);
                }

            } else {
                // With no ConnectivityManager the state cannot be read, so it is treated like a
                // lost connection.
                handler.postDelayed(runnable, 1000);
            }
        }

    }

    /**
     * Cancels any pending disconnected report. handler is then null, so onReceive must not run
     * after this call.
     */
    public void unregisterReceiver() {
        handler.removeCallbacks(runnable);
        handler = null;
    }

}
