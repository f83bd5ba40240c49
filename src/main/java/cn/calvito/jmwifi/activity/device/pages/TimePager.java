/*
 * Time page of a device panel: shows the device clock and its alarm list, and queries both. Device
 * replies reach handleDeviceData, which parses the time into the year to second fields.
 * TimePagerHandler then redraws those fields and advances them one second per tick until the next
 * reply. It also refreshes the alarm list and repeats alarm queries until the list holds as many
 * alarms as the device reports. queryEnabled and timeUpdating are shared between the pager and the
 * handler to throttle queries.
 */
package cn.calvito.jmwifi.activity.device.pages;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.calvito.base.base.DevicePanel;
import cn.calvito.base.bean.AlarmBean;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.jmwifi.activity.device.adapter.AlarmAdapter;
import cn.calvito.jmwifi.activity.settime.SetTimeActivity;
import cn.calvito.publicble.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class TimePager extends DevicePanel implements AlarmAdapter.AlarmListener, View.OnClickListener{
    /**
     * Last device time, parsed by parseTime and then advanced locally by handler message 500.
     */
    int year;
    int month;
    int day;
    int hour;
    int minute;
    int second;
    /**
     * Becomes true once a time reply has been parsed; after that, message 200 stops asking the
     * device for the time.
     */
    boolean timeUpdating;
    PtrClassicFrameLayout ptrLayout;
    RecyclerView alarmRecycler;
    TextView hourMinText;
    TextView secondText;
    TextView dateText;
    private Button setTimeButton;
    AlarmAdapter alarmAdapter;
    @SuppressLint("HandlerLeak")
    Handler handler = new TimePagerHandler(this);
    /**
     * Cleared by AlarmQueryTask and set again by message 300 four seconds later, so onStart starts
     * no query in between.
     */
    boolean queryEnabled = true;

    public TimePager(Activity activity, BaseDevice device) {
        super(activity, device);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pager_device_time;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_set_time) {
            // After device.setTime, the local tick is stopped and the time is queried again one
            // second later (message 600), so the display resyncs from the device's reply.
            device.setTime();
            handler.removeMessages(500);
            handler.sendEmptyMessageDelayed(600, 1000);
        }
    }

    @Override
    public void onStart() {
        if(queryEnabled) {
            // Message 200 queries the time and, if the counts differ, the alarms, 50 ms after
            // start.
            handler.sendEmptyMessageDelayed(200, 50);
        }

    }

    @Override
    public void release() {
        if(handler!=null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.release();
    }

    public void refreshAlarms() {
        // Message 100 reloads the device from DataManager and refills the alarm list.
        handler.sendEmptyMessage(100);
    }

    @Override
    public void onAddAlarm() {
        Intent add = new Intent();
        add.setClass(activity, SetTimeActivity.class);
        add.putExtra("meshAddress", device.meshAddress);
        // Request code 300 is shared with alarm editing in onAlarmEdit.
        activity.startActivityForResult(add, 300);

    }

    @Override
    public void initView(View rootView) {
        ptrLayout = (PtrClassicFrameLayout) rootView.findViewById(R.id.ptl_time_pager);
        alarmRecycler = (RecyclerView) rootView.findViewById(R.id.relv_device_time);
        alarmRecycler.setLayoutManager(new LinearLayoutManager(activity));
        hourMinText = (TextView) rootView.findViewById(R.id.tv_hour_min);
        secondText = (TextView) rootView.findViewById(R.id.tv_sce);
        dateText = (TextView) rootView.findViewById(R.id.tv_date);
        setTimeButton = (Button) rootView.findViewById(R.id.btn_set_time);
        alarmAdapter = new AlarmAdapter(activity, device);
        alarmRecycler.setAdapter(alarmAdapter);
        alarmRecycler.setItemAnimator(new DefaultItemAnimator());
        alarmAdapter.setListener(this);
        setTimeButton.setOnClickListener(this);
        // A pull re-queries the alarms; TimePtrHandler also decides when a pull is allowed.
        ptrLayout.setPtrHandler(new TimePtrHandler(this));
        ptrLayout.setLastUpdateTimeRelateObject(this);
    }

    @Override
    public void onAlarmEdit(int position, AlarmBean alarm) {
        Intent edit = new Intent();
        edit.setClass(activity, SetTimeActivity.class);
        edit.putExtra("AlarmBean", alarm);
        edit.putExtra("meshAddress", device.meshAddress);
        activity.startActivityForResult(edit, 300);
    }

    public void handleDeviceData(int sourceAddress, byte[] data) {
        if (device == null) return;
        if (device.getType() == BaseDevice.TYPE_BLE) {
            // BLE sources match on the low byte only, so source 0x0203 matches mesh address
            // 0x0003; WiFi sources must match exactly.
            if ((sourceAddress & 0xFF) == (device.meshAddress & 0xFF)) {
                parseTime(data);
            }
        } else if (device.getType() == BaseDevice.TYPE_WIFI && sourceAddress == device.meshAddress) {
            parseTime(data);
        }
    }

    /**
     * Expects at least 7 bytes: the year's low byte, then its high byte, then month, day, hour,
     * minute and second, each read unsigned. Bytes 0x34, 0x12 give year 0x1234 = 4660.
     */
    private void parseTime(byte[] data) {
        year = ((data[1] & 0xFF) * 0x100) + (data[0] & 0xFF);
        month = data[2] & 0xFF;
        day = data[3] & 0xFF;
        hour = data[4] & 0xFF;
        minute = data[5] & 0xFF;
        second = data[6] & 0xFF;
        // The raw bytes are also handed to DataManager.dispatchData.
        DataManager.getInstance().dispatchData(device, data);
        if (this.handler != null) {
            timeUpdating = true;
            // Redraws 150 ms later and restarts the one-second tick from this reading; removing
            // message 500 first keeps a single tick chain running.
            handler.sendEmptyMessageDelayed(400, 150);
            handler.removeMessages(500);
            handler.sendEmptyMessageDelayed(500, 1000);
        }
    }
}
