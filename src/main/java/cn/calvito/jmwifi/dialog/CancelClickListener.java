/*
 * Click handler that dismisses the HintDialog it was built with, without calling its confirm
 * listener.
 */
package cn.calvito.jmwifi.dialog;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final HintDialog dialog;

    CancelClickListener(HintDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
