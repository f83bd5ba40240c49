/*
 * Sends an alarm query, blocks onStart queries, then after 4 s re-enables them (message 300) and
 * reruns the time/alarm check (message 200).
 */
package cn.calvito.jmwifi.activity.device.pages;

class AlarmQueryTask implements Runnable {
    final TimePagerHandler handler;


    AlarmQueryTask(TimePagerHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.pager.device.queryAlarm();
        handler.pager.queryEnabled = false;
        handler.sendEmptyMessageDelayed(300, 4000);
        handler.sendEmptyMessageDelayed(200, 4000);
    }
}
