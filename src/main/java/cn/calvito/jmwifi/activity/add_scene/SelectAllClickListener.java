/*
 * Toggles selection of every listed device: if all are already selected it clears them, otherwise
 * it selects them all, then updates the select-all icon and redraws the list.
 */
package cn.calvito.jmwifi.activity.add_scene;

import android.view.View;

import cn.calvito.base.bean.BaseDevice;

class SelectAllClickListener implements View.OnClickListener {
    final AddSceneActivity activity;

    SelectAllClickListener(AddSceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // isAllSelected also rewrites the counter, and the redraw below refreshes it again with
        // the new selection.
        boolean allSelected = activity.isAllSelected();
        for (BaseDevice device : activity.sceneAdapter.getItems()) {
            device.setSelected(!allSelected);
        }
        activity.updateSelectAllIcon(!allSelected);
        activity.sceneAdapter.notifyDataSetChanged();
    }
}
