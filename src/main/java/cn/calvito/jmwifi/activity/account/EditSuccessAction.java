/*
 * Success callback for the account-name change started in AccountPresenter.editAccount; it ignores
 * the NormalApiBean result, so success brings no screen update.
 */
package cn.calvito.jmwifi.activity.account;

import cn.calvito.jmwifi.bean.NormalApiBean;
import rx.functions.Action1;

class EditSuccessAction implements Action1<NormalApiBean> {
    final AccountPresenter presenter;

    EditSuccessAction(AccountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void call(NormalApiBean normalApiBean) {
        // 修改成功，无需额外处理
    }
}
