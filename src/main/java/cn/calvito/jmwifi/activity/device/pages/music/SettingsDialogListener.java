/*
 * Material dialog button callback that opens the app's system settings screen through the page's
 * openAppSettings, passing the page's deviceActivity as the context.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;

class SettingsDialogListener implements com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback {
    final MusicMicPage page;

    SettingsDialogListener(MusicMicPage page) {
        this.page = page;
    }

    @Override
    public void onClick(@NonNull com.afollestad.materialdialogs.MaterialDialog dialog, @NonNull DialogAction action) {
        this.page.openAppSettings(this.page.deviceActivity);
    }
}
