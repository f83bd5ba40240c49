/*
 * View that draws layerCount stacked sine curves across its width, each pinched to zero at both
 * edges by a parabolic envelope. It animates by shifting phase and calling invalidate at the end
 * of every onDraw, so it redraws continuously. Layer 0 uses the primary paint; later layers use
 * the thinner secondary paint, and their alpha drops with the layer index.
 */
package cn.calvito.jmwifi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class WaveformView extends View {
    private Paint primaryPaint;
    private Paint secondaryPaint;
    private Path path;

    private float lastX;
    private float lastY;

    private float primaryStrokeWidth = 1;
    private float secondaryStrokeWidth = 0.5f;
    private float amplitudeScale = 0.0575f;

    private int lineColor = 0xff444444;
    private int sampleStep = 2;
    private int layerCount = 5;

    private float frequency = 0.1875f;
    private float phaseStep = -frequency;
    /**
     * Starts one step in, at -0.1875, and decreases by the same step every frame.
     */
    private float phase = phaseStep;

    public WaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        primaryPaint = new Paint();
        primaryPaint.setStrokeWidth(primaryStrokeWidth);
        primaryPaint.setAntiAlias(true);
        primaryPaint.setStyle(Paint.Style.STROKE);
        primaryPaint.setColor(lineColor);
        secondaryPaint = new Paint();
        secondaryPaint.setStrokeWidth(secondaryStrokeWidth);
        secondaryPaint.setAntiAlias(true);
        secondaryPaint.setStyle(Paint.Style.STROKE);
        secondaryPaint.setColor(lineColor);
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        for (int layerIndex = 0; layerIndex < layerCount; layerIndex++) {
            final float height2 = height / 2f;
            final float width2 = width / 2f;
            final float scaling = 1f / width2;
            final float maxAmplitude = height2 / 2f - 4;

            float yOffset = height2;
            float normedIndex = 1f - layerIndex * 1f / layerCount;
            // For five layers this gives 1, 0.867, 0.733, 0.6 and 0.467, so secondary alpha runs
            // 221, 187, 153, 119 for layers 1 to 4.
            float multiplier = Math.min(1f, normedIndex / 3f * 2f + 1f / 3f);
            // The factor 1.5n - 0.5 is 1, 0.7, 0.4, 0.1 and -0.2 across five layers, so the last
            // layer is drawn inverted.
            float amplitude = (1.5f * normedIndex - 0.5f) * amplitudeScale;

            if (layerIndex != 0) {
                int alpha = (int) (multiplier * 255f);
                secondaryPaint.setAlpha(alpha);
            }

            path.reset();

            // Samples every 2 px and runs one step past the width so the path reaches the right
            // edge.
            for (int x = 0; x < width + sampleStep; x += sampleStep) {
                // The factor 1 - ((x - w/2)/(w/2))^2 is 1 at the centre and 0 at both edges; with
                // height 400, maxAmplitude is 100 - 4 = 96.
                final float scaled = (1f - (float) Math.pow(scaling * (x - width2), 2)) * maxAmplitude;
                // Across the full width the sine argument grows by 180*0.1875/π, about 10.7
                // radians, so each curve shows roughly 1.7 periods.
                final float y = scaled * amplitude * (float) Math.sin(x * 180 * frequency / (width * Math.PI) + phase) + yOffset;
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
                lastX = x;
                lastY = y;
            }
            if (layerIndex == 0) {
                canvas.drawPath(path, primaryPaint);
            } else {
                canvas.drawPath(path, secondaryPaint);
            }
        }
        // Each frame shifts the phase by -0.1875 and then requests another draw, so the animation
        // keeps running for as long as the view is drawn.
        phase += phaseStep;
        invalidate();
    }
}
