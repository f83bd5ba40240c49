/*
 * Dismiss handler for the control dialog: when the dialog closes, it asks the activity to refresh
 * the caller at the stored position. It passes the activity's current selectedDevice, read at
 * dismiss time, not one captured when the listener was created.
 */
package cn.calvito.jmwifi.activity.phonecall;

import android.content.DialogInterface;

class CallRemainDismissListener implements DialogInterface.OnDismissListener {
    private int position;
    private CallRemainActivity activity;
    CallRemainDismissListener(CallRemainActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.refreshCaller(position, activity.selectedDevice);
    }
}
