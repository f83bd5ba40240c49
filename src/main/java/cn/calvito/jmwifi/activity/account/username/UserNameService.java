/*
 * Declares a user-name change request whose result goes to a typed callback or to an error
 * callback.
 */
package cn.calvito.jmwifi.activity.account.username;

import cn.calvito.base.base.callback.Callback;

public interface UserNameService<T> extends Callback {
    void changeUserName(String userName, rx.functions.Action1<T> callback, rx.functions.Action1<Throwable> error);
}
