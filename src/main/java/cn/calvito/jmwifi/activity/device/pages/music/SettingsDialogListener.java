package cn.calvito.jmwifi.activity.device.pages.music;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;

/**
 * The dialog's positive action opens this app's settings page.
 */
class SettingsDialogListener implements com.afollestad.materialdialogs.j.j_2 {
    final MusicMicPage page;

    SettingsDialogListener(MusicMicPage page) {
        this.page = page;
    }

    @Override
    public void a(@NonNull com.afollestad.materialdialogs.j dialog, @NonNull DialogAction action) {
        // Goes through the static bridge to reach the page's private opener.
        MusicMicPage.openAppSettings(this.page, this.page.activity2);
    }
}
