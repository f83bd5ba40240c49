package cn.calvito.jmwifi;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Looper;

import org.robolectric.Robolectric;

import cn.calvito.blemodeule.TelinkLightService;

/**
 * The real MainApplication, plus the part Android plays when the app binds its mesh service:
 * the service is created and its binder handed to the app's connection on the main thread.
 */
public class HostApplication extends MainApplication {

    @Override
    public boolean bindService(Intent service, ServiceConnection conn, int flags) {
        if (!TelinkLightService.class.getName().equals(service.getComponent().getClassName())) {
            return super.bindService(service, conn, flags);
        }
        new Handler(Looper.getMainLooper()).post(() -> conn.onServiceConnected(service.getComponent(),
                Robolectric.buildService(TelinkLightService.class, service).create().get().onBind(service)));
        return true;
    }
}
