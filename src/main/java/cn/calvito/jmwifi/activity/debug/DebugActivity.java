/*
 * Debug screen that shows the Bluetooth library's log output. onCreate registers it as the
 * TelinkLog listener. Each new line is posted to the UI thread and appended to the text view, and
 * finish unregisters the listener. A clear button empties the log.
 */
package cn.calvito.jmwifi.activity.debug;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.Button;
import android.widget.TextView;

import cn.calvito.publicble.R;

import com.telink.bluetooth.TelinkLog;

public class DebugActivity extends Activity implements TelinkLog.logListener {
    private Button clearButton;
    StringBuilder logBuilder = new StringBuilder();
    TextView logView;

    /**
     * Unregistering before finishing stops the library from delivering lines to a closing screen.
     */
    public void finish() {
        TelinkLog.setLogListener(null);
        super.finish();
    }

    public void newlog(String line) {
        runOnUiThread(new DebugLogRunnable(this, line));
    }

    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_debug);
        this.logView = (TextView) findViewById(R.id.tv_debug_log);
        this.clearButton = (Button) findViewById(R.id.btn_debug_clear);
        TelinkLog.setLogListener(this);
        this.clearButton.setOnClickListener(new DebugClearListener(this));
    }
}
