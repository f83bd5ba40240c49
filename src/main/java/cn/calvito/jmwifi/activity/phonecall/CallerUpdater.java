package cn.calvito.jmwifi.activity.phonecall;

import cn.calvito.base.bean.PhoneCaller;

/**
 * Runs on the UI thread. It swaps the rebuilt caller into its row and redraws the whole list.
 */
class CallerUpdater implements Runnable {
    PhoneCaller caller;
    CallerQueryThread thread;
    CallerUpdater(CallerQueryThread thread, PhoneCaller caller) {
        this.thread = thread;
        this.caller = caller;
    }
    @Override
    public void run() {
        // The row is found again, as the list may have changed while the query was running; a
        // caller deleted meanwhile is not replaced, and its refreshed entry is removed again.
        int position = thread.activity.callers.indexOf(thread.oldCaller);
        if (position != -1) {
            thread.activity.callers.set(position, caller);
        } else {
            caller.delete();
        }
        thread.activity.adapter.setCallers(thread.activity.callers);
        thread.activity.adapter.notifyDataSetChanged();
    }
}
