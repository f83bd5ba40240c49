/*
 * Lets the user pick days from seven checkboxes and reports the choice as a bitmask when the
 * dialog is dismissed. Box i in weekBoxes maps to bit i, from sunCb at bit 0 to staCb at bit 6,
 * and bit 7 (0x80) is always added. onCheckedChanged keeps at least one box checked once the user
 * starts toggling, and setSelectedWeekdays pre-checks boxes from a mask. weekBoxes is built in
 * initView, so initView must run before setSelectedWeekdays or dismiss.
 */
package cn.calvito.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;

import cn.calvito.base.R;
import cn.calvito.base.base.BaseDialog;

public class WeekSelectDialog extends BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private CheckBox sunCb;
    private CheckBox monCb;
    private CheckBox tueCb;
    private CheckBox wedCb;
    private CheckBox thuCb;
    private CheckBox friCb;
    private CheckBox staCb;
    private ArrayList<CheckBox> weekBoxes;
    /**
     * This value is added to every reported mask, while setSelectedWeekdays ignores this bit.
     */
    private int baseMask = 0x80;
    private WeekMaskListener listener;

    public WeekSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setListener(WeekMaskListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        int weekMask = 0;
        for (int i = 0; i < weekBoxes.size(); i++) {
            CheckBox cb = weekBoxes.get(i);
            if (cb.isChecked()) {
                // The compound assignment casts the double back to int. For example, boxes 0 and 1
                // checked give 1 + 2 = 3, which becomes 131 after baseMask is added.
                weekMask += Math.pow(2, i);
            }
        }

        weekMask += baseMask;

        if (listener != null) {
            listener.onWeekMaskChanged(weekMask);
        }
        super.dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int chCount = 0;
        for (CheckBox checkBox : weekBoxes) {
            if (checkBox.isChecked()) {
                chCount++;
            }
        }
        // Unchecking the last checked box checks it again, which fires this method once more with
        // a count of 1 and stops. If the boxes were never checked at all, dismiss still reports
        // 128.
        if (chCount == 0) {
            buttonView.setChecked(true);
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.dialog_week_ok_btn) {
            dismiss();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_week_select;
    }

    @Override
    public void initView(View view) {
        sunCb = view.findViewById(R.id.dialog_week_sun_cb);
        monCb = view.findViewById(R.id.dialog_week_mon_cb);
        tueCb = view.findViewById(R.id.dialog_week_tue_cb);
        wedCb = view.findViewById(R.id.dialog_week_wed_cb);
        thuCb = view.findViewById(R.id.dialog_week_thu_cb);
        friCb = view.findViewById(R.id.dialog_week_fri_cb);
        staCb = view.findViewById(R.id.dialog_week_sta_cb);
        weekBoxes = new ArrayList<>();
        weekBoxes.add(sunCb);
        weekBoxes.add(monCb);
        weekBoxes.add(tueCb);
        weekBoxes.add(wedCb);
        weekBoxes.add(thuCb);
        weekBoxes.add(friCb);
        weekBoxes.add(staCb);

        view.findViewById(R.id.dialog_week_ok_btn).setOnClickListener(this);
        for (CheckBox cb : weekBoxes) {
            cb.setOnCheckedChangeListener(this);
        }
    }

    public void setSelectedWeekdays(int weekMask) {
        // This only checks boxes and never unchecks them, and it reads bits 0 to 6. For example,
        // 0x85 checks boxes 0 and 2 and ignores the 0x80 bit.
        for (int week = 0; week < 7; week++) {
            int taskWeek = (int) Math.pow(2, week);
            if ((weekMask & taskWeek) == taskWeek) {
                weekBoxes.get(week).setChecked(true);
            }
        }
    }

    public interface WeekMaskListener {
        void onWeekMaskChanged(int week);
    }
}
