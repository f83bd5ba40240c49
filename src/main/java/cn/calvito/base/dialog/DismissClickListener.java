/*
 * Click listener that dismisses the given LightControlDialog if it is still showing; the dialog
 * attaches it to its root layout.
 */
package cn.calvito.base.dialog;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {
    DismissClickListener(LightControlDialog dialog) {
        this.dialog = dialog;
    }

    final LightControlDialog dialog;

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
