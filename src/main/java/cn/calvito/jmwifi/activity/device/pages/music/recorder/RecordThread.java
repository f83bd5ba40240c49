/*
 * Runs the capture loop for an AudioRecorder, turning each read buffer into a loudness level sent
 * to the recorder's handler. The loop ends when the recorder's recording flag is cleared.
 */
package cn.calvito.jmwifi.activity.device.pages.music.recorder;

import android.os.Bundle;
import android.os.Message;

class RecordThread extends Thread {
    final AudioRecorder recorder;

    RecordThread(AudioRecorder audioRecorder) {
        recorder = audioRecorder;
    }

    @Override
    public void run() {
        try {
            this.recorder.audioRecord.startRecording();
            short[] buffer = new short[AudioRecorder.bufferSize];
            while (this.recorder.recording) {
                // Reads up to bufferSize samples; the sum below covers the samples actually read
                // and divides by their count.
                int bufferReadResult = this.recorder.audioRecord.read(buffer, 0, AudioRecorder.bufferSize);
                long sumOfSquares = 0;
                for (int i = 0; i < bufferReadResult; i++) {
                    sumOfSquares += buffer[i] * buffer[i];
                }
                // Mean square in decibels: when a full read has every sample at 100, each square
                // is 10000, the mean is 10000 and value is 40.
                double value = 10.0d * Math.log10(((double) sumOfSquares) / ((double) bufferReadResult));
                Message m = new Message();
                Bundle b = new Bundle();
                // The level travels as a string under the key "sound", so a receiver must parse it
                // back to a number.
                b.putString("sound", "" + value);
                m.setData(b);
                this.recorder.handler.sendMessage(m);
                Thread.sleep(this.recorder.interval);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
