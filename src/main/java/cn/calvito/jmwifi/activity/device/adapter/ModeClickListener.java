/*
 * Tile click listener that passes the captured position, and the mode at that position in the
 * adapter's list, to ModeListener when one is set.
 */
package cn.calvito.jmwifi.activity.device.adapter;

import android.view.View;

class ModeClickListener implements View.OnClickListener {
    final ModeAdapter adapter;
    final int position;

    ModeClickListener(ModeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onModeClick(position, adapter.modes.get(position));
        }
    }
}
