/*
 * Clears the owning MusicListDialog's dialog reference when the dialog is dismissed, so the
 * dialog's refresh then sees null and skips the adapter update.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnDismissListener {
    final MusicListDialog owner;

    DialogDismissListener(MusicListDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        owner.dialog = null;
    }
}
