/*
 * Progress ticker for the music service. Each message 1 copies the player's current position into
 * the service's progress, broadcasts it on MUSIC_CURRENT and reposts itself after 1000 ms. The
 * loop stops by itself once the player is not playing, and pause() clears pending messages.
 */
package cn.calvito.jmwifi.server;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class ProgressHandler extends Handler{
    final MusicServer musicServer;

    ProgressHandler(MusicServer musicServer) {
        this.musicServer = musicServer;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == 1) {
            if (musicServer.mp != null && musicServer.mp.isPlaying()) {
                // 获得歌曲现在的播放位置并设置成播放进度条的值
                musicServer.progress = musicServer.mp.getCurrentPosition();
                Intent intent = new Intent();
                intent.setAction("com.wwj.action.MUSIC_CURRENT");
                intent.putExtra("currentTime", musicServer.progress);
                musicServer.sendBroadcast(intent);
                // 每1000毫秒更新一次位置
                removeMessages(1);
                // Pending copies are removed first, so several posters still leave a single
                // one-second loop.
                musicServer.progressHandler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    }
}
