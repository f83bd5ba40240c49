/*
 * Long-click listener for custom mode tiles. It hands the mode at the captured position to
 * ModeListener and consumes the press. With no listener set it returns false, so the normal click
 * still follows.
 */
package cn.calvito.jmwifi.activity.device.adapter;

import android.view.View;

class ModeLongClickListener implements View.OnLongClickListener {
    final ModeAdapter adapter;
    final int position;

    ModeLongClickListener(ModeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onModeLongClick(adapter.modes.get(position));
            return true;
        }
        return false;
    }
}
