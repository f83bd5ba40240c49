/*
 * Shows a device's light modes as icon tiles in a RecyclerView: the fixed modes first, then the
 * custom modes ordered by id. An add tile follows whenever custom modes are supported, unless
 * exactly four custom modes are present. setDevice copies the mode list and the selected id from
 * the device, and the tile whose masked id equals selectedModeId gets the highlight border and red
 * dot. Clicks on modes, long clicks on custom modes and clicks on the add tile reach ModeListener
 * through listener classes that capture the row position.
 */
package cn.calvito.jmwifi.activity.device.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.LightMode;
import cn.calvito.publicble.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ModeAdapter extends RecyclerView.Adapter {
    private Context context;
    //模式个数
    private int modeNum = 0;
    //是否支持自定义模式
    private boolean customModeEnabled;
    //选中的模式 id
    private int selectedModeId = -1;
    //选中的模式位置
    private int selectedPosition;
    //模式数据
    List<LightMode> modes;
    //点击监听
    ModeListener listener;

    public ModeAdapter(Context context, BaseDevice device) {
        this.context = context;
        setDevice(device);
    }

    /**
     * Returns null when nothing is selected or when no mode carries the id. Both sides are masked,
     * so a byte id of (byte) 0x90 matches 0x90.
     */
    public LightMode getSelectedMode() {
        if (selectedModeId == -1) {
            return null;
        }
        for (LightMode mode : modes) {
            if ((mode.getModeId() & 0XFF) == (selectedModeId & 0xff)) {
                return mode;
            }
        }
        return null;
    }

    /**
     * 设置选中的模式
     * @param selectedModeId 模式 id
     */
    public void selectMode(int selectedModeId) {
        // Masking turns a signed byte such as -112 into 144, the form that onBindViewHolder
        // compares against.
        this.selectedModeId = selectedModeId & 0xff;
        notifyDataSetChanged();
    }

    /**
     * 设置选中的模式
     * @param selectedModeId 模式 id
     */
    public void setSelectedModeId(int selectedModeId) {
        // Stored as given. onBindViewHolder compares it with masked ids, so only values 0..255 can
        // highlight a tile.
        this.selectedModeId = selectedModeId;
        notifyDataSetChanged();
    }

    /**
     * 设置设备
     * @param device 需要设置的设备
     */
    public void setDevice(BaseDevice device) {
        this.modeNum = device.modeNum;
        this.modes = new ArrayList<>();
        // The modes are copied into a new list, so the reordering below does not touch the list
        // object the device returned.
        modes.addAll(device.getModeList());
        customModeEnabled = device.isSupportCustomMode;
        this.selectedModeId = device.getMode();
        //自定义模式按 id 排序，排在固定模式之后
        if (modes.size() > device.modeNum && customModeEnabled) {
            List<LightMode> fixedModes;
            List<LightMode> customModes;
            List<LightMode> sortedCustomModes;
            // subList is a view onto modes, so addAll on fixedModes writes into the backing list after
            // its first modeNum items.
            fixedModes = modes.subList(0, device.modeNum);
            customModes = modes.subList(device.modeNum, modes.size());
            sortedCustomModes = new ArrayList<>();
            // Bucket pass over ids 0 to 0x13 that appends every custom mode with each id in turn,
            // so custom ids outside that range are left out. Custom ids 3 and 1 come out as 1, 3.
            for (int i = 0; i < 0x14; i++) {
                for (LightMode mode : customModes) {
                    if (mode.getModeId() == i) {
                        sortedCustomModes.add(mode);
                    }
                }
            }
            // Inserting through the view makes the backing list F1, F2, 1, 3, 3, 1 for fixed F1,
            // F2 and customs 3, 1. modes then becomes the view F1, F2, 1, 3, and customModes is
            // not read after this write.
            fixedModes.addAll(sortedCustomModes);
            modes = fixedModes;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ModeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_devic_mode_nor, parent, false));
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ModeViewHolder viewHolder = (ModeViewHolder) holder;
        if (position < modes.size()) {
            // With custom modes on, tiles past the fixed modes plus four are hidden: with modeNum
            // 6, positions 0 to 9 show.
            if (position < modeNum + (customModeEnabled ? 4 : 0)) {
                viewHolder.container.setVisibility(View.VISIBLE);
            } else {
                viewHolder.container.setVisibility(View.GONE);
            }
            if (modes.get(position).getIconResId() != 0) {
                viewHolder.iconView.setImageResource(modes.get(position).getIconResId());
            } else {
                viewHolder.iconView.setImageResource(R.drawable.ic_diy_mode_4_256px);
            }
            if ((modes.get(position).getModeId() & 0XFF) == selectedModeId) {
                viewHolder.iconView.setBorderColor(context.getResources().getColor(R.color.colorPrimary));
                viewHolder.redDot.setVisibility(View.VISIBLE);
                selectedPosition = position;
            } else {
                viewHolder.iconView.setBorderColor(context.getResources().getColor(R.color.txt999));
                viewHolder.redDot.setVisibility(View.INVISIBLE);
            }
            viewHolder.iconView.setBorderWidth(3);
            viewHolder.nameText.setText(modes.get(position).getName());
            viewHolder.container.setOnClickListener(new ModeClickListener(this, position));
            // Only custom modes, from position modeNum on, take long clicks. Fixed tiles clear any
            // long-click listener left on a recycled view.
            if (position >= modeNum) {
                viewHolder.container.setOnLongClickListener(new ModeLongClickListener(this, position));
            } else {
                viewHolder.container.setOnLongClickListener(null);
            }
        } else {
            // Rows past the mode list are the add tile, which is hidden when custom modes are off.
            if (!customModeEnabled) {
                viewHolder.container.setVisibility(View.GONE);
            }
            viewHolder.redDot.setVisibility(View.INVISIBLE);
            viewHolder.iconView.setImageResource(R.drawable.btn_add);
            viewHolder.iconView.setBorderWidth(0);
            viewHolder.nameText.setText(R.string.add_txt);
            viewHolder.container.setOnClickListener(new AddModeClickListener(this));
            viewHolder.container.setOnLongClickListener(new AddModeLongClickListener(this));
        }
    }

    public void setListener(ModeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // With custom modes on, the add tile is dropped only when exactly four custom modes exist:
        // with modeNum 6, 10 modes give 10 rows and 8 modes give 9. With custom modes off, only
        // the fixed modes count.
        if (customModeEnabled && modes.size() == modeNum + 4) {
            return modes.size();
        }
        if (customModeEnabled) {
            return modes.size() + 1;
        }
        return modeNum;
    }

    public interface ModeListener {
        /**
         * 模式点击
         * @param position 点击条目的位置
         * @param mode     当前点击的模式
         */
        void onModeClick(int position, LightMode mode);

        /**
         * 模式长按
         * @param mode 模式
         */
        void onModeLongClick(LightMode mode);

        /**
         * 添加模式点击
         */
        void onAddClick();
    }

    class ModeViewHolder extends RecyclerView.ViewHolder {
        LinearLayout container;
        TextView nameText;
        CircleImageView iconView;
        ImageView redDot;

        public ModeViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.llayout_mode);
            nameText = itemView.findViewById(R.id.tv_mode_name);
            iconView = itemView.findViewById(R.id.iv_mode_icon);
            redDot = itemView.findViewById(R.id.iv_mode_red);
        }
    }
}
