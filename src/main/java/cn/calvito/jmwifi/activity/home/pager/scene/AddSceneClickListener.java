/*
 * Forwards a tap on the adapter's trailing add row to the adapter's listener, doing nothing while
 * no listener is set.
 */
package cn.calvito.jmwifi.activity.home.pager.scene;

import android.view.View;

class AddSceneClickListener implements View.OnClickListener {
    final SceneAdapter adapter;

    AddSceneClickListener(SceneAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onAddClick();
    }
}
