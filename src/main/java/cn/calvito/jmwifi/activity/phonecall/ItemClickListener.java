/*
 * Click handler for a caller row's name and mode text: it passes the position captured at bind
 * time to the adapter's CallerListener, if one is set.
 */
package cn.calvito.jmwifi.activity.phonecall;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    CallerAdapter adapter;
    int position;
    ItemClickListener(CallerAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
    }
}
