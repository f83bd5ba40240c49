/*
 * Toggles the selection of every listed device from the select-all row; devices that
 * LightListUtils rejects for grouping are always cleared. The adapter refresh then recomputes the
 * icon from isAllSelected, replacing the one set just before.
 */
package cn.calvito.jmwifi.activity.add_groups;

import android.view.View;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.jmwifi.utils.LightListUtils;

class SelectAllListener  implements View.OnClickListener{
    final AddGroupsActivity activity;

    SelectAllListener(AddGroupsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean selected = activity.isAllSelected();
        for (BaseDevice device : activity.adapter.getItems()) {
            if (LightListUtils.isCanAddToGroup(device)) {
                device.setSelected(!selected);
            } else {
                device.setSelected(false);
            }
        }
        activity.updateSelectAllIcon(!selected);
        activity.adapter.notifyDataSetChanged();
    }
}
