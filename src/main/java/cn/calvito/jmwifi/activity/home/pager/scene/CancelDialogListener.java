/*
 * Dismisses the scene delete prompt from its negative button, leaving the scene untouched.
 */
package cn.calvito.jmwifi.activity.home.pager.scene;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final ScenePage page;
    CancelDialogListener(ScenePage page){
        this.page =page;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
