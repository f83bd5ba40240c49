/*
 * Presenter base: holds its view weakly through WeakViewRef; attachView, detachView and getView
 * are set, clear and get.
 */
package cn.calvito.base.base.presenter;

import cn.calvito.base.base.view.BaseView;

public class BasePresenter<V extends BaseView> extends WeakViewRef<V> {

    public void attachView(V view) {
        set(view);
    }

    public void detachView() {
        clear();
    }

    public V getView() {
        return get();
    }
}
