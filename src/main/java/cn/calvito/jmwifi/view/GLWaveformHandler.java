/*
 * Handler callback for a GLWaveformView: on message code 4097 it replaces the view's waveLines
 * with the list carried in message.obj, leaving the current list in place when that object is
 * null.
 */
package cn.calvito.jmwifi.view;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class GLWaveformHandler implements Handler.Callback {
    GLWaveformHandler(GLWaveformView waveform) {
        this.view = waveform;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 4097:
                List waveLines = (List) message.obj;
                if (waveLines != null) {
                    this.view.waveLines = waveLines;
                }
        }
        // Returning true marks every message as handled, including codes this switch ignores.
        return true;
    }

    final GLWaveformView view;
}
