/*
 * View that draws expanding concentric stroked rings around its centre. startRipple sets rippling,
 * a starting radius and a speed, then starts a RippleThread. rippling, rippleRadius and
 * rippleSpeed are package-visible and shared with RippleThread and RippleHandler. onDraw draws up
 * to ringCount rings spaced ringGap apart inside the leading radius, fading them as they near
 * centerX, and ends the ripple once they have all passed it. onMeasure has to run before
 * setPaintColor or a ripple draw, because the paint is created there.
 */
package cn.calvito.jmwifi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import cn.calvito.base.utils.DensityUtils;
import cn.calvito.publicble.R;

public class WaveBgView extends View {
    private Paint paint;
    private float baseSpeed = 3.8f;
    boolean rippling;
    private int ringCount = 3;
    /**
     * Copied from ringCount when the object is created, so it stays 3.
     */
    private int ringDivisor = ringCount;
    private int ringGap;
    private int width;
    private int height;
    private int centerYPx;
    int rippleRadius = 0;

    private int paintColor = 0xff12b7f5;
    private float centerX;
    private float centerY;
    float rippleSpeed;

    public WaveBgView(Context context) {
        this(context, null);
    }

    public WaveBgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveBgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paintColor = getResources().getColor(R.color.colorPrimary);
    }

    public int getPaintColor() {
        return paintColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (rippling) {
            for (int i = 0; i < ringCount; i++) {
                int radius = rippleRadius - ringGap * i;
                if (radius > 0) {
                    // Alpha falls linearly from 100 at the centre to 0 at centerX; centerX 200 and
                    // radius 150 give (50/200)*100 = 25, and rings beyond centerX clamp to 0.
                    int alpha = (int) ((centerX - radius) / centerX * 100f);
                    if (alpha < 0) {
                        alpha = 0;
                    }
                    paint.setAlpha(alpha);
                    canvas.drawCircle(centerX, centerY, rippleRadius - ringGap * i, paint);
                }
            }
            // With ringGap 100 and centerX 200 the ripple ends once rippleRadius exceeds 500;
            // alpha is restored to 100 for the next start.
            if (rippleRadius - ringCount * ringGap > centerX) {
                rippling = false;
                paint.setAlpha(100);
                rippleRadius = 0;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);//得到模式
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        } else {
            // In AT_MOST or UNSPECIFIED mode the size comes from DensityUtils rather than from the
            // spec.
            width = (int) DensityUtils.getMaxWigthPx(getContext());
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
            height = (int) DensityUtils.getMaxHeightPx(getContext());
        }
        centerX = width / 2;
        centerY = height / 2;
        centerYPx = (int) centerY;
        // Half the height divided by ringDivisor; a height of 600 gives 300/3 = 100 px between
        // rings.
        ringGap = centerYPx / ringDivisor;
        // A new Paint is built on each measure pass from the stored paintColor, so a colour chosen
        // with setPaintColor survives remeasuring.
        paint = new Paint();
        paint.setColor(paintColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        setMeasuredDimension(width, height);
    }

    /**
     * Depends on onMeasure having run, since paint is only created there.
     */
    public void setPaintColor(boolean isOn) {
        if (isOn) {
            paintColor = getResources().getColor(R.color.colorPrimary);
        } else {
            paintColor = getResources().getColor(R.color.wave_grey);
        }
        paint.setColor(paintColor);
    }

    /**
     * 水波纹
     */
    public void startRipple(int widthDp) {
        // Calls made while a ripple is already running are ignored.
        if (rippling) {
            return;
        }
        rippling = true;
        rippleSpeed = baseSpeed;
        rippleRadius = DensityUtils.dp2px(getContext(), widthDp) / 2;
        // Speed scales with widthDp/60, so widthDp 60 keeps 3.8 and 120 gives 7.6; the start
        // radius is half of widthDp converted to px.
        rippleSpeed *= widthDp / 60f;
        new RippleThread(this).start();
    }

    /**
     * Created when the object is constructed, with this view as its target.
     */
    Handler rippleHandler = new RippleHandler(this);
}
