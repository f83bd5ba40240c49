/*
 * Click handler put on an offline device's icon in place of the on/off toggle; it only shows the
 * offline error toast.
 */
package cn.calvito.jmwifi.activity.selectlight;

import android.view.View;

import cn.calvito.base.utils.ToastUtil;
import cn.calvito.publicble.R;

class OfflineToastListener implements View.OnClickListener {
    final SelectLightActivity.LightListAdapter adapter;

    OfflineToastListener(SelectLightActivity.LightListAdapter adapter) {
        this.adapter = adapter;
    }

    public void onClick(View view) {
        ToastUtil.error(R.string.device_offline);
    }
}
