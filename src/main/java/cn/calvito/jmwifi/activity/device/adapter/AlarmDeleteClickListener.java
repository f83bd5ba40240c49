/*
 * Delete-button listener for an alarm row. It closes the row's swipe menu first, then has the
 * adapter show the delete confirmation for the position captured at bind time.
 */
package cn.calvito.jmwifi.activity.device.adapter;

import android.view.View;

class AlarmDeleteClickListener implements View.OnClickListener {
    final AlarmAdapter adapter;
    final AlarmAdapter.AlarmViewHolder holder;
    final int position;

    AlarmDeleteClickListener(AlarmAdapter adapter, AlarmAdapter.AlarmViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.swipeLayout.smoothClose();
        adapter.showDeleteDialog(position);
    }
}
