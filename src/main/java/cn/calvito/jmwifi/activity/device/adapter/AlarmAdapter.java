/*
 * Lists a device's alarms in a RecyclerView, sorted by time of day, with a trailing add row while
 * fewer than 16 exist. Each alarm row shows the time, the repeat days, the alarm's action and an
 * on/off toggle. Its click, toggle and delete listeners capture the row's position or alarm at
 * bind time and call back into the adapter or its AlarmListener. A delete goes through a confirm
 * dialog before deleteAlarm tells the device and removes the row.
 */
package cn.calvito.jmwifi.activity.device.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calvito.base.bean.AlarmBean;
import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.LightMode;
import cn.calvito.publicble.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

public class AlarmAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Package-private so the listener classes in this package can read device, alarms and
     * listener.
     */
    BaseDevice device;
    List<AlarmBean> alarms;
    AlarmListener listener;

    public AlarmAdapter(Context context, BaseDevice device) {
        this.context = context;
        this.device = device;
        // sortAlarms reorders, in place, whatever list object this getter returns.
        this.alarms = device.getAlarmBeanList();
        sortAlarms();
    }

    /**
     * Selection sort by hour, then minute: each pass moves the earliest remaining alarm into a new
     * list, and alarms is then refilled in that order. For 08:30, 07:45, 08:10 the result is
     * 07:45, 08:10, 08:30. An empty list skips the loop, so findEarliestAlarm never sees an empty
     * list.
     */
    private void sortAlarms() {
        List<AlarmBean> alarmBeans = new ArrayList<>();
        int size = alarms.size();
        for (int i = 0; i < size; i++) {
            AlarmBean alarmBean = findEarliestAlarm(alarms);
            alarmBeans.add(alarmBean);
            // remove(Object) drops the first element equal to the chosen alarm, so the next pass
            // sees only what is left.
            alarms.remove(alarmBean);
        }
        alarms.clear();
        alarms.addAll(alarmBeans);
    }

    /**
     * position is the one captured when the row was bound. Cancel only dismisses the dialog;
     * confirm passes the position to deleteAlarm.
     */
    final void showDeleteDialog(final int position) {
        AlertDialog.Builder build = new AlertDialog.Builder(context);
        build.setTitle(R.string.hint_title);
        build.setMessage(R.string.config_delete_timer);
        build.setNegativeButton(context.getString(R.string.canlce_txt), new CancelDialogListener(this));
        build.setPositiveButton(context.getString(R.string.dialog_ok), new ConfirmDeleteListener(this, position));
        build.show();
    }

    public List<AlarmBean> getAlarms() {
        return alarms;
    }

    /**
     * 删除定时器
     * @param position 位置
     */
    public void deleteAlarm(int position) {
        // Positions past the end are ignored. The device is told to delete by time id before the
        // local row is removed, and a full redraw rebinds every row's listeners with fresh
        // positions.
        if (position < alarms.size()) {
            AlarmBean alarmBean = alarms.get(position);
            device.deleteAlarm(alarmBean.getTimeId());
            alarms.remove(alarmBean);
            notifyDataSetChanged();
        }
    }

    /**
     * 找到所有定时器中最早的时间点定时器
     * @param alarmBeans 所有定时器
     * @return 最早的时间点定时器
     */
    private AlarmBean findEarliestAlarm(List<AlarmBean> alarmBeans) {
        AlarmBean earliestAlarm = alarmBeans.get(0);
        for (int i = 0; i < alarmBeans.size(); i++) {
            AlarmBean alarmBean = alarmBeans.get(i);
            if (alarmBean.getTime_hour() < earliestAlarm.getTime_hour() ||
                    (alarmBean.getTime_hour() == earliestAlarm.getTime_hour() && alarmBean.getTime_min() < earliestAlarm.getTime_min())) {
                earliestAlarm = alarmBean;
            }
        }
        return earliestAlarm;
    }

    /**
     * 重置定时器，刷新列表
     * @param alarms 定时器
     */
    public void setAlarms(List<AlarmBean> alarms) {
        this.alarms = alarms;
        sortAlarms();
        notifyDataSetChanged();
    }

    public void setListener(AlarmListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // At most 16 rows. Below 16 alarms an extra add row follows: 3 alarms give 4 rows, with
        // the add row at position 3. At 16 or more, only the first 16 alarms show and no add row
        // is offered.
        if (alarms.size() >= 16) {
            return 16;
        }
        return alarms.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is an alarm row and type 1 is the add row. The add row exists only at position
        // alarms.size(), and only while fewer than 16 alarms are listed.
        if (alarms.size() < 16) {
            if (position < alarms.size()) {
                return 0;
            } else {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new AlarmViewHolder(LayoutInflater.from(context).inflate(R.layout.item_devic_time, parent, false));
            case 1:
                return new AddAlarmViewHolder(LayoutInflater.from(context).inflate(R.layout.item_add, parent, false));
            default:
                break;
        }
        return null;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                if (holder instanceof AlarmViewHolder) {
                    AlarmViewHolder alarmViewHolder = (AlarmViewHolder) holder;
                    AlarmBean alarm = alarms.get(position);
                    alarmViewHolder.timeText.setText(alarm.getTimeStr());
                    alarmViewHolder.repeatText.setText(context.getString(R.string.repeat_txt) + alarm.getWeekStr());
                    // The low four bits of the event byte select the action: 0 turns the light
                    // off, 1 turns it on, and anything else runs the linked mode.
                    int alarm_evt = alarm.getAlarm_ev_t() & 0x0F;
                    if (alarm_evt == 0) {
                        alarmViewHolder.linkModeText.setText(R.string.mode_time_off);
                    } else if (alarm_evt == 1) {
                        alarmViewHolder.linkModeText.setText(R.string.mode_time_on);
                    } else {
                        //关联的模式
                        LightMode lightMode = new LightMode();
                        // indexOf matches through LightMode.equals against a probe that carries
                        // only the mode id. A result of -1 shows the unknown-state text.
                        lightMode.setModeId((byte) alarm.getLink_mode_id());
                        int index = device.getModeList().indexOf(lightMode);
                        if (index != -1) {
                            alarmViewHolder.linkModeText.setText(context.getString(R.string.mode_txt) + device.getModeList().get(index).getName());
                        } else {
                            alarmViewHolder.linkModeText.setText(context.getString(R.string.state_unkown));
                        }
                    }
                    // Bit 7 of the low byte is the enable flag: 0x81 is enabled with action on,
                    // and 0x01 is disabled with action on.
                    boolean isEnable = (alarm.getAlarm_ev_t() & 0xFF) >> 7 == 1;
                    alarmViewHolder.stateIcon.setImageResource(isEnable ? R.drawable.cb_togglebutton_on : R.drawable.cb_togglebutton_off);
                    // These listeners capture this row's alarm or position at bind time. Each
                    // notifyDataSetChanged rebinds all rows, so the captured values stay current.
                    alarmViewHolder.stateIcon.setOnClickListener(new AlarmSwitchClickListener(this, alarm, isEnable));
                    alarmViewHolder.itemLayout.setOnClickListener(new AlarmEditClickListener(this, position));
                    alarmViewHolder.deleteButton.setOnClickListener(new AlarmDeleteClickListener(this, alarmViewHolder, position));
                }
                break;
            case 1:
                AddAlarmViewHolder addAlarmViewHolder = (AddAlarmViewHolder) holder;
                // Shows the count against the limit, for example "(3/16)".
                addAlarmViewHolder.groupNameText.setText(context.getString(R.string.add_timer) + "(" + alarms.size() + "/16)");
                addAlarmViewHolder.itemLayout.setOnClickListener(new AddAlarmClickListener(this));
                break;
            default:
                break;
        }
    }


    /**
     * Screen callbacks. Edit receives the bound position and its alarm; add fires from the add
     * row.
     */
    public interface AlarmListener {
        void onAlarmEdit(int position, AlarmBean alarm);

        void onAddAlarm();
    }

    class AlarmViewHolder extends RecyclerView.ViewHolder {
        SwipeMenuLayout swipeLayout;
        TextView timeText;
        TextView repeatText;
        TextView linkModeText;
        ImageView stateIcon;
        ConstraintLayout itemLayout;
        Button deleteButton;

        public AlarmViewHolder(View itemView) {
            super(itemView);
            swipeLayout = itemView.findViewById(R.id.smllayout_time_item);
            itemLayout = itemView.findViewById(R.id.llayout_item_device);
            timeText = itemView.findViewById(R.id.tv_time);
            repeatText = itemView.findViewById(R.id.tv_repeat);
            linkModeText = itemView.findViewById(R.id.tv_link_mode);
            stateIcon = itemView.findViewById(R.id.iv_time_state);
            deleteButton = itemView.findViewById(R.id.btnDelete);
        }
    }

    class AddAlarmViewHolder extends RecyclerView.ViewHolder {
        LinearLayout itemLayout;
        TextView groupNameText;
        ImageView iconView;

        public AddAlarmViewHolder(View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.llayout_item_device);
            groupNameText = itemView.findViewById(R.id.tv_group_name);
            iconView = itemView.findViewById(R.id.item_icon);
        }
    }
}
