/*
 * Declares token-authenticated Retrofit GET calls that rename the user, change the password given
 * the old one, and fetch the profile.
 */
package cn.calvito.jmwifi.api;

import cn.calvito.jmwifi.bean.NormalApiBean;
import cn.calvito.jmwifi.bean.UserInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi
{
    @GET("user/changebaseinfo")
    Observable<NormalApiBean> changeUserName(@Query("token") String token, @Query("user_name") String userName);

    @GET("user/changepassword")
    Observable<NormalApiBean> changeUserPwdByOldPwd(@Query("token") String token, @Query("oldpassword") String oldPassword, @Query("password") String password);

    /**
     * Unlike the other two calls, this one parses into UserInfo rather than NormalApiBean.
     */
    @GET("user/info")
    Observable<UserInfo> getUserInfoObs(@Query("token") String token);
}
