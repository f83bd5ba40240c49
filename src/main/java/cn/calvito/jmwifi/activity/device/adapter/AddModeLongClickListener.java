/*
 * Long-click listener for the add tile that never consumes the press, so Android still delivers
 * the normal click on release.
 */
package cn.calvito.jmwifi.activity.device.adapter;

import android.view.View;

class AddModeLongClickListener implements View.OnLongClickListener {
    final ModeAdapter adapter;

    AddModeLongClickListener(ModeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
