/*
 * An ImageSpan that centers its drawable vertically on the text's middle instead of resting it on
 * the baseline. getSize also widens the line's font metrics to the drawable's height, so a tall
 * image is not clipped.
 */
package com.hf.baselib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 自定义ImageSpan，使得图片显示垂直居中
 */
public class CenterImageSpan extends ImageSpan {

    public CenterImageSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    /**
     * 保证绘制的图片position为垂直居中
     */
    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        int transY;

        Drawable d = getDrawable();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // The text center is the baseline plus descent minus half the text height, and half the
        // drawable's height is then subtracted. For example, with an ascent of -30 and a descent
        // of 10, the center is at y - 10, so a 40 px image is drawn from y - 30.
        transY = y + fmPaint.descent - ((fmPaint.descent - fmPaint.ascent) / 2)
                - d.getBounds().height() / 2;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }

    /**
     * 获取ImageSpan的size
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        Rect rect = d.getBounds();

        if (fm != null) {
            // Center the line's font metrics on the drawable's height
            int fmPaintHeight = fm.descent - fm.ascent;
            int drHeight = rect.height();
            int centerY = fm.ascent + fmPaintHeight / 2;
            fm.ascent = centerY - drHeight / 2;
            fm.top = fm.ascent;
            fm.bottom = centerY + drHeight / 2;
            fm.descent = fm.bottom;
        }

        // The width is taken as the right edge of the drawable's bounds.
        return rect.right;
    }
}
