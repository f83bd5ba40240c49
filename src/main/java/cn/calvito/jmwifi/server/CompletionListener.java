/*
 * Handles the end of a track for the music service. It resets the player, clears the saved
 * progress and records the finished index in history, then chooses what comes next from the
 * service's playMode. Mode 1 replays the same index. Mode 2 advances with wrap-around, and mode 4
 * picks a random index; both broadcast the new index on UPDATE_ACTION before calling play(true).
 * Any other mode stops after the reset.
 */
package cn.calvito.jmwifi.server;

import android.content.Intent;
import android.media.MediaPlayer;

import com.telink.bluetooth.TelinkLog;

class CompletionListener implements MediaPlayer.OnCompletionListener {
    final MusicServer musicServer;

    CompletionListener(MusicServer musicServer) {
        this.musicServer = musicServer;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        TelinkLog.e("音乐：播放完毕：下一首");
        if (musicServer.mp != null) {
            // Reset returns the player to the idle state, so isPlaying() below is false and play()
            // can set a new data source.
            musicServer.mp.reset();
        }
        musicServer.progress = 0;
        musicServer.addToHistory(musicServer.currentPos);
        if (musicServer.playMode == 1) {
            // Any pending tick is dropped before a new one is posted, so only one progress loop
            // runs once playback starts again.
            musicServer.progressHandler.removeMessages(1);
            musicServer.progressHandler.sendEmptyMessage(1);

            if (musicServer.mp != null && !musicServer.mp.isPlaying()) {
                musicServer.path = musicServer.mp3Infos.get(musicServer.currentPos).getUrl();
                musicServer.play(false);
            }
        } else {
            //下一曲
            if (musicServer.playMode == 2) {
                // Example: with 5 tracks and currentPos 4, the increment gives 5, which exceeds 4
                // and wraps to 0.
                musicServer.currentPos++;
                // 判断边界
                if (musicServer.currentPos > musicServer
                        .mp3Infos.size() - 1) {
                    musicServer.currentPos = 0;
                }
                // 发送广播通知播放器更新
                Intent intent = new Intent("com.wwj.action.UPDATE_ACTION");
                intent.putExtra("currentMusicPos", musicServer.currentPos);
                musicServer.sendBroadcast(intent);
                musicServer.path = musicServer.mp3Infos.get(musicServer.currentPos).getUrl();
                musicServer.play(true);
            } else if (musicServer.playMode == 4) {
                // Same range as next: any track in the list can be chosen at random.
                musicServer.currentPos = musicServer.randomIndex(musicServer.mp3Infos.size());
                Intent intent2 = new Intent(
                        "com.wwj.action.UPDATE_ACTION");
                intent2.putExtra("currentMusicPos", musicServer.currentPos);
                musicServer.sendBroadcast(intent2);
                musicServer.path = musicServer.mp3Infos.get(musicServer.currentPos).getUrl();
                musicServer.play(true);
            }
        }
    }
}
