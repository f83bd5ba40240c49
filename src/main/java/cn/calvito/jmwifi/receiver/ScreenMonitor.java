/*
 * Forwards the screen-on and screen-off broadcasts to a single listener. The constructor keeps the
 * application context and builds the inner receiver. The first setListener call registers that
 * receiver for both actions. Each later broadcast calls the matching method on whichever listener
 * was set most recently.
 */
package cn.calvito.jmwifi.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class ScreenMonitor {

    private ScreenListener listener;

    private Context context;
    private ScreenReceiver screenReceiver;

    public ScreenMonitor(Context context) {
        // Holding the application context rather than the caller's context keeps the registration
        // independent of the component that created this monitor.
        this.context = context.getApplicationContext();
        screenReceiver = new ScreenReceiver();
    }

    /**
     * Registers the receiver on the first call only; a later call just replaces the listener. The
     * receiver stays registered for the application's life.
     */
    public void setListener(ScreenListener listener) {
        // Whether the receiver is registered is inferred from whether a listener was set before,
        // so no separate flag is kept.
        boolean registered = this.listener != null;
        this.listener = listener;
        if (!registered) {
            registerScreenReceiver();
        }
    }

    private void registerScreenReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.registerReceiver(screenReceiver, filter);
    }

    public interface ScreenListener {
        void onScreenOn();

        void onScreenOff();
    }

    private class ScreenReceiver extends BroadcastReceiver {

        private String action = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The listener is read without a null check; it is non-null because the receiver is
            // only registered from setListener.
            action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                listener.onScreenOn();
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                listener.onScreenOff();
            }
        }

    }
}
