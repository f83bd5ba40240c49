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
        // Throws if the list shrank while the query was running.
        thread.activity.callers.set(thread.position, caller);
        thread.activity.adapter.setCallers(thread.activity.callers);
        thread.activity.adapter.notifyDataSetChanged();
    }
}
