/*
 * Sends the new user name, with the application's stored token, through UserApi.changeUserName. It
 * applies the two chained calls to the result and hands the outcome to the given callback or error
 * handler.
 */
package cn.calvito.jmwifi.activity.account.username;

import cn.calvito.base.MyApplication;
import cn.calvito.jmwifi.api.ServerUtils;
import cn.calvito.jmwifi.api.UserApi;
import cn.calvito.jmwifi.bean.NormalApiBean;

public class UserNameServiceImpl implements UserNameService<NormalApiBean> {
    @Override
    public void changeUserName(String userName, rx.functions.Action1<NormalApiBean> callback, rx.functions.Action1<Throwable> error) {
        ServerUtils.getApi(UserApi.class).changeUserName(MyApplication.getInstance().getUserToken(), userName)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(callback, error);
    }
}
