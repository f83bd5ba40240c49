/*
 * Click handler for a row's swipe-menu delete button: it closes the swipe menu and then asks the
 * CallerListener to confirm deletion of the row. Nothing happens, not even closing the menu, while
 * no listener is set.
 */
package cn.calvito.jmwifi.activity.phonecall;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class SwipeDeleteClickListener implements View.OnClickListener {
    RecyclerView.ViewHolder viewHolder;
    CallerAdapter.CallerViewHolder holder;
    CallerAdapter adapter;
    SwipeDeleteClickListener (CallerAdapter adapter, CallerAdapter.CallerViewHolder holder, RecyclerView.ViewHolder viewHolder){
        this.adapter = adapter;
        this.holder = holder;
        this.viewHolder = viewHolder;
    }
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            holder.swipeLayout.quickClose();
            // The position is read at click time rather than at bind time, so a confirmation
            // targets where the row is now.
            adapter.listener.onDeleteClick(viewHolder.getAdapterPosition());
        }
    }
}
