/*
 * RenderView subclass drawing a mirrored pair of wave curves about the vertical centre, plus a
 * faint centre line, while drawing is enabled. It adds no layers, so every frame arrives through
 * drawFrame. The 65 sample positions are computed from the canvas size on the first frame. Each
 * frame evaluates waveValue at a time-based phase, builds three paths and records alternating
 * nodes and peaks. Those points bound gradient bands that SRC_IN clips to the filled wave shape in
 * an offscreen layer before the outlines are stroked. setmAmplitude scales the wave height, and
 * setDraw switches rendering on or off.
 */
package cn.calvito.jmwifi.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import cn.calvito.base.utils.LogUtils;
import cn.calvito.publicble.R;

public class WaveView extends RenderView {
    private final int backgroundColor;
    private final Path topPath;
    private final Path bottomPath;
    private final Path linePath;
    private final float[][] peaks;
    private final RectF rect;
    private final Xfermode xfermode;
    private final Paint paint = new Paint();
    private final int lineColor;
    /**
     * Set from the caller's thread and read on RenderThread, hence volatile.
     */
    private volatile boolean drawing;

    private int height, width;
    private int centerY; //  y轴 中轴
    private int bandWidth;//上下 高差
    private float xs[], ys[];
    private double amplitude;
    private int colorPrimary;
    private int colorGreen;

    public WaveView(Context context) {
        this(context, null);
        initColors();
    }

    public WaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initColors();
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setDither(true);
        paint.setAntiAlias(true);
        topPath = new Path();
        bottomPath = new Path();
        linePath = new Path();
        // Nine (x, y) slots for the alternating nodes and peaks found in one frame.
        peaks = new float[9][];
        for (int i = 0; i < 9; i++) peaks[i] = new float[2];
        rect = new RectF();
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        backgroundColor = Color.rgb(255, 255, 255);
        lineColor = Color.argb(64, 255, 255, 255);//透明度，前面是透明度，后面是rgb
        amplitude = 0.1;
        initColors();
    }

    private void initColors() {
        colorPrimary = getContext().getResources().getColor(R.color.colorPrimary);
        colorGreen = getContext().getResources().getColor(R.color.wave_green);
    }

    private double waveValue(float xf, float f) {
        // The envelope (4/(4+x^4))^2.5 is 1 at x = 0 and about 0.018 at x = ±2, so the wave fades
        // toward both edges; f % 2 makes the pattern repeat every 2 units, which is 1000 ms with f
        // = sumTime/500.
        return Math.sin(2.356194490192345 * xf - (f % 2.0f) * Math.PI) * Math.pow(4.0 / (4.0 + Math.pow(xf, 4.0)), 2.5) * amplitude;
    }

    @Override
    protected void drawFrame(Canvas canvas, long sumTime) {
        if (!drawing) {
            return;
        }
        canvas.drawColor(backgroundColor);// 画布背景
        // Geometry is set once from the first drawn frame and kept while xs is non-null, so later
        // canvas size changes do not resize the wave.
        if (null == xs) {
            width = canvas.getWidth();
            height = canvas.getHeight();
            centerY = height >> 1;
            // With width 800, bandWidth is 100, so the default amplitude 0.1 gives peaks of about
            // 10 px.
            bandWidth = width >> 3;  //除以8，取整
            xs = new float[65];
            ys = new float[65];
            float lessWidth = width / 64.0f;// 显示精度
            for (int i = 0; i <= 64; i++) {
                xs[i] = lessWidth * i;
                // Maps x linearly from -2 at the left edge to +2 at the right, the input range
                // waveValue expects.
                ys[i] = 4 * (xs[i] / width) - 2;
            }
        }
        topPath.rewind(); // 清除整个path中所有的线和曲线

        bottomPath.rewind();
        linePath.rewind();

        topPath.moveTo(0.0f, centerY);
        bottomPath.moveTo(0.0f, centerY);

        linePath.moveTo(0.0f, centerY);
        float value = sumTime / 500.0f;
        int peakCount = 0;
        // val0 is the current sample and val1 the next one, so each sample is evaluated only once
        // per frame.
        float val0 = (float) (bandWidth * waveValue(ys[0], value));
        float val1;
        float valPrev = 0.0f;
        int state = 0;
        for (int i = 0; i <= 64; i++) {
            float x = xs[i];
            if (i < 64) {
                val1 = (float) (bandWidth * waveValue(ys[i + 1], value));
            } else {
                val1 = 0;
            }

            topPath.lineTo(x, centerY + val0);
            bottomPath.lineTo(x, centerY - val0);
            linePath.lineTo(x, centerY + val0 / 5);

            float v0 = Math.abs(valPrev);
            float v10 = Math.abs(val0);
            float v11 = Math.abs(val1);
            // Endpoints and local minima of |value| after a peak are stored as nodes with y 0;
            // local maxima after a node are stored as peaks with their signed value, so entries
            // alternate node, peak, node.
            if (i == 0 || i == 64 || (0 != state && v10 < v0 && v10 < v11)) {
                // peaks holds 9 entries: nodes and peaks up to the ninth are recorded.
                if (peakCount < peaks.length) {// 共波峰9个
                    peaks[peakCount][0] = x; // 当前循环值
                    peaks[peakCount][1] = 0; // 当前和两边的顶点Y均为0的点
                    state = 0;
                    peakCount++;
                }
            } else {
                if (0 == state && v10 > v0 && v10 > v11) {
                    if (peakCount < peaks.length) {// 共波峰9个
                        peaks[peakCount][0] = x; // 当前循环值
                        peaks[peakCount][1] = val0; // 当前点的val0
                        state = 1;
                        peakCount++;
                    }
                }
            }
            valPrev = val0;
            val0 = val1;
        }
        // Each path ends at the right edge on the centre line, closing the filled shapes there.
        topPath.lineTo(width, centerY);
        bottomPath.lineTo(width, centerY);
        linePath.lineTo(width, centerY);

        // The white wave shapes are drawn into an offscreen layer so that SRC_IN below paints the
        // gradient only where they are.
        int layer = canvas.saveLayer(0, 0, width, height, null, Canvas.ALL_SAVE_FLAG);

        paint.setStyle(Paint.Style.FILL); // 填充内部
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(1);
        canvas.drawPath(topPath, paint);// 最大的白色曲线线
        canvas.drawPath(bottomPath, paint);//第二个白色线曲线，和最大的重叠了一部分
        paint.setColor(Color.BLUE);
        paint.setStyle(Paint.Style.FILL);

        paint.setXfermode(xfermode);

        // Each band runs from node i-2 to node i, with the peak at i-1 as its half-height; a node
        // at 0, a peak of 30 and a node at 100 give a rect from x 0 to 100 and y centerY+30 to
        // centerY-30.
        for (int i = 2; i < peakCount; i += 2) { //从2到peakCount 和  一个起始点 两个参数一个点
            float pre = peaks[i - 2][0];
            float val = peaks[i - 1][1];
            float next = peaks[i][0];
            // The gradient runs from colorPrimary on one side of the centre to colorGreen on the
            // other; a negative peak value reverses its direction.
            paint.setShader(new LinearGradient(0.0f, val + centerY, 0.0f, centerY - val, colorPrimary, colorGreen, Shader.TileMode.CLAMP));
            rect.set(pre, val + centerY, next, centerY - val);
            canvas.drawRect(rect, paint);
        }
        // Shader and xfermode are cleared before the strokes below so they draw normally.
        paint.setShader(null);
        paint.setXfermode(null);// 重置
        // Composites the clipped bands onto the canvas before the outlines are stroked on top.
        canvas.restoreToCount(layer);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);// 只填充线
        paint.setColor(colorPrimary);
        canvas.drawPath(topPath, paint);

        paint.setColor(colorGreen);
        canvas.drawPath(bottomPath, paint);

        paint.setColor(lineColor);
        canvas.drawPath(linePath, paint);
    }

    /**
     * Returns the stored value, which is the setter's input divided by 30.
     */
    public double getmAmplitude() {
        return amplitude;
    }

    public void setDraw(boolean ifDraw) {
        // Logs the value held before the change.
        LogUtils.e("我被改变了：" + drawing);
        drawing = ifDraw;
    }

    public void setmAmplitude(double amplitude) {
        // Passing 3 gives 0.1, the constructor's default.
        this.amplitude = amplitude / 30;
    }
}
