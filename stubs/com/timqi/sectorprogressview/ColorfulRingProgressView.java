/*
 * Stand-in for com.timqi.sectorprogressview.ColorfulRingProgressView, which no registry serves;
 * written from the app's calls. Draws a grey ring and, over it, a coloured arc from the top,
 * clockwise, covering the percent (0 to 100) given to setPercent.
 */
package com.timqi.sectorprogressview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The ring fits the largest centred square inside the padding, inset by half the stroke so the 8
 * dp stroke stays in bounds; percent outside 0 to 100 is clamped when drawn, and the gradient runs
 * downward.
 */
public class ColorfulRingProgressView extends View {
    private static final int BG_COLOR = 0xffe1e1e1;
    private static final int FG_COLOR_START = 0xffffe400;
    private static final int FG_COLOR_END = 0xffff4800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final float strokeWidth;
    private float percent;

    public ColorfulRingProgressView(Context context) {
        this(context, null);
    }

    public ColorfulRingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 8 * context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
    }

    public void setPercent(float percent) {
        this.percent = percent;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float size = Math.min(w - getPaddingLeft() - getPaddingRight(), h - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (w - getPaddingLeft() - getPaddingRight() - size) / 2 + strokeWidth / 2;
        float top = getPaddingTop() + (h - getPaddingTop() - getPaddingBottom() - size) / 2 + strokeWidth / 2;
        oval.set(left, top, left + size - strokeWidth, top + size - strokeWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setShader(null);
        paint.setColor(BG_COLOR);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setShader(new LinearGradient(oval.left, oval.top, oval.left, oval.bottom, FG_COLOR_START, FG_COLOR_END, Shader.TileMode.MIRROR));
        canvas.drawArc(oval, -90, 360 * Math.max(0, Math.min(100, percent)) / 100, false, paint);
    }
}
