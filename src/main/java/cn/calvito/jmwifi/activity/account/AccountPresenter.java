/*
 * Presenter for AccountActivity, extending BasePresenter over AccountView. It forwards a new account
 * name to UserNameService.changeUserName, with EditSuccessAction and EditErrorAction as the
 * success and failure callbacks.
 */
package cn.calvito.jmwifi.activity.account;

import cn.calvito.base.base.presenter.BasePresenter;
import cn.calvito.jmwifi.activity.account.username.UserNameService;
import cn.calvito.jmwifi.activity.account.username.UserNameServiceImpl;
import cn.calvito.jmwifi.bean.NormalApiBean;

public class AccountPresenter extends BasePresenter<AccountView> {
    private UserNameService<NormalApiBean> api = new UserNameServiceImpl();

    public void editAccount(String name) {
        api.changeUserName(name, new EditSuccessAction(this), new EditErrorAction(this));
    }

}
