/*
 * Debug screen for one device, found by the "address" intent extra. It registers as the light
 * service's log listener and appends each log line to a text view on the UI thread. Eight buttons
 * send mode queries to the device, and a clear button empties the log. finish removes the listener
 * so the service stops calling this screen.
 */
package cn.calvito.jmwifi.activity.debug;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.data.DataManager;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.blemodeule.TelinkLightService;
import cn.calvito.publicble.R;

import com.telink.bluetooth.light.LightService;

public class Debug2Activity extends Activity implements LightService.LogListener, View.OnClickListener {
    private Button clearButton;
    private BaseDevice device;
    /**
     * Button order matters, because the index in this array picks the query arguments in onClick.
     */
    private int[] modeButtonIds = new int[]{R.id.btn_get_mode_1, R.id.btn_get_mode_2, R.id.btn_get_mode_3, R.id.btn_get_mode_4, R.id.btn_get_mode_5, R.id.btn_get_mode_6, R.id.btn_get_mode_7, R.id.btn_get_mode_8};
    /**
     * Holds the full log text; the log runnable appends to it and the clear listener replaces it.
     */
    StringBuilder logBuilder = new StringBuilder();
    TextView logView;

    public void finish() {
        TelinkLightService.getInstance().setLogListener(null);
        super.finish();
    }

    public void newlog(String line) {
        // Posted via runOnUiThread so the builder and text view are changed only on the UI thread.
        runOnUiThread(new Debug2LogRunnable(this, line));
    }

    public void onClick(View view) {
        for (int i = 0; i < this.modeButtonIds.length; i++) {
            if (view.getId() == this.modeButtonIds[i]) {
                // Buttons 0 to 3 pass i and 0; buttons 4 to 7 pass i - 4 and 255. For example, i =
                // 5 sends queryMode(4, 1, 255).
                if (i < 4) {
                    this.device.queryMode(4, i, 0);
                } else {
                    this.device.queryMode(4, i - 4, 255);
                }
            }
        }
    }

    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_debug);
        // A missing extra defaults to 0, which is then looked up like any other address.
        int address = getIntent().getIntExtra("address", 0);
        this.device = DataManager.getInstance().getDevices().get(address);
        // With no device at that address, the screen closes before any button listener is set, so
        // onClick never runs with a null device.
        if (this.device == null) {
            ToastUtil.showToast("error data");
            finish();
            return;
        }
        this.logView = (TextView) findViewById(R.id.tv_debug_log);
        this.clearButton = (Button) findViewById(R.id.btn_debug_clear);
        findViewById(R.id.ll_debug_1).setVisibility(View.VISIBLE);
        findViewById(R.id.ll_debug_2).setVisibility(View.VISIBLE);
        for (int buttonId : this.modeButtonIds) {
            findViewById(buttonId).setOnClickListener(this);
        }
        TelinkLightService.getInstance().setLogListener(this);
        this.clearButton.setOnClickListener(new Debug2ClearListener(this));
    }
}
