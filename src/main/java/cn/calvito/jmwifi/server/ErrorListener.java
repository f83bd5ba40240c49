/*
 * Logs MediaPlayer errors with their what and extra codes. Returning false leaves the error
 * unhandled, so the player then calls its completion listener.
 */
package cn.calvito.jmwifi.server;

import android.media.MediaPlayer;

import com.telink.bluetooth.TelinkLog;

class ErrorListener implements MediaPlayer.OnErrorListener {
    final MusicServer musicServer;

    ErrorListener(MusicServer musicServer) {
        this.musicServer = musicServer;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        TelinkLog.e("[MediaPlayer error]" + what + "_" + extra);
        return false;
    }
}
