/*
 * Broadcast receiver whose onReceive accepts any delivered intent and takes no action.
 */
package cn.calvito.jmwifi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PhoneStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
