/*
 * Pauses the player returned by IjkPlayerUtils.getInstance whenever a broadcast reaches this
 * receiver, whatever the intent's action.
 */
package com.fenlato;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NoisyAudioStreamReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        IjkPlayerUtils.getInstance().pause();
    }
}
