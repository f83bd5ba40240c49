/*
 * Negative-button handler of the delete confirmation; it only dismisses the dialog and leaves the
 * caller list untouched.
 */
package cn.calvito.jmwifi.activity.phonecall;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    private CallRemainActivity activity;
    DismissClickListener (CallRemainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
