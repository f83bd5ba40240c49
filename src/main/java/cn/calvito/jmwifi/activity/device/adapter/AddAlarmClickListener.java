/*
 * Click listener for AlarmAdapter's add row. It forwards to the adapter's AlarmListener and does
 * nothing while none is set.
 */
package cn.calvito.jmwifi.activity.device.adapter;

import android.view.View;

class AddAlarmClickListener implements View.OnClickListener {
    final AlarmAdapter adapter;

    AddAlarmClickListener(AlarmAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAddAlarm();
        }
    }
}
