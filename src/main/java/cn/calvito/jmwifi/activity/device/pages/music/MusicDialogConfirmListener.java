package cn.calvito.jmwifi.activity.device.pages.music;

import android.support.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.j;

/**
 * The dialog's confirm action opens the settings screen for this app.
 */
class MusicDialogConfirmListener implements j.j_2 {
    final MusicDetailPage page;

    MusicDialogConfirmListener(MusicDetailPage page) {
        this.page = page;
    }

    @Override
    public void a(@NonNull j dialog, @NonNull DialogAction which) {
        page.enterSettingsForPermission(page.deviceActivity);
    }
}
