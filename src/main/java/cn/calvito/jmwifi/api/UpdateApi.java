/*
 * Queries upgrade/query_ver with the software name, device type and current version, and emits the
 * parsed UpdateBean.
 */
package cn.calvito.jmwifi.api;

import cn.calvito.jmwifi.bean.UpdateBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface UpdateApi
{
    @GET("upgrade/query_ver")
    Observable<UpdateBean> getUpdateVersion(@Query("software_name") String softwareName, @Query("device_type") String deviceType, @Query("version") String version);
}
