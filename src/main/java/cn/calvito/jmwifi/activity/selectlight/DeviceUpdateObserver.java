/*
 * Observer that onDeviceSelected attaches to a tapped device. For notifications of type 1 it posts
 * a list redraw to the UI thread, so the adapter is only touched there; other types are ignored.
 */
package cn.calvito.jmwifi.activity.selectlight;

import cn.calvito.base.bean.BleDeviceObserver;
import cn.calvito.base.bean.DeviceObservable;

class DeviceUpdateObserver implements BleDeviceObserver {
    final SelectLightActivity.LightListAdapter adapter;

    DeviceUpdateObserver(SelectLightActivity.LightListAdapter adapter) {
        this.adapter = adapter;
    }

    public void update(DeviceObservable observable, Object object, int type) {
        if (type == 1) {
            adapter.activity.runOnUiThread(new NotifyAdapterRunnable(this));
        }
    }
}
