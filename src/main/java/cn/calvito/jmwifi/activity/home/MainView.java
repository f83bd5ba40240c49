/*
 * Empty view contract that ties MainActivity to MainPresenter through the base generics.
 */
package cn.calvito.jmwifi.activity.home;

import cn.calvito.base.base.view.BaseView;

public interface MainView extends BaseView {
}
