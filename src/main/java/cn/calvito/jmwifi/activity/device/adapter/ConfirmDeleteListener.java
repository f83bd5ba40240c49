/*
 * Positive-button handler for the delete dialog. It deletes the alarm at the captured position
 * through AlarmAdapter.deleteAlarm, which ignores positions past the end.
 */
package cn.calvito.jmwifi.activity.device.adapter;

import android.content.DialogInterface;

class ConfirmDeleteListener implements DialogInterface.OnClickListener {
    final AlarmAdapter adapter;
    final int position;

    ConfirmDeleteListener(AlarmAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.deleteAlarm(position);
    }
}
