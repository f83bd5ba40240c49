/*
 * Lets BleDeviceObservers follow a device. The observer list is transient, so it is not saved
 * with the device. notifyObservers calls each observer registered at that moment.
 */
package cn.calvito.base.bean;

import java.util.ArrayList;
import java.util.List;

public abstract class DeviceObservable extends LeBaseInfo {
    private transient List<BleDeviceObserver> observers;

    public synchronized void addObserver(BleDeviceObserver observer) {
        if (observers == null) {
            observers = new ArrayList<>();
        }
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

    public synchronized void deleteObserver(BleDeviceObserver observer) {
        if (observers != null) {
            observers.remove(observer);
        }
    }

    public synchronized void deleteObservers() {
        if (observers != null) {
            observers.clear();
        }
    }

    public void notifyObservers(Object data, int id) {
        BleDeviceObserver[] current;
        synchronized (this) {
            if (observers == null) {
                return;
            }
            current = observers.toArray(new BleDeviceObserver[0]);
        }
        for (BleDeviceObserver observer : current) {
            observer.update(this, data, id);
        }
    }
}
