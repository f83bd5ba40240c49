/*
 * Abstract serializable observer that passes each device update's parameter and flag on to
 * notifyUpdate and drops the observable, so subclasses handle only the payload.
 */
package cn.calvito.blemodeule.observer;

import cn.calvito.base.bean.BleDeviceObserver;
import cn.calvito.base.bean.DeviceObservable;

import java.io.Serializable;

/**
 * 数据观察者
 */
public abstract class DataWatcher implements BleDeviceObserver, Serializable {
    @Override
    public void update(DeviceObservable observable, Object param, int flag) {
        notifyUpdate(param, flag);
    }

    public abstract void notifyUpdate(Object param, int flag);
}
