/*
 * Lets the user choose what a timed task does: turn on (145), turn off (144) or run a light mode
 * (146) picked from a grid. Radio clicks and setSelection set selectedType and selectedName, and
 * grid taps set selectedMode. The OK button hands type, mode and name to the ModeSelectListener
 * and dismisses. initView must have run before setModes or setSelection, since both touch the
 * bound views.
 */
package cn.calvito.base.dialog;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;

import cn.calvito.base.R;
import cn.calvito.base.StringResourceIds;
import cn.calvito.base.base.BaseDialog;
import cn.calvito.base.base.BaseListAdapter;
import cn.calvito.base.base.ViewHolder;
import cn.calvito.base.bean.LightMode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 时间任务模式选择Dialog
 */

public class ModeSelectDialog extends BaseDialog implements View.OnClickListener, AdapterView.OnItemClickListener {

    private GridView gridView;
    private RadioButton timeModeRadio;
    private RadioButton timeOnRadio;
    private RadioButton timeOffRadio;
    /**
     * Null until setModes gets a list; setSelection and onItemClick read it.
     */
    private List<LightMode> modes;
    /**
     * The grid highlights the entry whose id equals this one; it is replaced by a bare id-0 mode
     * when OK confirms on or off.
     */
    private LightMode selectedMode;
    /**
     * 144: 关，145：开，146：模式
     */
    private int selectedType = 145;
    private ModeAdapter adapter;
    private ModeSelectListener listener;
    /**
     * Default name matching the default type 145.
     */
    private String selectedName=getContext().getString(StringResourceIds.time_on);

    public ModeSelectDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_mode_select;
    }

    @Override
    public void initView(View view) {
        timeModeRadio = view.findViewById(R.id.rb_time_mode);
        timeOnRadio = view.findViewById(R.id.rb_time_on);
        timeOffRadio = view.findViewById(R.id.rb_time_off);

        gridView = view.findViewById(R.id.gv_dialog_mode);
        gridView.setOnItemClickListener(this);

        timeOnRadio.setOnClickListener(this);
        timeOffRadio.setOnClickListener(this);
        timeModeRadio.setOnClickListener(this);

        view.findViewById(R.id.btn_dialog_mode_ok).setOnClickListener(this);
    }

    /**
     * A null list removes the mode option and the grid. When nothing is selected yet, a non-null
     * list must have at least one entry, since the first one becomes the default.
     */
    public void setModes(List<LightMode> modes) {
        if (modes == null) {
            timeModeRadio.setVisibility(View.GONE);
            timeModeRadio.setEnabled(false);
            gridView.setVisibility(View.GONE);
        } else {
            this.modes = modes;
            this.adapter = new ModeAdapter(getContext(), modes);
            gridView.setAdapter(adapter);
            if (selectedMode == null) {
                selectedMode = modes.get(0);
            }

        }
    }

    /**
     * Clicking the type that is already selected returns early, so the name is not reloaded. The
     * grid is shown only for the mode type.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rb_time_on) {
            if (timeOnRadio.isChecked()) {
                if (selectedType == 145) {
                    return;
                }
                selectedType = 145;
                selectedName=getContext().getResources().getString(StringResourceIds.time_on);

                gridView.setVisibility(View.GONE);
            }
        } else if (id == R.id.rb_time_off) {
            if (timeOffRadio.isChecked()) {
                if (selectedType == 144) {
                    return;
                }
                selectedType = 144;
                selectedName=getContext().getResources().getString(StringResourceIds.time_off);

                gridView.setVisibility(View.GONE);
            }

        } else if (id == R.id.rb_time_mode) {
            if (timeModeRadio.isChecked()) {
                if (selectedType == 146) {
                    return;
                }
                selectedType = 146;
                gridView.setVisibility(View.VISIBLE);
            }

        } else if (id == R.id.btn_dialog_mode_ok) {
            // Without a listener, OK does nothing and the dialog stays open. For type 146,
            // selectedMode must already be set by setModes, a grid tap or setSelection.
            if (listener != null) {
                if (selectedType == 146) {
                    selectedName=selectedMode.getName();

                } else {
                    // On and off carry a bare mode with id 0 and speed 0, plus the on or off name.
                    selectedMode = new LightMode();
                    selectedMode.setModeId((byte) 0);
                    selectedMode.setModeSpeed(0);
                }
                listener.onModeSelected(selectedType, selectedMode,selectedName);
                dismiss();
            }

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter is redrawn so the highlight moves to the tapped entry.
        selectedMode = modes.get(position);
        selectedName=modes.get(position).getName();
        adapter.notifyDataSetChanged();
    }

    public void setListener(ModeSelectListener listener) {
        this.listener = listener;
    }

    /**
     * 通过情景任务id进行模式选择
     *
     * @param id
     */
    public void setSelection(int type, int id) {
        switch (type) {
            case 0:
                selectedType = 144;
                selectedName=getContext().getResources().getString(StringResourceIds.time_off);
                timeOffRadio.setChecked(true);
                break;
            case 1:
                selectedType = 145;
                selectedName=getContext().getResources().getString(StringResourceIds.time_on);
                timeOnRadio.setChecked(true);
                break;
            case 2:
                selectedType = 146;
                timeModeRadio.setChecked(true);

                // The mode of the list with this id, with its name; a bare mode with only the id
                // when the list lacks it.
                selectedMode = new LightMode();
                // Only the low byte of id is kept, so 0x105 selects mode 5.
                selectedMode.setModeId((byte) (id & 0xff));
                if (modes != null && modes.contains(selectedMode)) selectedMode = modes.get(modes.indexOf(selectedMode));
                selectedName = selectedMode.getName();
                gridView.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Grid adapter that reads selectedMode on every bind, so notifyDataSetChanged moves the
     * primary-colour border and red dot to the selected entry.
     */
    class ModeAdapter extends BaseListAdapter<LightMode> {
        public ModeAdapter(Context context, List<LightMode> datas) {
            super(context, datas, R.layout.item_gv_mode);
        }

        @Override
        public void bindView(ViewHolder viewHolder, LightMode itemBean) {
            CircleImageView imageView = viewHolder.getView(R.id.iv_item_gv_icon);
            ImageView imageViewReddot = viewHolder.getImageView(R.id.iv_item_gv_red_dot);
            imageView.setImageResource(itemBean.getIconResId());

            // selectedMode must be non-null while the grid binds rows.
            if (itemBean.getModeId().intValue() == selectedMode.getModeId().intValue()) {
                imageView.setBorderColor(ModeSelectDialog.this.getContext().getResources().getColor(R.color.colorPrimary));
                imageViewReddot.setVisibility(View.VISIBLE);
            } else {
                imageView.setBorderColor(ModeSelectDialog.this.getContext().getResources().getColor(R.color.bg_grey_f3));
                imageViewReddot.setVisibility(View.GONE);
            }
            viewHolder.getTextView(R.id.tv_item_gv_mode).setText(itemBean.getName());
        }

    }

    /**
     * type is one of the codes 144, 145 or 146.
     */
    public interface ModeSelectListener {
        void onModeSelected(int type, LightMode mode, String name);
    }
}
