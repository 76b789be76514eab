/*
 * ImageSpan that centres its drawable vertically within the line instead of sitting on the
 * baseline. getSize reshapes the line's font metrics around the image height, and draw places the
 * image midway between the line's top and bottom.
 */
package com.hf.baselib.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Description:图片垂直居中的ImageSpan
 */

public class ImageSpanCenter extends ImageSpan {
    public ImageSpanCenter(@NonNull Drawable b) {
        super(b);
    }

    public ImageSpanCenter(@NonNull Context context, @NonNull Bitmap b) {
        super(context, b);
    }

    public ImageSpanCenter(@NonNull Context context, @DrawableRes int resourceId) {
        super(context, resourceId);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // Without a drawable nothing is drawn, and getSize reports zero width.
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        canvas.save();
        //关键代码,图片应该处的高度
        int drawableHeight = drawable.getBounds().bottom;
        //为了使图片与文字居中显示,就要下移  (总高度-图片高度) / 2 正好就是文字上面空白的部分,所以在top的基础上加上此高度即可
        int transY = ((bottom - top) - drawableHeight) / 2 + top;
        // Example: a line from top 0 to bottom 60 and a drawable 40 pixels high give transY = (60
        // − 40) / 2 + 0 = 10.
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return 0;
        }
        Rect rect = drawable.getBounds();
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;

            // Example: drawable height 40 and font height 48 give top 8 and bottom 32, so ascent
            // −32 and descent 8 span exactly the drawable's 40 pixels.
            int top = drHeight / 2 - fontHeight / 4;
            int bottom = drHeight / 2 + fontHeight / 4;
            fm.ascent = -bottom;
            fm.top = -bottom;
            fm.bottom = top;
            fm.descent = top;
        }
        // The span's width is the right edge of the drawable's bounds.
        return rect.right;
    }
}
