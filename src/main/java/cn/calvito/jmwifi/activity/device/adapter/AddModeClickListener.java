/*
 * Click listener for ModeAdapter's add tile. It forwards to onAddClick and does nothing while no
 * listener is set.
 */
package cn.calvito.jmwifi.activity.device.adapter;

import android.view.View;

class AddModeClickListener implements View.OnClickListener {
    final ModeAdapter adapter;

    AddModeClickListener(ModeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAddClick();
        }
    }
}
