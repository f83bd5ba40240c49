/*
 * Declares the two Retrofit GET calls of a password reset: first request an emailed verification
 * code, then send that code with the new password to change it.
 */
package cn.calvito.jmwifi.api;

import cn.calvito.jmwifi.bean.NormalApiBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ReSetPwdApi
{
    @GET("user/sendverifybyemail")
    Observable<NormalApiBean> getReSetPwdVerify(@Query("email") String email, @Query("user_type") String userType, @Query("message_type") String messageType, @Query("lang") String lang);

    @GET("user/changepasswordbyemail")
    Observable<NormalApiBean> reSetPwd(@Query("email") String email, @Query("verifycode") String verifyCode, @Query("user_type") String userType, @Query("newpassword") String newPassword);
}
