/*
 * Positive-button callback for a MaterialDialog that calls the static
 * MusicDetailPage.openAppSettings with the page and its DeviceInfoActivity, ignoring which button
 * was pressed.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

class MusicDialogConfirmListener implements MaterialDialog.SingleButtonCallback {
    final MusicDetailPage page;

    MusicDialogConfirmListener(MusicDetailPage page) {
        this.page = page;
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        MusicDetailPage.openAppSettings(page, page.deviceActivity);
    }
}
