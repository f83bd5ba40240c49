/*
 * Click handler for the list's trailing add row: it forwards the click to the adapter's
 * CallerListener and does nothing while no listener is set.
 */
package cn.calvito.jmwifi.activity.phonecall;

import android.view.View;

class AddClickListener implements View.OnClickListener {
    CallerAdapter adapter;
    AddClickListener(CallerAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            adapter.listener.onAddClick();
        }
    }
}
