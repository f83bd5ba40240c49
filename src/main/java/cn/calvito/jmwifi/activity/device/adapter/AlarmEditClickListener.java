/*
 * Row click listener that passes the bound position, and the alarm now at that position, to the
 * adapter's AlarmListener when one is set.
 */
package cn.calvito.jmwifi.activity.device.adapter;

import android.view.View;

class AlarmEditClickListener implements View.OnClickListener {
    final AlarmAdapter adapter;
    final int position;

    AlarmEditClickListener(AlarmAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAlarmEdit(position, adapter.alarms.get(position));
        }
    }
}
