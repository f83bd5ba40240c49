/*
 * Draws several sine-shaped lines on an OpenGL ES surface. A background thread started in onResume
 * keeps rebuilding the line geometry from the view's size and a phase it advances each pass. It
 * posts each list through uiHandler as message 4097. The renderer runs on the GL thread, draws
 * whatever list waveLines holds, and draws nothing while it is null. onPause and onResume stop the
 * running thread through its synchronized flag, and onResume then starts a new one.
 */
package cn.calvito.jmwifi.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GLWaveformView extends GLSurfaceView {

    private float mainLineWidth = 5;
    private float lineWidth = 1;
    private float amplitude = 0.075f;
    private float sampleStep = 2.0f;
    private int lineCount = 5;
    private float waveFrequency = 0.1875f;
    private float phaseSpeed = -0.15f;
    private float phase = phaseSpeed;
    private WaveformThread waveThread;
    List<WaveLine> waveLines;
    private Handler uiHandler = new Handler(new GLWaveformHandler(this));
    private WaveformRenderer renderer = new WaveformRenderer();

    public GLWaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRenderer(renderer);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (waveThread != null) {
            waveThread.stopThread();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (waveThread != null) {
            waveThread.stopThread();
        }
        waveThread = new WaveformThread(uiHandler);
        waveThread.start();
    }

    private List<WaveLine> createWaveLines(int width, int height) {
        List<WaveLine> waveLines = new ArrayList<>();
        for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
            WaveLine line = new WaveLine();
            float viewCenterX = width * 1.0f / 2;
            float viewCenterY = height * 1.0f / 2 - 4;
            float progress = 1.0f - 1.0f * lineIndex / lineCount;
            float normFactor = (1.5f * progress - 0.5f) * amplitude;
            line.isMainLine = (lineIndex == 0);
            line.alpha = line.isMainLine ? 1.0f : (float) Math.min(1.0, (progress / 3.0f) * 2 + 0.33333334f);
            // Sampling runs one step past width so the last point reaches the right edge: width
            // 400 with step 2 gives x = 0..400, 201 points.
            for (float x = 0; x < width + sampleStep; x += sampleStep) {
                // The envelope 1 - ((x - cx) / cx)^2 is 1 at the center and 0 at both edges,
                // pinning every line's ends; with width 400, x = 100 gives 0.75.
                float scaling = 1.0f - (float) Math.pow(1 / viewCenterX * (x - viewCenterX), 2);
                // Across the full width the sine argument grows by 180 * 0.1875 / π ≈ 10.7
                // radians, under two periods, on top of the current phase.
                float y = scaling * viewCenterY * normFactor
                        * (float) Math.sin((double) (180.0f * x * waveFrequency) / (width * Math.PI) + phase);
                line.points.add(x * 2 / (float) width);
                line.points.add(y * 1.0f / height);
            }
            line.fillBuffer();
            waveLines.add(line);
        }
        return waveLines;
    }

    private class WaveLine {
        float alpha;
        boolean isMainLine;
        List<Float> points = new ArrayList<>();
        FloatBuffer vertexBuffer;

        public WaveLine() {
        }

        /**
         * Copies the boxed points into a direct, native-order buffer (4 bytes per float) that
         * glVertexPointer can read, then rewinds it so drawing starts at the first vertex; an
         * empty list leaves the buffer null, which onDrawFrame skips.
         */
        void fillBuffer() {
            if (points == null || points.isEmpty()) {
                vertexBuffer = null;
                return;
            }
            int size = points.size();
            float[] array = new float[size];
            for (int i = 0; i < size; i++) {
                array[i] = points.get(i);
            }
            ByteBuffer vertexByteBuffer = ByteBuffer.allocateDirect(array.length * 4);
            vertexByteBuffer.order(ByteOrder.nativeOrder());
            vertexBuffer = vertexByteBuffer.asFloatBuffer();
            vertexBuffer.put(array);
            ((Buffer) vertexBuffer).position(0);
        }
    }

    class WaveformRenderer implements Renderer {

        @Override
        public void onSurfaceCreated(GL10 gl, EGLConfig config) {
            gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
            gl.glEnable(GL10.GL_BLEND);
            gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
        }

        @Override
        public void onSurfaceChanged(GL10 gl, int w, int h) {
            gl.glViewport(0, 0, w, h);
        }

        @Override
        public void onDrawFrame(GL10 gl) {
            if (waveLines != null) {
                gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
                gl.glLoadIdentity();
                gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
                // Shifts the 0..2 x range from createWaveLines to -1..1 in clip space.
                gl.glTranslatef(-1.0f, 0.0f, 0.0f);
                for (WaveLine waveLine : waveLines) {
                    if (waveLine.vertexBuffer == null) {
                        continue;
                    }
                    gl.glColor4f(0.5f, 0.5f, 0.5f, 1.0f);
                    if (waveLine.isMainLine) {
                        gl.glLineWidth(mainLineWidth);
                    } else {
                        gl.glLineWidth(lineWidth);
                    }
                    gl.glVertexPointer(2, GL10.GL_FLOAT, 0, waveLine.vertexBuffer);
                    gl.glDrawArrays(GL10.GL_LINE_STRIP, 0, waveLine.points.size() / 2);
                }
                gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            }
        }
    }

    private class WaveformThread extends Thread {
        Handler handler;
        boolean stopped = false;

        public WaveformThread(Handler handler) {
            this.handler = handler;
        }

        /**
         * Synchronized with isStopped so a flag set from the UI thread is seen by the loop.
         */
        public synchronized void stopThread() {
            this.stopped = true;
        }

        public synchronized boolean isStopped() {
            return stopped;
        }

        @Override
        public void run() {
            super.run();
            // Each pass rebuilds every line for the current width and height, advances phase, and
            // posts the list with a 100 ms delivery delay.
            while (!isStopped()) {
                List<WaveLine> waveLines = createWaveLines(getWidth(), getHeight());
                phase += phaseSpeed;
                Message message = handler.obtainMessage();
                message.what = 4097;
                message.obj = waveLines;
                handler.sendMessageDelayed(message, 100);
            }
        }
    }
}
