/*
 * View contract for AccountPresenter that adds nothing to BaseView.
 */
package cn.calvito.jmwifi.activity.account;

import cn.calvito.base.base.view.BaseView;

public interface AccountView extends BaseView {

}
