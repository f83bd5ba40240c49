/*
 * Row click handler for the firmware file list: unless an upgrade is running it moves the
 * selection to this row, loads that asset file as firmware and records the position.
 */
package cn.calvito.blemodeule.ota;

import android.view.View;

class OtaItemClickListener implements View.OnClickListener {
    final BleOtaActivity.OtaFileAdapter adapter;
    final BleOtaActivity.OtaFileItem item;
    final int position;

    OtaItemClickListener(BleOtaActivity.OtaFileAdapter adapter, BleOtaActivity.OtaFileItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    public void onClick(View v) {
        if (!this.adapter.activity.upgrading) {
            this.adapter.clearSelection();
            item.setSelected(true);
            adapter.activity.loadFirmwareFromAssets(adapter.context,item.getFileName());
            adapter.selectedPosition = position;
        }
        // The list redraws on every click, including ignored clicks during an upgrade.
        this.adapter.notifyDataSetChanged();
    }
}
