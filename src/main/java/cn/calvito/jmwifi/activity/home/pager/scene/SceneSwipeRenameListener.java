/*
 * Handles the rename button in a scene row's swipe menu: if the adapter has a listener, it closes
 * the row and passes the row's position to the listener.
 */
package cn.calvito.jmwifi.activity.home.pager.scene;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SceneSwipeRenameListener implements View.OnClickListener {
    final SceneAdapter adapter;
    final SceneAdapter.SceneViewHolder holder;
    final RecyclerView.ViewHolder viewHolder;

    SceneSwipeRenameListener(SceneAdapter adapter, SceneAdapter.SceneViewHolder holder, RecyclerView.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.holder = holder;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            holder.swipeLayout.smoothClose();
            // The position is read when the click happens, so it follows the row even if items
            // moved after binding.
            adapter.listener.onRenameClick(viewHolder.getAdapterPosition());
        }
    }
}
