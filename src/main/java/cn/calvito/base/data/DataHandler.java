/*
 * Callback contract that DataManager stores by the type field and drives with start, stop,
 * incoming data, device-list, Wi-Fi and connect events.
 */
package cn.calvito.base.data;

import android.content.Context;

import cn.calvito.base.bean.BaseDevice;

import java.util.List;

public abstract class DataHandler {

    /**
     * Key under which DataManager.registerListener stores this handler; a later handler with the
     * same value replaces an earlier one.
     */
    protected int type = 0;

    public abstract void onData(BaseDevice device, byte[] data);

    public abstract void onDevicesSet(List<BaseDevice> list);
    public abstract void onWifiChanged(boolean enabled);

    public abstract void onStart();

    public abstract void onStop();

    public abstract boolean onConnect(Context context);

    public abstract void onDevicesUpdated(List<BaseDevice> list);
}
