/*
 * Positive-button handler of the delete confirmation: it removes the caller at the position
 * captured when the dialog was built, through the adapter, which deletes it from storage and from
 * the shared list.
 */
package cn.calvito.jmwifi.activity.phonecall;

import android.content.DialogInterface;

class DeleteClickListener implements DialogInterface.OnClickListener {
    CallRemainActivity activity;
    int position;
    DeleteClickListener(CallRemainActivity activity, int position){
        this.activity = activity;
        this.position = position;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.adapter.removeCaller(position);
    }
}
