/*
 * Grid adapter for light modes: each cell shows a mode's icon and name, and the cell whose mode id
 * equals selectedModeId shows an indicator. Changing the selection rebinds the whole grid. Binding
 * the selected cell also passes that mode to the registered OnModeSelectedListener, which is how a
 * host gets the LightMode object behind a preselected id.
 */
package cn.calvito.base.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calvito.base.R;
import cn.calvito.base.base.BaseListAdapter;
import cn.calvito.base.base.ViewHolder;
import cn.calvito.base.bean.LightMode;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 灯光模式适配器
 */
public class LightModeAdapter extends BaseListAdapter<LightMode> {

    private OnModeSelectedListener modeListener;
    /**
     * Starts at -1 and is compared against LightMode.getModeId() on every bind.
     */
    private int selectedModeId = -1;

    public LightModeAdapter(Context context, List<LightMode> items) {
        super(context, items, R.layout.item_dialog_gv_mode);
    }

    /**
     * Has the same effect as setSelectedModeId; notifyDataSetChanged makes the visible cells
     * rebind so the indicator moves.
     */
    public void selectModeById(int modeId) {
        this.selectedModeId = modeId;
        notifyDataSetChanged();
    }

    public void setSelectedModeId(int selectedModeId) {
        this.selectedModeId = selectedModeId;
        notifyDataSetChanged();
    }

    public void setModeListener(OnModeSelectedListener modeListener) {
        this.modeListener = modeListener;
    }

    @Override
    public void bindView(ViewHolder holder, LightMode mode) {
        CircleImageView imageView = holder.getView(R.id.iv_item_gv_icon);
        imageView.setImageResource(mode.getIconResId());
        TextView textView = holder.getTextView(R.id.tv_item_gv_mode);
        textView.setText(mode.getName());
    }

    @Override
    public void bindViewWithPosition(ViewHolder holder, LightMode mode, int position) {
        ImageView selectedIndicator = holder.getImageView(R.id.iv_item_gv_red_dot);
        // This fires on every bind of the selected cell, not once per selection change, so the
        // listener may be called repeatedly with the same mode.
        if (selectedModeId == mode.getModeId()) {
            if (modeListener != null) {
                modeListener.onModeSelected(mode);
            }
        }
        if (selectedModeId == mode.getModeId()) {
            selectedIndicator.setVisibility(View.VISIBLE);
        } else {
            selectedIndicator.setVisibility(View.GONE);
        }
    }

    public interface OnModeSelectedListener {
        void onModeSelected(LightMode mode);
    }
}
