/*
 * Builds Retrofit service proxies from one shared Retrofit instance that parses JSON with Gson and
 * returns RxJava Observables.
 */
package cn.calvito.jmwifi.api;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServerUtils
{
    private static Retrofit retrofit;

    public static <T> T getApi(Class<T> apiClass)
    {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // requests carry passwords and tokens in the query string, so they are not logged
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(loggingInterceptor);
        OkHttpClient client = builder.build();
        // The Retrofit instance is built on the first call and then reused, so only that call's
        // client is attached to it; later calls still build a client but create services from the
        // cached instance.
        if (retrofit == null)
            retrofit = new Retrofit.Builder().baseUrl(UrlGobal.SERVERURL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .client(client)
                    .build();
        // Each call returns a new proxy that implements the interface's annotated methods.
        return retrofit.create(apiClass);
    }
}
