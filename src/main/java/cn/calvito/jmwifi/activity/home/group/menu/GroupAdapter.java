/*
 * RecyclerView adapter for the group list. Each position below groups.size() binds the group at
 * that index of a SparseArray keyed by save id. One trailing "add group" row follows until a
 * package-dependent limit is reached. Every tap is wrapped in a small listener object that calls
 * GroupActionListener, so the hosting page decides what clicks, renames, deletes and long presses
 * do. reloadGroups recomputes each group's open flag from live device state; updateGroups re-keys
 * new data, reloads and redraws.
 */
package cn.calvito.jmwifi.activity.home.group.menu;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.bean.Groups;
import cn.calvito.base.data.DataManager;
import cn.calvito.publicble.R;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter {
    /**
     * Package-private because the listener classes read it at click time; while it is null every
     * tap is ignored.
     */
    GroupActionListener actionListener;
    private Context context;
    /**
     * SparseArray keeps keys in ascending order, so list positions follow ascending save id.
     */
    private SparseArray<Groups> groups;

    public interface GroupActionListener {
        void onAddClick();

        void onGroupClick(Groups groups);

        void onGroupDelete(Groups groups);

        void onGroupLongPress(Groups groups);

        void onGroupRename(Groups groups);
    }

    /**
     * Caches the row's views; bindings are replaced on every bind because holders are recycled
     * between group rows and the add row.
     */
    class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        ImageView iconView;
        ImageView typeIconView;
        private TextView onlineText;
        LinearLayout itemLayout;
        Button renameButton;
        Button deleteButton;
        SwipeMenuLayout swipeLayout;

        public GroupViewHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.tv_group_name);
            this.iconView = (ImageView) view.findViewById(R.id.iv_item_icon);
            this.typeIconView = (ImageView) view.findViewById(R.id.iv_group_type_icon);
            this.onlineText = (TextView) view.findViewById(R.id.tv_online_txt);
            this.itemLayout = (LinearLayout) view.findViewById(R.id.llayout_item_device);
            this.renameButton = (Button) view.findViewById(R.id.btnReName);
            this.deleteButton = (Button) view.findViewById(R.id.btnDelete);
            this.swipeLayout = (SwipeMenuLayout) view.findViewById(R.id.smllayout_item);
        }
    }

    /**
     * Stores the array as passed, without re-keying, so a reload past 16 bluetooth groups clears
     * and refills the caller's array.
     */
    public GroupAdapter(Context context, SparseArray<Groups> sparseArray) {
        this.context = context;
        this.groups = sparseArray;
        // Open flags are computed before the first bind.
        reloadGroups();
    }

    public void updateGroups(SparseArray<Groups> sparseArray) {
        // A null update is ignored and the previous data stays shown.
        if (sparseArray == null) {
            return;
        }
        // The new array is owned by the adapter, so later clears in reloadGroups do not touch the
        // caller's array.
        this.groups = indexBySaveId(sparseArray);
        reloadGroups();
        notifyDataSetChanged();
    }

    /**
     * Reads bluetooth groups from DataManager directly rather than from this.groups.
     */
    public void reloadGroups() {
        List<Groups> bleGroups = DataManager.getInstance().getGroupsByWifi(false);
        // more than 16 bluetooth groups: keep the first 16 plus all wifi groups
        if (bleGroups.size() > 16) {
            // Example: 20 bluetooth and 3 wifi groups leave 16 plus 3, 19 entries; a wifi group
            // sharing a save id with a bluetooth one overwrites it.
            this.groups.clear();
            for (int i = 0; i < 16; i++) {
                this.groups.put(bleGroups.get(i).getSaveId(), bleGroups.get(i));
            }
            for (Groups groups : DataManager.getInstance().getGroupsByWifi(true)) {
                this.groups.put(groups.getSaveId(), groups);
            }
        }
        // a group counts as open when any of its lights is open
        int groupIndex = 0;
        // Groups and their open flags are mutated in place, so the same Groups objects elsewhere
        // see the change.
        while (groupIndex < this.groups.size()) {
            Groups group = this.groups.valueAt(groupIndex);
            // Reset first, so a group whose lights have all turned off does not keep a stale open
            // state.
            group.setOpen(false);
            int lightIndex = 0;
            while (true) {
                // A group with no lights ends the loop at once and stays closed.
                if (lightIndex >= group.getmLight().size()) {
                    break;
                }
                BaseDevice baseDevice = group.getmLight().get(lightIndex);
                // Prefers the live device record for that mesh address; without one, the copy held
                // by the group is checked.
                if (DataManager.getInstance().getDevices().containsKey(baseDevice.meshAddress)) {
                    baseDevice = DataManager.getInstance().getDevices().get(baseDevice.meshAddress);
                }
                if (baseDevice.isOpen()) {
                    // The first open light is enough; the remaining lights are not checked.
                    group.setOpen(true);
                    break;
                }
                lightIndex++;
            }
            groupIndex++;
        }
    }

    /**
     * Duplicate save ids collapse to the last one encountered.
     */
    public SparseArray<Groups> indexBySaveId(SparseArray<Groups> sparseArray) {
        SparseArray<Groups> indexed = new SparseArray<>();
        for (int i = 0; i < sparseArray.size(); i++) {
            Groups groups = sparseArray.valueAt(i);
            indexed.put(groups.getSaveId(), groups);
        }
        return indexed;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new GroupViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_group_nor, viewGroup, false));
    }

    public void setActionListener(GroupActionListener groupActionListener) {
        this.actionListener = groupActionListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        GroupViewHolder groupViewHolder = (GroupViewHolder) viewHolder;
        // Positions at or beyond the group count are the add row.
        if (position < this.groups.size()) {
            // Swipe is enabled for groups and disabled for the add row, so the rename and delete
            // menu cannot be revealed there.
            groupViewHolder.swipeLayout.setSwipeEnable(true);
            Groups groups = this.groups.valueAt(position);
            groupViewHolder.nameText.setText(groups.getName());
            // Index 0 is used when open and index 1 when closed; a null array leaves whatever
            // image the recycled holder last had.
            if (groups.getIconRedId() != null) {
                if (groups.isOpen()) {
                    groupViewHolder.iconView.setImageResource(groups.getIconRedId()[0]);
                } else {
                    groupViewHolder.iconView.setImageResource(groups.getIconRedId()[1]);
                }
            }
            // Name, row and online text all open the group, while the icon toggles it on or off.
            groupViewHolder.nameText.setOnClickListener(new GroupNameClickListener(this, groups));
            groupViewHolder.itemLayout.setOnClickListener(new GroupItemClickListener(this, groups));
            groupViewHolder.iconView.setOnClickListener(new GroupSwitchClickListener(this, groups));
            groupViewHolder.onlineText.setOnClickListener(new GroupOnlineClickListener(this, groups));
            // Only "jmwifi" and "meko" builds show the wifi or bluetooth type badge.
            if (this.context.getPackageName().contains("jmwifi") || this.context.getPackageName().contains("meko")) {
                groupViewHolder.typeIconView.setVisibility(View.VISIBLE);
                if (groups.isWifi()) {
                    groupViewHolder.typeIconView.setImageResource(R.drawable.btn_wifilight_group_64px);
                } else {
                    groupViewHolder.typeIconView.setImageResource(R.drawable.btn_bluetooth_group_64px);
                }
            } else {
                groupViewHolder.typeIconView.setVisibility(View.GONE);
            }
            // Label, a colon, then the group's light count; three lights give the label followed
            // by ":3".
            groupViewHolder.onlineText.setText(this.context.getString(R.string.online_txt) + ":" + groups.getmLight().size());
            groupViewHolder.nameText.setOnLongClickListener(new GroupLongClickListener(this, groups));
            groupViewHolder.renameButton.setOnClickListener(new GroupRenameClickListener(this, groupViewHolder, groups));
            groupViewHolder.deleteButton.setOnClickListener(new GroupDeleteClickListener(this, groupViewHolder, groups));
            // Re-shown because the add row hides it and holders are reused.
            groupViewHolder.onlineText.setVisibility(View.VISIBLE);
            return;
        }
        // The add row resets each view the group branch may have set, because this holder may have
        // shown a group before.
        groupViewHolder.swipeLayout.setSwipeEnable(false);
        groupViewHolder.nameText.setText(R.string.add_group);
        groupViewHolder.typeIconView.setVisibility(View.GONE);
        groupViewHolder.iconView.setImageResource(R.drawable.btn_add);
        AddGroupClickListener addGroupClickListener = new AddGroupClickListener(this);
        groupViewHolder.itemLayout.setOnClickListener(addGroupClickListener);
        groupViewHolder.iconView.setOnClickListener(addGroupClickListener);
        groupViewHolder.nameText.setOnClickListener(addGroupClickListener);
        // Cleared so a stale group long press cannot fire on the add row.
        groupViewHolder.nameText.setOnLongClickListener(null);
        groupViewHolder.onlineText.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        // Example: under "jmwifi", 10 groups give 11 items, while 26 or more give 26 with no add
        // row; other packages cap at 16.
        int limit;
        if (this.context.getPackageName().contains("jmwifi")) {
            limit = 26;
        } else {
            limit = 16;
        }
        // one extra item for the add button until the limit is reached
        if (this.groups.size() >= limit) {
            return limit;
        }
        return this.groups.size() + 1;
    }
}
