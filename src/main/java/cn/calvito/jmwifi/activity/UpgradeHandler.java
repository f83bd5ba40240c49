/*
 * Applies upgrade messages to UpgradeWifiActivity's views. Message 5 carries progress, 6 a timeout
 * number in arg1, and 7 the final failure after too many timeouts. Progress text is either
 * "current/total" or "finish".
 */
package cn.calvito.jmwifi.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import cn.calvito.publicble.R;

class UpgradeHandler extends Handler {
    final UpgradeWifiActivity activity;
    UpgradeHandler(UpgradeWifiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            // 升级进度 "当前/总数" 或 "finish"
            case 5:
                String progress = (String) msg.obj;
                try{
                    // Example: "3/12" gives cur 3 and total 12, so integer division shows "25 %".
                    // For "finish" there is no slash, so substring throws and the catch leaves the
                    // views unchanged; only the check below then applies.
                    int index = progress.indexOf("/");
                    int cur = Integer.valueOf(progress.substring(0,index));
                    int total = Integer.valueOf(progress.substring(index+1,progress.length()));
                    activity.percentText.setText(100*cur/total+" %");
                    activity.progressRing.setPercent(100*cur/total);
                    activity.statusText.setText("正在升级... "+progress);
                }catch (Exception e){
                    e.printStackTrace();
                }
                if (progress.equals("finish")) {
                    activity.statusText.setText(R.string.upgrade_success_txt);
                    activity.upgradeDone = true;
                    activity.startButton.setText("返回");
                }
                break;
            // 请求超时
            case 6:
                activity.upgradeInfoText.append("\n请求超时编号："+msg.arg1);
                break;
            // 超时次数已到，升级失败
            case 7:
                // Resetting both flags lets the next start click begin a fresh attempt.
                activity.upgrading = false;
                activity.upgradeDone = false;
                activity.startButton.setText("开始升级");
                activity.statusText.setText("升级失败");
                activity.statusText.setTextColor(Color.RED);
                activity.upgradeInfoText.append("\n请求超时次数已到，取消升级，升级失败");
                break;
        }
    }
}
