/*
 * Click handler for the confirm button that runs the dialog's confirm listener if one is set, and
 * only then dismisses the dialog, so it is still open during onConfirm.
 */
package cn.calvito.jmwifi.dialog;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener{
    final HintDialog dialog;

    ConfirmClickListener(HintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog.confirmListener != null) {
            dialog.confirmListener.onConfirm();
        }
        this.dialog.dismiss();
    }
}
