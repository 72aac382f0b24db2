/*
 * Watches network changes, logs each callback and turns two of them into app events. An
 * unavailable network posts a "NetWorkChange" EventBus event with "未连接". A validated network posts
 * "WIFI" or "MOBILE" according to its transport and, whatever the transport, starts
 * InitIntentService's upload. All other callbacks only call the superclass and log.
 */
package com.renvenia.jiaozie.tools;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.lordebex.tools.LogManager;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.service.InitIntentService;

import org.greenrobot.eventbus.EventBus;

public class NetWorkCallbackImpl extends ConnectivityManager.NetworkCallback {

    String TAG = "NetWorkCallbackImpl";

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        LogManager.e(TAG + "   onAvailable ");
    }

    @Override
    public void onLosing(Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
        LogManager.e(TAG + "   onLosing");
    }

    @Override
    public void onLost(Network network) {
        super.onLost(network);
        LogManager.e(TAG + "   onLost");
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        LogManager.e(TAG + "   onUnavailable");
        EventBus.getDefault().post(new EvenBusInfo("NetWorkChange", "未连接"));
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        LogManager.e(TAG + "   onCapabilitiesChanged");
        // Capability changes can arrive repeatedly for one network. Only validated ones count, so
        // a network that is not validated neither posts an event nor starts an upload, while each
        // validated change starts the upload again.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)) {
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                LogManager.e(TAG + "   onCapabilitiesChanged: 网络类型为wifi");
                EventBus.getDefault().post(new EvenBusInfo("NetWorkChange", "WIFI"));
                InitIntentService.startUpload(MyApplication.getInstance().getApplicationContext());
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                LogManager.e(TAG + "   onCapabilitiesChanged: 蜂窝网络");
                EventBus.getDefault().post(new EvenBusInfo("NetWorkChange", "MOBILE"));
                InitIntentService.startUpload(MyApplication.getInstance().getApplicationContext());
            } else {
                // Other transports start the upload too but post no change event, so listeners
                // keep the last state they were sent.
                LogManager.e(TAG + "   onCapabilitiesChanged: 其他网络");
                InitIntentService.startUpload(MyApplication.getInstance().getApplicationContext());
            }
        }
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);
        LogManager.e(TAG + "   onLinkPropertiesChanged");
    }


    @Override
    public void onBlockedStatusChanged(Network network, boolean blocked) {
        super.onBlockedStatusChanged(network, blocked);
        LogManager.e(TAG +"   onBlockedStatusChanged");
    }
}
