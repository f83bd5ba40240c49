package cn.calvito.jmwifi.activity.settime;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import cn.calvito.base.base.view.BaseDetailActivity;
import cn.calvito.base.bean.AlarmBean;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.LightMode;
import cn.calvito.base.bean.TimeBean;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.dialog.ModeSelectDialog;
import cn.calvito.base.dialog.WeekSelectDialog;
import cn.calvito.base.utils.DialogUtils;
import cn.calvito.publicble.R;

/**
 * Adds or edits one alarm of the light at "meshAddress": the time, the repeat days and what it does
 * (on, off or a light mode). Save returns RESULT_OK with the TimeBean under "data", which the device
 * screen sends to the light.
 */
public class SetTimeActivity extends BaseDetailActivity implements View.OnClickListener,
        WeekSelectDialog.WeekMaskListener, ModeSelectDialog.ModeSelectListener {
    private TimePicker timePicker;
    private TextView repeatText;
    private TextView modeText;
    private WeekSelectDialog weekDialog;
    private ModeSelectDialog modeDialog;
    private BaseDevice device;
    /**
     * The "AlarmBean" extra when editing, otherwise a new alarm with the first free id that is on
     * every day and turns the light on (145, the mode dialog's default). It holds the chosen days and
     * action until save.
     */
    private AlarmBean alarm;
    private boolean editing;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_set_time;
    }

    @Override
    protected void initView() {
        device = DataManager.getInstance().getDevices().get(getIntent().getIntExtra("meshAddress", -1));
        alarm = (AlarmBean) getIntent().getSerializableExtra("AlarmBean");
        editing = alarm != null;
        timePicker = (TimePicker) findViewById(R.id.tp_set_time);
        timePicker.setIs24HourView(true);
        if (editing) {
            timePicker.setCurrentHour(alarm.getTime_hour() & 0xff);
            timePicker.setCurrentMinute(alarm.getTime_min() & 0xff);
        } else {
            alarm = new AlarmBean(freeAlarmId());
            alarm.setAlarm_ev_t((byte) 145);
            alarm.setAlarm_week((byte) 0xFF);
        }
        repeatText = (TextView) findViewById(R.id.tv_set_time_repeat);
        modeText = (TextView) findViewById(R.id.tv_set_time_mode);
        weekDialog = (WeekSelectDialog) DialogUtils.getSelectWeekDialog(this);
        weekDialog.setSelectedWeekdays(alarm.getAlarm_week());
        modeDialog = (ModeSelectDialog) DialogUtils.getSelectModeDialog(this);
        modeDialog.setModes(device.getModeList().isEmpty() ? null : device.getModeList());
        // The low nibble of the event byte is the action: 0 off, 1 on, 2 a light mode.
        modeDialog.setSelection(alarm.getAlarm_ev_t() & 0x0F, alarm.getLink_mode_id());
        repeatText.setText(getString(R.string.repeat_txt) + alarm.getWeekStr());
        modeText.setText(actionName());
    }

    @Override
    public void initListener() {
        toolBar.setTitle(editing ? R.string.edit_txt : R.string.add_timer);
        repeatText.setOnClickListener(this);
        modeText.setOnClickListener(this);
        findViewById(R.id.btn_set_time_save).setOnClickListener(this);
        weekDialog.setListener(this);
        modeDialog.setListener(this);
    }

    @Override
    protected void initData() {
    }

    /**
     * Alarm ids in use on the light are skipped, so a new alarm never overwrites one.
     */
    private int freeAlarmId() {
        int id = 1;
        while (device.getAlarmBeanList().contains(new AlarmBean(id))) {
            id++;
        }
        return id;
    }

    private String actionName() {
        int action = alarm.getAlarm_ev_t() & 0x0F;
        if (action == 0) {
            return getString(R.string.time_off);
        } else if (action == 1) {
            return getString(R.string.time_on);
        }
        LightMode mode = new LightMode();
        mode.setModeId((byte) alarm.getLink_mode_id());
        int index = device.getModeList().indexOf(mode);
        return index != -1 ? device.getModeList().get(index).getName() : getString(R.string.state_unkown);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_set_time_repeat) {
            weekDialog.show();
        } else if (id == R.id.tv_set_time_mode) {
            modeDialog.show();
        } else if (id == R.id.btn_set_time_save) {
            save();
        }
    }

    @Override
    public void onWeekMaskChanged(int week) {
        alarm.setAlarm_week((byte) week);
        repeatText.setText(getString(R.string.repeat_txt) + alarm.getWeekStr());
    }

    @Override
    public void onModeSelected(int type, LightMode lightMode, String name) {
        alarm.setAlarm_ev_t((byte) type);
        alarm.setLink_mode_id(lightMode.getModeId());
        alarm.setLink_mode_speed((byte) lightMode.getModeSpeed());
        modeText.setText(name);
    }

    /**
     * Operation 0 adds the alarm and 2 changes the one with the same id.
     */
    private void save() {
        TimeBean timeBean = new TimeBean();
        timeBean.setOperationType(editing ? 2 : 0);
        timeBean.setTimeId(alarm.getTimeId());
        timeBean.setType(alarm.getAlarm_ev_t() & 0xFF);
        timeBean.setWeekflag(alarm.getAlarm_week() & 0xFF);
        timeBean.setHour(timePicker.getCurrentHour());
        timeBean.setMin(timePicker.getCurrentMinute());
        timeBean.setLink_mode_id((byte) alarm.getLink_mode_id());
        timeBean.setLink_mode_speed(alarm.getLink_mode_speed() & 0xFF);
        setResult(RESULT_OK, new Intent().putExtra("data", timeBean));
        finish();
    }
}
