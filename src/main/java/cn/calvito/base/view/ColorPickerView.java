/*
 * Draws a rectangular color picker: a horizontal hue gradient with a translucent white gradient
 * laid over it from top to bottom, plus a circular selector marking the chosen point. onMeasure
 * sizes the view and calls initView, which builds the shaders and paints that onDraw uses, so
 * nothing can be drawn or picked before the first measure. onTouchEvent stores the touch point,
 * computes the color under it with interpRectColor and reports it through OnColorListener. onDraw
 * then clamps the point into the rectangle and draws the selector there, larger while a press that
 * began inside is held. setSelectColorByColor searches the same color function to place the
 * selector for a given color.
 */
package cn.calvito.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cn.calvito.base.utils.DensityUtils;

public class ColorPickerView extends View {

    /**
     * 自定义类
     */
    Paint mRPaint;
    /**
     * A hue shader runs from x = 0 to mWidth through mCircleColors, and a vertical shader runs
     * from transparent at the top to mVerColor at the bottom; onDraw paints both over the same
     * rectangle, while interpRectColor computes the picked color from the same color sets rather
     * than reading pixels.
     */
    LinearGradient mHorLinearGradient;
    LinearGradient mVerLinearGradient;
    private Paint mRBPaint;
    /**
     * Seven hue stops, red to red, so the left and right edges match; the shader and
     * interpRectColor both read this array.
     */
    private int[] mCircleColors;

    private Paint mSColorPaint;
    private Paint ringPaint;

    /**
     * 业务变量类
     */
    private OnColorListener mListener;
    /**
     * Content size from the last measure; it is 0 until onMeasure runs, and then
     * setSelectColorByColor scans nothing.
     */
    private int mWidth;
    private final int normalCircleWidthDp = 12;
    private final int pressCircleWidthDp = 40;
    /**
     * paintShapeWidthDp is the stroke of the selector rings and border lines; paintSelectWidthDp
     * is the stroke of the colored selector ring.
     */
    private final int paintShapeWidthDp = 2;
    private final int paintSelectWidthDp = 3;
    private int mHeight;
    private float mSColorRadius;

    private OnMeasureListener measureListener;
    /**
     * Set once the measure listener has been called, so later measure passes do not call it again.
     */
    private boolean isNotifyMeasureComplete;

    /**
     * The current selection: shown in the selector ring, passed to colorChanged and put back into
     * the paint on every draw; it starts as green before any touch.
     */
    private int mInitialColor = Color.GREEN;
    /**
     * Half-transparent white: the bottom color of the vertical shader and the color that
     * interpRectColor blends toward lower in the rectangle.
     */
    private int mVerColor = Color.argb(128, 255, 255, 255);

    /**
     * start is called on each down, colorChanged while a press that began inside the rectangle
     * moves, and stop on up or cancel.
     */
    public interface OnColorListener {
        /**
         * 监听返回颜色值
         * @param color
         */
        public void colorChanged(int color);
        public void start();
        public void stop();
    }

    /**
     * Subtracted from touch coordinates in onTouchEvent; initView resets both to 0 on every
     * measure.
     */
    private int mXoffset;
    private int mYoffset;

    /**
     * Whether the current press began inside the rectangle; it gates color sampling and enlarges
     * the selector until release.
     */
    private boolean downInRect;
    /**
     * Last touch position after the offset, possibly outside the view; tx and ty hold the same
     * point clamped into the rectangle for drawing.
     */
    float x;
    float y;

    Context context;
    private final boolean debug = true;

    public void setColorListener(OnColorListener listener){
        this.mListener = listener;
    }
    public void setMeasureListener(OnMeasureListener measureListener){
        this.measureListener = measureListener;
    }
    private final String TAG = "ColorPicker";
    float tx=0, ty=0;
    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    private int dp2px(int dp){
        return DensityUtils.dp2px(getContext(),dp);
    }
    /**
     * Bounds are inclusive, so a touch exactly on the edge at x = mWidth still counts as inside.
     */
    private boolean inRect(float x,float y){
        if(x > mWidth || x < 0 || y > mHeight || y < 0){
            return false;
        }
        return true;
    }

    /**
     * 初始化控件
     * @param w
     * @param h
     */
    private void initView(int w, int h){

        // Runs on every onMeasure call, so the shaders and paints are rebuilt on each measure pass
        // and the selector paint is reset to mInitialColor.
        this.mWidth = w;
        this.mHeight = h;
        mXoffset=0;
        mYoffset=0;
        setMinimumHeight(h);
        setMinimumWidth(w);
        setBackgroundColor(0x808080);

        //渐变颜色数组
        mCircleColors = new int[] { 0xffff0000, 0xffff00ff, 0xff0000ff, 0xff00ffff,
                0xff00ff00, 0xffffff00, 0xffff0000 };

        mHorLinearGradient = new LinearGradient(0,0,mWidth,0, mCircleColors, null,
                Shader.TileMode.MIRROR);
        mVerLinearGradient = new LinearGradient(0,0,0,mHeight, Color.TRANSPARENT, mVerColor,
                Shader.TileMode.MIRROR);
        mRPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSColorRadius = mWidth * 0.07f;

        //颜色选择器
        mSColorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSColorPaint.setColor(mInitialColor);
        // The stroke width only matters once onDraw switches this paint to STROKE for the selector
        // ring.
        mSColorPaint.setStrokeWidth(dp2px(paintSelectWidthDp));
        mSColorPaint.setStyle(Paint.Style.FILL);
        //选择器内圈
        ringPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#33000000"));
        ringPaint.setStrokeWidth(dp2px(paintShapeWidthDp));

        //颜色边框线
        mRBPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRBPaint.setColor(Color.parseColor("#72A1D1"));
        mRBPaint.setStrokeWidth(dp2px(paintShapeWidthDp));
    }

    /**
     * 指定的区域显示渐变色
     */
    private int interpRectColor(int colors[], float x,float y) {
        // Interpolates x across mCircleColors, then blends the result toward mVerColor by y; x
        // before 0 or past mWidth takes the first or last stop.
        int a, r, g, b;
        float p;
        p = x / mWidth;
        int c0, c1;
        if (p <= 0) {
            c0 = c1 = colors[0];
        } else if (p >= 1) {
            c0 = c1 = colors[colors.length - 1];
        } else {
            // The seven stops form six equal segments. Example: mWidth 600 and x 250 give p
            // 0.4167, scaled 2.5, segment 2 (blue to cyan) and local p 0.5, which yields red 0,
            // green 128, blue 255.
            float scaled = p * (colors.length - 1);
            int posFlag = (int) scaled;
            c0 = colors[posFlag];
            c1 = colors[posFlag + 1];
            p = scaled - posFlag;
        }
        a = ave(Color.alpha(c0), Color.alpha(c1), p);
        r = ave(Color.red(c0), Color.red(c1), p);
        g = ave(Color.green(c0), Color.green(c1), p);
        b = ave(Color.blue(c0), Color.blue(c1), p);

        //渐变过程2：点击区域色值设置粒度
        int newColor = Color.argb(a, r, g, b);
        // The top 40% of the height returns the pure hue; at or below the bottom edge the result
        // is mVerColor itself.
        float yRatio=y/mHeight;
        if(yRatio<=0.4){
            return newColor;
        }else if(yRatio>=1){
            return mVerColor;
        }else{
            //计算粒度0.0~0.6
            float mRatio=(float)(yRatio-0.4);
            // mRatio runs from 0 to 0.6 across the lower 60%. Example: y at 70% of the height
            // gives mRatio 0.3, so each channel moves 30% of the way toward mVerColor.
            a = ave(Color.alpha(newColor), Color.alpha(mVerColor), mRatio);
            r = ave(Color.red(newColor), Color.red(mVerColor), mRatio);
            g = ave(Color.green(newColor), Color.green(mVerColor), mRatio);
            b = ave(Color.blue(newColor), Color.blue(mVerColor), mRatio);
            return Color.argb(a, r, g, b);
        }
    }

    /**
     * Linear step from s toward d by fraction p, rounded; s 0, d 255 and p 0.5 give 0 +
     * round(127.5) = 128.
     */
    private int ave(int s, int d, float p) {
        return s + Math.round(p * (d - s));
    }

    /**
     * 绘制矩形选择盒
     */
    private void clampToRect(){
        // Copies the touch point into tx and ty and clamps them into 0..mWidth and 0..mHeight, so
        // a drag past an edge leaves the selector on the border.
        tx=x;
        ty=y;
        if(x >mWidth){
            tx=mWidth;
        }
        if(x < 0){
           tx = 0;
        }
        if(y > mHeight){
            ty=mHeight;
        }
        if(y<0){
            ty=0;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Asks the parent not to intercept any touch sequence reaching this view, so a scrolling
        // parent cannot take over a drag across the picker.
        this.getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // The four border lines sit half a stroke outside the rectangle on each side, so the
        // stroke does not cover the gradient's edge pixels.
        canvas.drawLine(-mRBPaint.getStrokeWidth()/2, -mRBPaint.getStrokeWidth()/2, mWidth+mRBPaint
                .getStrokeWidth()/2, -mRBPaint.getStrokeWidth()/2, mRBPaint);
        canvas.drawLine(-mRBPaint.getStrokeWidth()/2, mHeight+mRBPaint
                .getStrokeWidth()/2, mWidth+mRBPaint
                .getStrokeWidth()/2, mHeight+mRBPaint
                .getStrokeWidth()/2, mRBPaint);
        canvas.drawLine(-mRBPaint.getStrokeWidth()/2, -mRBPaint.getStrokeWidth()/2, -mRBPaint
                .getStrokeWidth()/2, mHeight+mRBPaint
                .getStrokeWidth()/2, mRBPaint);
        canvas.drawLine(mWidth+mRBPaint.getStrokeWidth()/2, -mRBPaint.getStrokeWidth()/2,
                mWidth+mRBPaint.getStrokeWidth()/2, mHeight+mRBPaint.getStrokeWidth()/2, mRBPaint);

        super.onDraw(canvas);
        //绘制圆形
        mSColorPaint.setStyle(Paint.Style.FILL);
        mSColorPaint.setColor(mInitialColor);
        //绘制色调矩形
        mRPaint.setShader(mHorLinearGradient);
        // The hue fill goes first and the translucent vertical fill over it; reversing them would
        // hide the brightness overlay.
        canvas.drawRect(0, 0, mWidth, mHeight, mRPaint);
        //绘制亮度矩形
        mRPaint.setShader(mVerLinearGradient);
        canvas.drawRect(0, 0, mWidth, mHeight, mRPaint);

        // tx and ty are recomputed from x and y on every draw.
        clampToRect();
        mSColorPaint.setStyle(Paint.Style.STROKE);
        mSColorPaint.setColor(mInitialColor);
        // While a press that began inside is held, rings of 38 and 42 dp frame a 40 dp colored
        // ring; otherwise rings of 10 and 14 dp frame a 12 dp one.
        if (downInRect) {
            //绘制圈
            canvas.drawCircle(tx, ty, dp2px(38), ringPaint);
            canvas.drawCircle(tx, ty, dp2px(42), ringPaint);
            canvas.drawCircle(tx, ty, dp2px(40), mSColorPaint);
        } else {
            canvas.drawCircle(tx, ty, dp2px(10), ringPaint);
            canvas.drawCircle(tx, ty, dp2px(14), ringPaint);
            canvas.drawCircle(tx, ty, dp2px(12), mSColorPaint);
        }
    }

    /**
     * 计算宽高，并且初始化一些数据
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec); //获取宽度测量模式
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);  //获取高度测量模式

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec); //获取宽度测量值
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);//获取高度测量值

        int width, height ;

        // Without an exact spec, width and height come only from padding, so the view needs an
        // exact size in its layout to show any gradient.
        int widthSize = getPaddingLeft() + getPaddingRight();
        switch (widthSpecMode) {
            case MeasureSpec.AT_MOST:
                width = Math.min(widthSpecSize, widthSize);
                break;
            case MeasureSpec.EXACTLY:
                width = widthSpecSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                width = widthSize;
                break;
        }

        int heightSize = getPaddingTop() + getPaddingBottom();
        switch (heightSpecMode) {
            case MeasureSpec.AT_MOST:
                height = Math.min(heightSpecSize, heightSize);
                break;
            case MeasureSpec.EXACTLY:
                height = heightSpecSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                height = heightSize;
                break;
        }
        // initView follows on each pass with these final values.
        this.setMinimumHeight(height);
        this.setMinimumWidth(width);
        //确定宽高后进行一些初始化工作
        initView(width,height);
        //当控件尺寸确定后回调，此时才能获取真实的width/height等，否则都是0.
        if(measureListener!=null&&!isNotifyMeasureComplete){
            // The flag is set before calling out, so the listener runs at most once even if it
            // triggers another layout.
            isNotifyMeasureComplete=true;
            measureListener.measureComplete();
        }
        super.onMeasure(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are kept even outside the view; clampToRect and interpRectColor handle
        // out-of-range values.
        x = event.getX() - mXoffset;
        y = event.getY() - mYoffset;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only the down event decides downInRect; start is called whether or not the press
                // began inside.
                downInRect = inRect(x,y);
                if(mListener!=null){
                    mListener.start();
                }
            // ACTION_DOWN has no break and falls through here, so the pressed point is sampled and
            // reported at once.
            case MotionEvent.ACTION_MOVE:
                // After an inside press, moves outside still sample: x past either edge gives an
                // end hue, y above the top the pure hue, y below the bottom mVerColor.
                if (downInRect) {
                    //颜色选择器
                    mInitialColor = interpRectColor(mCircleColors, x,y);
                    mSColorPaint.setColor(mInitialColor);
                    //颜色回调
                    if(mListener!=null) {
                        mListener.colorChanged(mInitialColor);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Clearing the flag shrinks the selector back to its small form on the redraw
                // below.
                if (downInRect) {
                    downInRect = false;
                }
                if(mListener!=null){
                    mListener.stop();
                }
                break;
            default:
                // Other actions return here without redrawing and without calling stop().
                return true;
        }
        invalidate();
        return true;
    }

    public void setSelectColor(int color){
        // Sets the selected color without moving the selector; setSelectColorByColor places it as
        // well.
        this.mInitialColor=color;
        // The paint exists only after the first measure; onDraw applies mInitialColor anyway.
        if (mSColorPaint != null) mSColorPaint.setColor(mInitialColor);
        invalidate();
    }

    public void setSelectColorByColor(int color){
        // Scans row by row from the top left, calling interpRectColor for each pixel, and stops at
        // the first whose red, green and blue each differ from color by less than 3; a 600 by 400
        // view may take 240,000 calls.
        boolean isBreakOut=false;
        for(int indexY=0;indexY<mHeight;indexY++){
            if(isBreakOut){
                break;
            }
            for(int indexX=0;indexX<mWidth;indexX++){
                if(isBreakOut){
                    break;
                }
                int colorTemp=interpRectColor(mCircleColors, indexX, indexY);
                int redDiff = Color.red(color) - Color.red(colorTemp);
                int greenDiff = Color.green(color) - Color.green(colorTemp);
                int blueDiff = Color.blue(color) - Color.blue(colorTemp);
                // Alpha is ignored; only the three RGB channels are compared.
                if(Math.abs(redDiff)<3&&Math.abs(greenDiff)<3&&Math.abs(blueDiff)<3){
                    isBreakOut=true;
                    // Stores the sampled color rather than the argument, and moves both the draw
                    // point and the touch point so the next onDraw keeps it.
                    mInitialColor=colorTemp;
                    tx=indexX;
                    ty=indexY;
                    x=tx;
                    y=ty;
                }
            }
        }
        // If nothing matched, or the view is not yet measured, color and position stay as they
        // were.
        invalidate();
    }

    /**
     * measureComplete is called from onMeasure after initView, at most once per view, and only if
     * a listener is set when a measure runs.
     */
    public interface  OnMeasureListener{
        public void measureComplete();
    }
}
