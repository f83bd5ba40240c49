/*
 * Custom view that draws a bundled splash bitmap stretched over its bounds, with a circular hole
 * of the current radius cut at its center. onMeasure takes the spec sizes as given and reloads the
 * bitmap and paints. onDraw cuts the hole by drawing a filled circle and then the bitmap with XOR.
 * startAnimation sets the finished flag, replaces viewHeight with DensityUtils.getMaxHeightPx and
 * sends message 100 to the ImageShadeHandler built with this view.
 */
package cn.calvito.jmwifi.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.calvito.base.utils.DensityUtils;
import cn.calvito.publicble.R;

public class ImageShadeView extends View {

    private Bitmap bitmap;
    private Paint circlePaint;
    private Paint borderPaint;
    private int viewWidth;
    int viewHeight;

    private int imageResId;
    OnFinishListener finishListener;
    boolean finished = false;

    public OnFinishListener getOnFinishListener() {
        return this.finishListener;
    }

    public interface OnFinishListener {
        void onFinish();
    }

    int offsetX = 0;
    int offsetY = 0;
    private Handler handler = new ImageShadeHandler(this);

    /**
     * Circle radius in pixels used by onDraw; it starts at 0, so nothing is cut until it is
     * raised.
     */
    int radius = 0;

    public ImageShadeView(Context context) {
        super(context, null, 0);
    }

    public ImageShadeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ImageShadeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Frees the bitmap's pixels when the view leaves its window; a new one is decoded only on the
     * next onMeasure.
     */
    @Override
    protected void onDetachedFromWindow() {
        if (this.bitmap != null) {
            this.bitmap.recycle();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A hardware layer, so the XOR blend works against this view's own pixels only.
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // XOR clears pixels where circle and bitmap overlap and keeps the bitmap elsewhere,
        // leaving a transparent disc; at radius 0 nothing is cut.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, (float) radius, this.circlePaint);
        this.circlePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));
        canvas.drawBitmap(this.bitmap, new Rect(0, 0, this.bitmap.getWidth(), this.bitmap.getHeight()), new Rect(0, 0, this.viewWidth, this.viewHeight), this.circlePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // The mode is only logged, and the size is taken as given.
        if (widthMode == MeasureSpec.AT_MOST) {
            Log.e("MyView", "---AT_MOST---");
        } else if (widthMode == MeasureSpec.EXACTLY) {
            Log.e("MyView", "---EXACTLY---");
        } else if (widthMode == MeasureSpec.UNSPECIFIED) {
            Log.e("MyView", "---UNSPECIFIED---");
        }
        this.viewWidth = widthSize;
        this.viewHeight = heightSpecSize;
        this.setMeasuredDimension(this.viewWidth, this.viewHeight);
        // Runs on every measure pass, so a fresh bitmap and fresh paints are created each time.
        this.initPaints();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }

    private void initPaints() {
        this.imageResId = R.drawable.ic_splash_bg;
        this.bitmap = BitmapFactory.decodeResource(this.getContext().getResources(), this.imageResId);
        this.circlePaint = new Paint();
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setColor(Color.GREEN);
        this.borderPaint = new Paint();
        this.borderPaint.setAntiAlias(true);
        this.borderPaint.setColor(Color.RED);
    }


    /**
     * Later draws center the circle and scale the bitmap against the new viewHeight instead of the
     * measured one, until the next onMeasure resets it.
     */
    public void startAnimation() {
        finished = true;
        viewHeight = (int) DensityUtils.getMaxHeightPx(getContext());
        handler.sendEmptyMessage(100);
    }
}
