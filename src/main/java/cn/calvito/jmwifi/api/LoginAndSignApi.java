/*
 * Declares Retrofit GET calls for login, emailed verification codes and registration. Each
 * argument becomes a query parameter, and the parsed NormalApiBean arrives through an RxJava
 * Observable.
 */
package cn.calvito.jmwifi.api;

import cn.calvito.jmwifi.bean.NormalApiBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoginAndSignApi
{
    /**
     * The keys here are usertype and passwd, not user_type and password as in the other calls.
     */
    @GET("user/authorize")
    Observable<NormalApiBean> login(@Query("email") String email, @Query("passwd") String password, @Query("usertype") String userType);

    @GET("user/sendverifybyemail")
    Observable<NormalApiBean> getVerify(@Query("email") String email, @Query("user_type") String userType, @Query("message_type") String messageType, @Query("lang") String lang);

    @GET("user/register")
    Observable<NormalApiBean> signUp(@Query("email") String email, @Query("password") String password, @Query("verify") String verify, @Query("user_type") String userType);
}
