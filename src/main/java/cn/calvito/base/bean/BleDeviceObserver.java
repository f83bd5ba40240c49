/*
 * Observer callback that receives the observable, a data object and an int message id.
 */
package cn.calvito.base.bean;

public interface  BleDeviceObserver {
    void update(DeviceObservable observable, Object data, int messageId);
}
