/*
 * Turns each FFT capture from the service's Visualizer into a brightness level and sends colour
 * commands to the service's current device. It reads the first bins, takes the largest magnitude
 * and halves it as the beat, and switches to a random configured colour at most every 1.5 seconds.
 * Sends are paced by the device's CMD_TIME_INTERVAL. The pacing state lives in the service, where
 * start() and pause() reset beatCount.
 */
package cn.calvito.jmwifi.server;

import android.media.audiofx.Visualizer;

import cn.calvito.base.bean.BaseDevice;
import cn.calvito.base.utils.LogUtils;

import com.telink.bluetooth.TelinkLog;

import java.util.Random;

/**
 * 频域波形图数据回调
 */
class VisualizerListener implements Visualizer.OnDataCaptureListener {
    final MusicServer musicServer;

    VisualizerListener(MusicServer musicServer) {
        this.musicServer = musicServer;
    }

    @Override
    public void onWaveFormDataCapture(Visualizer visualizer, byte[] bytes, int samplingRate) {
    }

    @Override
    public void onFftDataCapture(Visualizer visualizer, byte[] fft, int samplingRate) {
        // Captures arriving while the player is paused or stopped are ignored; with a null player
        // they are still processed.
        if(musicServer.mp!=null&&!musicServer.mp.isPlaying()){
            return ;
        }
        // In Visualizer FFT data byte 0 is the DC real part, byte 1 the real part at half the
        // sampling rate, and then real and imaginary pairs follow. Only bins 1..8 (bytes 2..17)
        // are filled here; the rest of model stays 0.
        byte[] model = new byte[fft.length / 2 + 1];
        model[0] = (byte) Math.abs(fft[1]);
        int j = 1;
        for (int i = 2; i < 18; ) {
            model[j] = (byte) Math.hypot(fft[i], fft[i + 1]);
            i += 2;
            j++;
        }
        StringBuffer dbs = new StringBuffer();
        float max_db = 0.0f;
        for (int i = 0; i < model.length; i++) {
            // Magnitudes above 127 wrap negative in the byte cast and are clamped here; hypot(100,
            // 100) = 141.4 becomes -115, then 127.
            if (model[i] < 0) {
                model[i] = 127;
            }
            if (model[i] > max_db) {
                max_db = model[i];
            }
            dbs.append(((int) model[i]) + " ");
        }

        // With max_db at most 127, beat lies in 0..63 here; only the jump rule below raises it to
        // 100.
        int beat = (int) (max_db / 2);
        if (beat > 100) {
            beat = 100;
        }  else if (beat < 0) {
            beat = 0;
        }
        //切换颜色
        long now = System.currentTimeMillis();
        // Picks a new random colour from all configured colours at most every 1.5 seconds.
        if (now - musicServer.musicConfig.lastChangeTime >= 1500) {
            musicServer.musicConfig.lastChangeTime = now;

            int index = new Random().nextInt(musicServer.musicConfig.colors.length);
            musicServer.musicConfig.currentColor = musicServer.musicConfig.colors[index];
        }
        if (musicServer.device != null) {
            musicServer.device.isMusicMode = true;


            // Device commands go out at most once per CMD_TIME_INTERVAL ms; captures in between
            // only update lastLevel.
            if (System.currentTimeMillis() - musicServer.lastColorTime >= musicServer.device.CMD_TIME_INTERVAL) {
                musicServer.lastColorTime = System.currentTimeMillis();
                // First send after start or pause: brightness 0 and the current colour are applied
                // with music mode off, then music mode is restored. The return skips the lastLevel
                // update.
                if (musicServer.beatCount == 0) {
                    TelinkLog.e("dbg 第一次发颜色");
                    musicServer.device.isMusicMode = false;
                    musicServer.device.setBrightnessInt(0);
                    musicServer.device.changeRGB(musicServer.musicConfig.currentColor);
                    musicServer.device.isMusicMode = true;
                    musicServer.beatCount++;
                    return;
                } else {

                    // Silence sends a dark frame once, and colorSent suppresses repeats until a
                    // lit frame clears it.
                    if (beat == 0) {//无声灯用0亮度
                        if (musicServer.colorSent) {
                            //忽略
                        } else {
                            musicServer.lastLevel = beat;
                            musicServer.device.changeRgbInMusicMode(0, 0xFF010101);
                            musicServer.colorSent = true;
                        }

                    } else {
                        // A dark frame replaces the lit one on every 2nd step for WiFi devices, or
                        // every 3rd otherwise, or when the level is within 30 of the last, unless
                        // the previous send was already dark. Example: lastLevel 20, beat 40,
                        // colorSent false: the difference of 20 is below 30, so a dark frame goes
                        // out.
                        int frequency = 3;
                        if (musicServer.device.getType() == BaseDevice.TYPE_WIFI) {
                            frequency = 2;
                        }
                        if ((musicServer.beatCount % frequency == 0 || (Math.abs(beat - musicServer.lastLevel) < 30)) && !musicServer.colorSent) {
                            musicServer.device.changeRgbInMusicMode(0, 0xFF010101);
                            musicServer.beatCount++;
                            musicServer.colorSent = true;
                            return;
                        }
                        // A rise of 30 or more is boosted to full brightness; for example,
                        // lastLevel 10 and beat 45 become 100.
                        if ((beat - musicServer.lastLevel) >= 30) {
                            beat = 100;
                        }
                        musicServer.colorSent = false;
                        musicServer.device.changeRgbInMusicMode(beat, musicServer.musicConfig.currentColor);
                        musicServer.lastLevel = beat;
                    }
                    musicServer.beatCount++;
                }
            }
            // The log bar draws one square per two brightness points.
            int len = beat / 2;
            String bar = "";
            for (int i = 0; i < len; i++) {
                bar += "■";
            }
            LogUtils.e("音乐：亮度:" + beat + " " + bar);
        }

        // lastLevel is updated on every capture that reaches here, so the 30-point test compares
        // against the previous capture rather than the previous send.
        musicServer.lastLevel = beat;
    }
}
