/*
 * Closes the upgrade screen through the activity's finish when the title bar's back icon is
 * tapped.
 */
package cn.calvito.jmwifi.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final UpgradeWifiActivity upgradeWifiActivity;
    BackClickListener(UpgradeWifiActivity upgradeWifiActivity) {
        this.upgradeWifiActivity = upgradeWifiActivity;
    }

    @Override
    public void onClick(View view) {
        upgradeWifiActivity.finish();
    }
}
