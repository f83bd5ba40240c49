/*
 * Closes the given MeshControlDialog when clicked, checking isShowing first so a tap on a dialog
 * that is already closed does nothing.
 */
package cn.calvito.base.dialog;

import android.view.View;

class MeshDialogDismissListener implements View.OnClickListener {
    final MeshControlDialog dialog;

    MeshDialogDismissListener(MeshControlDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
