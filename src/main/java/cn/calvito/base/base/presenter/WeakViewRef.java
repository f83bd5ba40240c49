/*
 * Holds a view only through a WeakReference, so this holder does not keep it alive; get returns
 * null before set, after clear, or once the view is collected.
 */
package cn.calvito.base.base.presenter;

import cn.calvito.base.base.view.BaseView;

import java.lang.ref.WeakReference;

/**
 * 手工管理接口弱引用的管理类
 */
public class WeakViewRef<V extends BaseView> {

    private WeakReference<V> ref;

    public WeakViewRef() {
        super();
    }

    public void set(V view) {
        ref = new WeakReference<V>(view);
    }

    public V get() {
        if (ref != null) {
            return ref.get();
        } else return null;
    }

    public void clear() {
        if (ref != null) {
            ref.clear();
            ref = null;
        }
    }
}
