/*
 * Wraps one AudioRecord with shared state read by RecordThread: the recording flag, the result
 * handler and the pause between reads. startRecording launches the thread, stopRecording clears
 * the flag to end its loop, and release discards the recorder for good.
 */
package cn.calvito.jmwifi.activity.device.pages.music.recorder;

import android.media.AudioRecord;
import android.os.Handler;

import cn.calvito.base.utils.ToastUtil;
import cn.calvito.publicble.R;

public class AudioRecorder {
    /**
     * Minimum buffer size for the same rate and format arguments passed to the AudioRecord
     * constructor, so the two stay matched.
     */
    static final int bufferSize = AudioRecord.getMinBufferSize(44100, 1, 2);
    AudioRecord audioRecord;
    Handler handler;
    boolean recording = false;
    final int interval;
    final Object lock = new Object();

    public AudioRecorder(Handler handler, int interval) {
        this.handler = handler;
        this.audioRecord = new AudioRecord(1, 44100, 1, 2, bufferSize);
        this.interval = interval;
    }

    public void release() {
        if (this.audioRecord != null) {
            this.audioRecord.release();
            this.audioRecord = null;
        }
    }

    public void stopRecording() {
        // The flag is cleared before stop so the thread's loop exits after its current read.
        if (this.audioRecord != null && this.recording) {
            this.recording = false;
            this.audioRecord.stop();
        }
    }

    public boolean isRecording() {
        return this.recording;
    }

    public void startRecording() {
        // An uninitialised recorder shows a permission message instead of starting the thread;
        // after release, audioRecord is null and this call has no guard.
        if (this.audioRecord.getState()==AudioRecord.STATE_UNINITIALIZED) {
            ToastUtil.showToast(R.string.no_permissions);
        } else {
            this.recording = true;
            new RecordThread(this).start();
        }
    }
}
