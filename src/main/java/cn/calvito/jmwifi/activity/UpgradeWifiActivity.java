/*
 * Screen showing a Wi-Fi upgrade's progress ring, percentage, status and a log of timeouts. In
 * onClick, the start button closes the screen once upgradeDone is set; otherwise it switches the
 * views to the upgrading look. UpgradeHandler receives progress, timeout and failure messages and
 * updates the package-visible views and both flags.
 */
package cn.calvito.jmwifi.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.calvito.base.utils.ToastUtil;
import cn.calvito.publicble.R;

import com.timqi.sectorprogressview.ColorfulRingProgressView;

/**
 * @Desc 升级界面
 */

public class UpgradeWifiActivity extends Activity implements View.OnClickListener{
    private TextView titleText;
    ColorfulRingProgressView progressRing;
    TextView percentText;
    TextView statusText;
    Button startButton;
    private TextView versionText;
    TextView upgradeInfoText;
    /**
     * UpgradeHandler sets this back to false when the timeout limit is reached; while it is true,
     * a start click only shows a toast.
     */
    boolean upgrading = false;
    /**
     * Set by UpgradeHandler on "finish", which turns the start button into a back button that
     * closes the screen.
     */
    boolean upgradeDone = false;
    /**
     * Created during field initialisation, on the thread building the activity, so it exists
     * before onCreate binds the views it will update.
     */
    Handler handler = new UpgradeHandler(this);

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_start_upgrade:
                if(upgradeDone){
                    finish();
                    break;
                }
                if(!upgrading){
                    upgrading = true;
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText("正在升级...");
                    startButton.setText("升级中");
                    // Clears the timeout log from any earlier attempt.
                    upgradeInfoText.setText("");
                    statusText.setTextColor(getResources().getColor(R.color.colorPrimary));
                }else{
                    ToastUtil.error("正在升级中，请勿重复点击");
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_wifi);

        findViewById(R.id.iv_login_bar_back).setOnClickListener(new BackClickListener(this));

        findViewById(R.id.tv_login_bar_right).setVisibility(View.INVISIBLE);
        titleText = (TextView) findViewById(R.id.tv_login_bar_center);
        titleText.setText(R.string.upgrade_txt);

        progressRing = (ColorfulRingProgressView) findViewById(R.id.crpv);
        percentText = (TextView) findViewById(R.id.tv_upgrade_percent);
        statusText = (TextView) findViewById(R.id.tv_upgrade_status);
        startButton = (Button) findViewById(R.id.btn_start_upgrade);
        versionText = (TextView) findViewById(R.id.tv_curren_ver);
        upgradeInfoText = (TextView) findViewById(R.id.main_gateway_upgrade_info_select_txt);
        startButton.setOnClickListener(this);
    }
}
