/*
 * Abstract SurfaceView that renders on its own thread. When the surface is created it asks the
 * subclass for FrameRenderer layers and starts a RenderThread, which about every 16 ms locks the
 * canvas, draws and posts it. Each frame goes to every layer in list order or, when createLayers
 * returned null, to drawFrame. Drawing and stopping both hold frameLock, so surfaceDestroyed waits
 * for a frame in progress to finish.
 */
package cn.calvito.jmwifi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.List;

public abstract class RenderView extends SurfaceView implements SurfaceHolder.Callback {

    private final Object frameLock = new Object();
    private List<FrameRenderer> layers;
    private RenderThread renderThread;

    public RenderView(Context context) {
        this(context, null);
    }

    public RenderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);
    }

    /**
     * Returning null routes frames to drawFrame; returning an empty list makes surfaceCreated
     * throw IllegalStateException.
     */
    protected List<FrameRenderer> createLayers() {
        return null;
    }

    protected void drawFrame(Canvas canvas, long elapsedTime) {

    }

    private void drawLayers(Canvas canvas, long elapsedTime) {
        if (layers != null) {
            for (int i = 0, count = layers.size(); i < count; i++) {
                FrameRenderer renderer = layers.get(i);
                renderer.render(canvas, elapsedTime);
            }
        } else {
            drawFrame(canvas, elapsedTime);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        layers = createLayers();
        if (layers != null && layers.isEmpty()) {
            throw new IllegalStateException();
        }
        renderThread = new RenderThread(holder);
        renderThread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        synchronized (frameLock) {
            // Because the flag changes only under frameLock, no new frame is started after this
            // callback returns, while the surface is being torn down.
            renderThread.setRunning(false);
        }
    }

    public interface FrameRenderer {
        void render(Canvas canvas, long elapsedTime);
    }

    private class RenderThread extends Thread {
        private SurfaceHolder holder;

        private boolean running = true;

        public RenderThread(SurfaceHolder holder) {
            super("RenderThread");
            this.holder = holder;
        }

        public void setRunning(boolean running) {
            this.running = running;
        }

        @Override
        public void run() {
            // Elapsed time is counted from thread start, so it restarts at 0 each time the surface
            // is recreated.
            long startTime = System.currentTimeMillis();
            while (true) {
                synchronized (frameLock) {
                    if (!running) {
                        break;
                    }
                    Canvas canvas = holder.lockCanvas();
                    // lockCanvas may return null when no surface is available; that frame is
                    // skipped and the loop tries again after the sleep.
                    if (canvas != null) {
                        drawLayers(canvas, System.currentTimeMillis() - startTime);
                        holder.unlockCanvasAndPost(canvas);
                    }
                }
                try {
                    // The sleep is outside the lock so surfaceDestroyed never waits for it; an
                    // interrupt is only logged and the loop continues.
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
