/*
 * Custom view that draws a row of vertical bars whose heights rise and fall while playback is
 * animated. Styled attributes set frame rate, duration, bar width, bar count and gradient colours.
 * onSizeChanged lays out one BarSegment per bar and gives the shared paint a vertical gradient.
 * setPlayAnimation(true) schedules a DefaultAdvanceStrategy task on a Timer every 1000/frameRate
 * ms, and refreshTask runs advanceBars, which steps every bar's phase and invalidates so onDraw
 * redraws them. Detaching from the window cancels the timer.
 */
package cn.calvito.jmwifi.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import cn.calvito.publicble.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class PlayingAnimationBar extends View {
    private final int frameRate;
    private final float barDuration;
    private final int barWidth;
    private final int barCount;
    private final int endColor;
    private final int startColor;
    private List<BarSegment> bars;
    private Paint paint;
    /**
     * True while a timer is scheduled; setPlayAnimation checks it so a second timer is never
     * started on top of the first.
     */
    private boolean playing;
    private Timer timer;
    /**
     * Bound to the looper of the thread that constructs the view, since it is created with new
     * Handler() in initViews.
     */
    Handler handler;

    final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            advanceBars();
        }
    };
    public PlayingAnimationBar(Context context) {
        this(context, null);
    }

    public PlayingAnimationBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayingAnimationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlayingAnimationBar);
        // The default 16 fps gives a tick of 1000/16 = 62 ms, because both the schedule period and
        // the advance step use integer division.
        frameRate = a.getInteger(R.styleable.PlayingAnimationBar_pab_d_frame_rate, 16);
        barDuration = a.getInt(R.styleable.PlayingAnimationBar_pab_c_duration, 3000);
        barWidth = (int) a.getDimension(R.styleable.PlayingAnimationBar_pab_e_bar_width, 0);
        barCount = a.getInt(R.styleable.PlayingAnimationBar_pab_a_count, 3);
        endColor = a.getColor(R.styleable.PlayingAnimationBar_pab_b_end_color, Color.GRAY);
        startColor = a.getColor(R.styleable.PlayingAnimationBar_pab_f_start_color, Color.GRAY);
        // Every constructor ends here, so paint, bars and handler are created before the view can
        // be sized or drawn.
        initViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Clearing playing here lets a later setPlayAnimation(true) start a fresh timer after
        // re-attachment.
        playing = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (BarSegment bar : bars) {
            bar.draw(canvas, paint);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Base phase speed per bar, for example a measured height of 300 and a duration of 3000
        // give 0.2, then jittered below by a factor between 0.9 and 1.1.
        float maxAmp = getMeasuredHeight() * 2 / barDuration;
        // The width is split into barCount + 1 units and only the first barCount are used, so the
        // last unit stays empty; width 400 with 3 bars gives units of 100.
        int unitWidth = getWidth() / (barCount + 1);
        int height = getHeight();

        // 创建条形段
        bars.clear();
        for (int i = 0; i < barCount; i++) {
            bars.add(new BarSegment(i, unitWidth, height, (float) (maxAmp * (1 + (Math.random() - 0.5) * 0.2F)), barWidth));
        }
        // The gradient runs from startColor at the top to endColor at the new height, so each bar
        // shows the colour of its own height band.
        Shader shader = new LinearGradient(0, 0, 0, h, startColor, endColor, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    public void setPlayAnimation(boolean play) {
        if (play) {
            if (!playing) {
                timer = new Timer();
                // The period is 1000/frameRate in integer ms; frameRate 0 would throw
                // ArithmeticException and values above 1000 give a 0 period, which Timer.schedule
                // rejects.
                timer.schedule(new DefaultAdvanceStrategy(this), 0, (long) (1000 / frameRate));
            }
        } else {
            // the timer may already be gone after the view was detached
            if (playing && timer != null) {
                timer.cancel();
                timer = null;
            }
        }
        // Stored even when neither branch acted, so repeating a call with the same value changes
        // nothing.
        playing = play;
    }

    private void initViews() {
        paint = new Paint();
        paint.setColor(Color.RED);
        bars = new ArrayList<>();
        handler = new Handler();
    }


    final void advanceBars() {
        for (BarSegment bar : bars) {
            // All bars advance by the same tick length; only their amplitude and start phase
            // differ.
            bar.advance(1000 / frameRate);
        }
        invalidate();
    }

    private static class BarSegment {
        private final float amplitude;
        private final int left;
        private final int right;
        private final Rect bounds;
        private final int height;
        private float phase;

        /**
         * Bar index i spans from unitWidth*i + barWidth/2 to unitWidth*(i+1) - barWidth/2; with
         * unit 100 and barWidth 20, bar 1 covers x 110 to 190.
         */
        public BarSegment(int index, int unitWidth, int height, float amplitude, int barWidth) {
            this.height = height;
            this.amplitude = amplitude;

            int gap = barWidth / 2;
            left = unitWidth * index + gap;
            right = unitWidth * (index + 1) - gap;


            bounds = new Rect();
            bounds.set(left, 0, right, this.height);

            // A random start phase in [0, 1) keeps the bars out of step with each other.
            phase = (float) Math.random();
        }

        public void advance(float factor) {
            // Phase grows by tick*amplitude/height and wraps into [0, 1); tick 62, amplitude 0.2
            // and height 300 add about 0.041, so one rise and fall takes about 24 ticks.
            phase += factor * amplitude / height;
            phase -= Math.floor(phase);
        }

        public void draw(Canvas canvas, Paint paint) {
            // sin(phase*π) goes 0 to 1 and back to 0 over one phase cycle; phase 0.5 puts the top
            // at y 0, a full-height bar.
            float degree = (float) Math.sin(phase * Math.PI);
            bounds.set(left, (int) (height * (1 - degree)), right, height);
            canvas.drawRect(bounds, paint);
        }
    }
}
