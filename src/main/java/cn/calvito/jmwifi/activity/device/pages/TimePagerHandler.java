/*
 * Runs the time page's timed work, dispatching on the message code. It rebinds the alarm list,
 * queries the time and alarms, re-enables queries, redraws the clock and advances it each second.
 * It reads and writes TimePager fields directly, including replacing pager.device.
 */
package cn.calvito.jmwifi.activity.device.pages;

import android.os.Handler;
import android.os.Message;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.activity.device.adapter.AlarmAdapter;
import cn.calvito.publicble.R;

class TimePagerHandler extends Handler {
    final TimePager pager;

    TimePagerHandler(TimePager pager) {
        this.pager = pager;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                if(pager.device == null) return;
                // Takes the current device object for this mesh address from DataManager; if none
                // is found, nothing changes.
                BaseDevice d = DataManager.getInstance().getDevices().get(pager.device.meshAddress);
                if (d != null) {
                    pager.device = d;
                    // The adapter is created if it is missing; otherwise it is given the new alarm
                    // list.
                    if (pager.alarmAdapter == null) {
                        pager.alarmAdapter = new AlarmAdapter(pager.activity, pager.device);
                        pager.alarmRecycler.setAdapter(pager.alarmAdapter);
                        pager.alarmAdapter.setListener(pager);
                    } else {
                        pager.alarmAdapter.setAlarms(pager.device.getAlarmBeanList());
                    }
                }
        break;
            case 200:
                if (pager.device != null) {
                    // Once a time reply has arrived, the local tick keeps the clock, so no more
                    // time queries are sent.
                    if (!pager.timeUpdating) {
                        pager.device.queryTime();
                    }
                    if (pager.alarmAdapter != null) {
                        // Stops when the adapter already holds as many alarms as the device
                        // reports. Otherwise AlarmQueryTask queries and sends 200 again 4 s later,
                        // and this repeats until the counts match.
                        if (pager.device.getAlarmSum() == pager.alarmAdapter.getAlarms().size()) return;
                        postDelayed(new AlarmQueryTask( this), 150);
                    }
                }
                break;
            case 300:
                pager.queryEnabled = true;
                break;
            case 400:
                // Pads each field to two digits: hour 7, minute 5 and second 9 show as 07:05 and
                // :09.
                pager.hourMinText.setText((pager.hour < 10 ? "0" + pager.hour : "" + pager.hour) + ":"
                        + (pager.minute < 10 ? "0" + pager.minute : "" + pager.minute));
                pager.secondText.setText(":" + (pager.second < 10 ? "0" + pager.second : "" + pager.second));
                if(pager.activity !=null){
                    // The "conuntry" string resource picks the date order: "cn" gives
                    // year.month.day and anything else day.month.year; without an activity, the
                    // year comes first.
                    if(pager.activity.getString(R.string.conuntry).equals("cn")){
                        pager.dateText.setText(pager.year + "." + pager.month + "." + pager.day);
                    }else {
                        pager.dateText.setText(pager.day + "." + pager.month + "." + pager.year);
                    }
                }else {
                    pager.dateText.setText(pager.year + "." + pager.month + "." + pager.day);
                }
                break;
            case 500:
                // Removes any other pending tick so only one runs each second.
                removeMessages(500);
                // Seconds carry into minutes, minutes into hours and hours into the day: 23:59:59
                // becomes 00:00:00 and day goes up by one, while month and year stay as they are.
                pager.second += 1;
                if (pager.second == 60) {
                    pager.second = 0;
                    pager.minute += 1;
                }
                if (pager.minute == 60) {
                    pager.minute = 0;
                    pager.hour += 1;
                }
                if (pager.hour == 24) {
                    pager.hour = 0;
                    pager.day += 1;
                }
                pager.handler.sendEmptyMessage(400);
                pager.handler.sendEmptyMessageDelayed(500, 1000);
                break;
            case 600:
                if (pager.device == null) return;
                pager.device.queryTime();
                break;
            case 700:
                if (pager.device == null) return;
                pager.device.queryAlarm();
                break;
        }
    }
}
