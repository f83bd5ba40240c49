/*
 * Closes the given LightControlDialog2 when clicked, checking isShowing first so a tap on a dialog
 * that is already closed does nothing.
 */
package cn.calvito.base.dialog;

import android.view.View;

class LightDialogDismissListener implements View.OnClickListener {
    final LightControlDialog2 dialog;

    LightDialogDismissListener(LightControlDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
