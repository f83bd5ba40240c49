/*
 * Declares a user-name change request whose result goes to a typed callback or to an error
 * callback.
 */
package cn.calvito.jmwifi.activity.account.username;

import cn.calvito.base.base.callback.Callback;

public interface UserNameService<T> extends Callback {
    void changeUserName2(String userName, rx.b.b<T> callback, rx.b.b<Throwable> error);
}
