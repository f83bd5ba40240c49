package cn.calvito.jmwifi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour wheel of the RGB light page: the angle around the centre picks the hue, the distance from
 * the centre the saturation (white in the middle, full colour on the rim). A touch anywhere moves
 * the marker to the nearest point of the wheel; the picked colour is updated before the view's
 * OnTouchListener runs, so a listener reads the colour of the current touch with getmCurrColor.
 * Behind the wheel a halo shows mCurrBgColor; while drawing is on, two soft highlights sweep over
 * the view and touches leave short-lived particles (LeRGBViewHandler animates both).
 */
public class LeRGBView extends View {
    private static final float PARTICLE_LIFE = 10f;

    boolean running = true;
    float gradientX1, gradientX2;
    float radius1, radius2;
    int width, height;
    RadialGradient gradient1, gradient2;
    final Paint paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    final Handler uiHandler = new LeRGBViewHandler(this);
    final List<Particle> particles = new ArrayList<>();

    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint saturationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX, centerY, wheelRadius;
    /**
     * The marker's place as hue (degrees) and saturation (0..1).
     */
    private float markerHue, markerSaturation;
    private int mCurrColor = Color.WHITE;
    private int mCurrBgColor = Color.TRANSPARENT;

    static class Particle {
        final float x, y;
        float life = PARTICLE_LIFE;

        Particle(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }

    public LeRGBView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getmCurrColor() {
        return mCurrColor;
    }

    public void setmCurrBgColor(int color) {
        mCurrBgColor = color;
        invalidate();
    }

    /**
     * Puts the marker on the given colour and makes it the current colour.
     */
    public void setInitData(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        markerHue = hsv[0];
        markerSaturation = hsv[1];
        mCurrColor = color;
        invalidate();
    }

    /**
     * Turns the highlight and particle animation on or off.
     */
    public void setDraw(boolean draw) {
        running = draw;
        uiHandler.removeMessages(100);
        if (draw && width > 0 && height > 0) {
            uiHandler.sendEmptyMessage(100);
        }
    }

    /**
     * Stops the animation for good and drops its pending messages.
     */
    public void release() {
        running = false;
        uiHandler.removeCallbacksAndMessages(null);
        synchronized (particles) {
            particles.clear();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        centerX = w / 2f;
        centerY = h / 2f;
        wheelRadius = Math.min(w, h) / 2f * 0.85f;
        if (w <= 0 || h <= 0) {
            return;
        }
        wheelPaint.setShader(new SweepGradient(centerX, centerY,
                new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED}, null));
        saturationPaint.setShader(new RadialGradient(centerX, centerY, wheelRadius, Color.WHITE, 0x00ffffff, Shader.TileMode.CLAMP));
        radius1 = w / 2f;
        radius2 = w / 3f;
        gradientX1 = w * 0.3f;
        gradientX2 = w * 0.8f;
        gradient1 = new RadialGradient(gradientX1, h / 2, radius1, new int[]{Color.argb(136, 255, 255, 255), Color.argb(0, 255, 255, 255)}, null,
                Shader.TileMode.CLAMP);
        paint1.setShader(gradient1);
        gradient2 = new RadialGradient(gradientX2, h / 2 + 60, radius2, new int[]{Color.argb(126, 255, 255, 255), Color.argb(0, 255, 255, 255)}, null,
                Shader.TileMode.CLAMP);
        paint2.setShader(gradient2);
        setDraw(running);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (width <= 0 || height <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(mCurrBgColor);
        canvas.drawCircle(centerX, centerY, Math.min(width, height) / 2f, paint);
        canvas.drawCircle(centerX, centerY, wheelRadius, wheelPaint);
        canvas.drawCircle(centerX, centerY, wheelRadius, saturationPaint);
        if (running) {
            canvas.drawCircle(gradientX1, height / 2, radius1, paint1);
            canvas.drawCircle(gradientX2, height / 2 + 60, radius2, paint2);
        }
        synchronized (particles) {
            for (Particle particle : particles) {
                paint.setColor(mCurrColor);
                paint.setAlpha((int) (255 * particle.life / PARTICLE_LIFE));
                canvas.drawCircle(particle.x, particle.y, wheelRadius / 20 * particle.life / PARTICLE_LIFE, paint);
            }
        }
        double angle = Math.toRadians(markerHue);
        float markerX = centerX + (float) Math.cos(angle) * markerSaturation * wheelRadius;
        float markerY = centerY + (float) Math.sin(angle) * markerSaturation * wheelRadius;
        float markerRadius = wheelRadius / 12;
        paint.setColor(mCurrColor);
        canvas.drawCircle(markerX, markerY, markerRadius, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(markerRadius / 3);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(markerX, markerY, markerRadius, paint);
    }

    /**
     * Picks the colour under the finger before the OnTouchListener sees the event.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (wheelRadius > 0 && isEnabled()) {
            pickColor(event.getX(), event.getY());
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isEnabled();
    }

    private void pickColor(float x, float y) {
        float dx = x - centerX;
        float dy = y - centerY;
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (hue < 0) {
            hue += 360;
        }
        markerHue = hue;
        markerSaturation = Math.min(1f, (float) Math.hypot(dx, dy) / wheelRadius);
        mCurrColor = Color.HSVToColor(new float[]{markerHue, markerSaturation, 1f});
        mCurrBgColor = mCurrColor;
        if (running) {
            float factor = markerSaturation * wheelRadius / (float) Math.max(1, Math.hypot(dx, dy));
            synchronized (particles) {
                particles.add(new Particle(centerX + dx * factor, centerY + dy * factor));
            }
        }
        invalidate();
    }
}
