/*
 * Int-keyed store of T backed by SparseArray that reports every change through EventNotifier as a
 * NameValueCode of event name, data type and key. Bulk or index-based removals report -1 as the
 * key, and delWithNoNotifiy changes the data without any event.
 */
package cn.calvito.base.bean;

import android.util.SparseArray;

import cn.calvito.base.data.DataType;
import cn.calvito.base.model.EventNotifier;
import cn.calvito.base.model.NameValueCode;

public class DataBean<T> {
    private DataType type;
    private SparseArray<T> datas;

    public DataBean(DataType type) {
        this.type = type;
        datas = new SparseArray<>();
    }

    public void clear() {
        datas.clear();
        EventNotifier.getInstance().notifyChanged(new NameValueCode("DEVICE_DEL", type, -1));
    }

    /**
     * A key stored with a null value counts as absent, because SparseArray.get returns null for
     * missing keys too.
     */
    public boolean containsKey(int key) {
        return datas.get(key) != null;
    }

    public void del(int mashAddress) {
        datas.remove(mashAddress);
        EventNotifier.getInstance().notifyChanged(new NameValueCode("DEVICE_DEL", type, mashAddress));
    }

    public void delWithNoNotifiy(int address) {
        datas.remove(address);
    }

    public void detAt(int index) {
        datas.removeAt(index);
        EventNotifier.getInstance().notifyChanged(new NameValueCode("DEVICE_DEL", type, -1));
    }

    public T get(int mashAddress) {
        return datas.get(mashAddress);
    }

    public SparseArray<T> getDatas() {
        return datas;
    }

    /**
     * Presence is checked before storing, so the first put for a key sends DEVICE_ADD and later
     * ones send DEVICE_UPDATE; a key previously stored as null counts as new.
     */
    public void put(int mashAddress, T t) {
        boolean isAdd = datas.get(mashAddress) == null;
        datas.put(mashAddress, t);
        if (isAdd)
            EventNotifier.getInstance().notifyChanged(new NameValueCode("DEVICE_ADD", type, mashAddress));
        else
            EventNotifier.getInstance().notifyChanged(new NameValueCode("DEVICE_UPDATE", type, mashAddress));
    }

    public int size() {
        return datas.size();
    }

    public T valueAt(int position) {
        return datas.valueAt(position);
    }
}
