/*
 * An empty click handler set on the dialog's inner control layout, so taps on the panel itself are
 * consumed rather than closing it.
 */
package cn.calvito.base.dialog;

import android.view.View;

class LightDialogBlankClickListener implements View.OnClickListener {
    final LightControlDialog2 dialog;

    LightDialogBlankClickListener(LightControlDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        //空方法，阻止点击事件外发，防止点击dialog后关闭dialog
    }
}
