/*
 * Draws the TextView's text itself, line by line from the platform layout, spreading spare width
 * between characters so wrapped lines fill the view. onDraw walks the lines, drawing
 * paragraph-ending lines and the last line unchanged and passing the others to drawScaledText.
 * That method first draws any two leading spaces, then places each remaining character with an
 * equal extra gap. The parent onDraw is not called.
 */
package cn.calvito.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.TextView;

public class JustifyTextView extends TextView {
    private int mLineY;
    private int mViewWidth;

    public JustifyTextView(Context context) {
        super(context);

    }

    public JustifyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        paint.drawableState = getDrawableState();
        mViewWidth = getMeasuredWidth();

        String text = getText().toString();
        mLineY = 0;
        // The first baseline sits one text size below the top; each later line moves down by the
        // computed line height.
        mLineY += getTextSize();
        Layout layout = getLayout();
        if (null == layout)
            return;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line height is the ascent-to-descent span scaled by the layout's spacing multiplier plus
        // its spacing add; 40 px with multiplier 1.2 and add 4 gives 52 px.
        int textHeight = (int) Math.ceil(fm.descent - fm.ascent);
        textHeight = (int) (textHeight * layout.getSpacingMultiplier()
                + layout.getSpacingAdd());
        for (int i = 0; i < layout.getLineCount(); i++) {
//Returns the range of the line (0...length).
            int lineStart = layout.getLineStart(i);
            int lineEnd = layout.getLineEnd(i);
            String line = text.substring(lineStart, lineEnd);
            float width = StaticLayout.getDesiredWidth(text, lineStart, lineEnd, getPaint());

            //如果是空字符串，则表示是段落结束。结束
            if (line.equals(""))
                break;

            //段落最后一样不需要处理，直接展示
            if (i < layout.getLineCount() - 1) {
                // A line ending in a newline closes its paragraph and is drawn unchanged, as is
                // the layout's last line.
                if (needScale(line)) {
                    drawScaledText(canvas, lineStart, line, width);
                } else {
                    canvas.drawText(line, 0, mLineY, paint);
                }
            } else {
                canvas.drawText(line, 0, mLineY, paint);
            }

            mLineY += textHeight;
        }
    }

    private void drawScaledText(Canvas canvas, int lineStart, String line, float lineWidth) {
        float x = 0;
        /*
        * 1.判断行首是否需要加空格
        **/
        if (isFirstLineOfParagraph(lineStart, line)) {
            // The two leading spaces are drawn, then dropped from the line.
            String blanks = "  ";
            canvas.drawText(blanks, x, mLineY, getPaint());
            float bw = StaticLayout.getDesiredWidth(blanks, getPaint());
            x += bw;
            line = line.substring(2);
        }
        /*
         * 2.判断是否有连续空格，如果存在将空格的数量赋值给startIndex
         **/
        int startIndex = 0;
        // Two leading ideographic spaces (U+3000) are drawn at their natural width and skipped by
        // the character loop below.
        if (line.length() > 2 && line.charAt(0) == '\u3000' && line.charAt(1) == '\u3000') {
            String blanks = line.substring(0, 2);
            float blanksWidth = StaticLayout.getDesiredWidth(blanks, getPaint());
            canvas.drawText(blanks, x, mLineY, getPaint());
            x += blanksWidth;
            startIndex =2;
        }
        /*
         * 3.如果有空格则从startIndex坐标开始向后绘制
         **/
        /*
         * 4.计算真实的字间隔
         **/
        float cnt = (mViewWidth - lineWidth) / (line.length() - 1);
        // cnt is the view width left after the measured line width, divided among the gaps; a 300
        // px view and an 11-character line measuring 270 px give 3 px after each character.
        for (int i = startIndex; i < line.length(); i++) {
            //遍历单个字符计算长宽
            String c = String.valueOf(line.charAt(i));
            float cw = StaticLayout.getDesiredWidth(c, getPaint());
            canvas.drawText(c, x, mLineY, getPaint());
            x += cw + cnt;
        }
    }

    /**
     * 判断该行是否为段落的首行
     *
     * @param lineStart 所在行
     * @param lineStr   该段字符串
     * @return true 该段字符串为段落首行
     */
    private boolean isFirstLineOfParagraph(int lineStart, String lineStr) {
        // 判断前两个字符是否为空格
        return lineStr.length() > 3 && lineStr.charAt(0) == ' ' && lineStr.charAt(1) == ' ';
    }

    /**
     * 根据换后字符串判断该行文字是否为段落结束了
     *
     * @param str 段落字符串
     * @return true 不为段落尾以换行(\n结尾)了，需要两端对齐，否则结束
     * 为false
     */

    private boolean needScale(String str) {
        if (str.length() == 0) {
            return false;
        } else {
            // A line ending in a newline ends its paragraph, so only lines without one are
            // justified.
            return str.charAt(str.length() -1) != '\n';
        }
    }

}
