/*
 * Error callback for the account-name change. It shows an error toast made of the edit_fail
 * string, a colon and the throwable's message, for example the edit_fail text followed by
 * ":timeout".
 */
package cn.calvito.jmwifi.activity.account;

import cn.calvito.base.MyApplication;
import cn.calvito.base.utils.ToastUtil;
import cn.calvito.publicble.R;
import rx.functions.Action1;

class EditErrorAction implements Action1<Throwable> {
    final AccountPresenter presenter;

    EditErrorAction(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(Throwable throwable) {
        ToastUtil.error(MyApplication.getInstance().getResString(R.string.edit_fail) + ":" + throwable.getMessage());
    }
}
