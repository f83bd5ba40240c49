/*
 * Toggle listener that asks the device to set the alarm to the opposite of its state at bind time,
 * plays the button sound, and redraws the list. The redraw recomputes the icon from the alarm's
 * event byte.
 */
package cn.calvito.jmwifi.activity.device.adapter;

import android.view.View;

import cn.calvito.base.MyApplication;
import cn.calvito.base.bean.AlarmBean;

class AlarmSwitchClickListener implements View.OnClickListener {
    final AlarmAdapter adapter;
    final AlarmBean alarm;
    final boolean isOn;

    AlarmSwitchClickListener(AlarmAdapter adapter, AlarmBean alarm, boolean isOn) {
        this.adapter = adapter;
        this.alarm = alarm;
        this.isOn = isOn;
    }

    @Override
    public void onClick(View v) {
        adapter.device.changeAlarmState(alarm.getTimeId(), !isOn);
        MyApplication.getInstance().soundPlayer.playBtnVoid();
        adapter.notifyDataSetChanged();
    }
}
