/*
 * Applies LightControlDialog's bottom-panel animation on the handler's thread. Message 0 sets the
 * panel's top padding from animHeight, 1 makes the panel visible and 2 hides it. ExpandThread and
 * CollapseThread post these while stepping animHeight; other message codes are ignored.
 */
package cn.calvito.base.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.calvito.base.utils.DensityUtils;

class SlideHandler extends Handler {
    SlideHandler(LightControlDialog dialog) {
        this.dialog = dialog;
    }
    final LightControlDialog dialog;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            case 0:
                // animHeight is in dp and goes through dp2px on each frame because setPadding
                // takes pixels.
                dialog.bottomLayout.setPadding(0, DensityUtils.dp2px(dialog.getContext(), dialog.animHeight), 0, 0);
                break;
            case 1:
                dialog.bottomLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                dialog.bottomLayout.setVisibility(View.GONE);
                break;
        }
    }
}
