/*
 * When the MusicServer binding connects, stores the bound service on the page and asks it to
 * handle the page's current track. It passes the device's meshAddress, the current track's URL,
 * the value 1 and the activity's pageIndex. Disconnection is ignored, so page.musicServer keeps
 * its last value.
 */
package cn.calvito.jmwifi.activity.device.pages.music;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.calvito.jmwifi.server.MusicServer;

class MusicServiceConnection implements ServiceConnection {
    final MusicDetailPage page;

    MusicServiceConnection(MusicDetailPage page) {
        this.page = page;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        MusicServer.LocalBinder binder = (MusicServer.LocalBinder) service;
        page.musicServer = binder.getService();
        page.musicServer.handleCommand(
                page.device.meshAddress,
                page.currentMusic.getUrl(),
                1,
                page.deviceActivity.pageIndex);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
