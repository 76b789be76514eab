/*
 * Draws a circular progress ring: a translucent full circle, plus a white arc that sweeps
 * clockwise from the top in proportion to progress out of 100. Radius, offset and stroke width
 * come from setters only. The view measures itself to fit the ring and draws nothing until a
 * positive radius is set.
 */
package com.fv.live.dynamics.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 裁剪进度环：底圈 + 按进度扫过的圆弧（0~100）
 */
public class FanProgressBar extends View {
    private static final int MAX_PROGRESS = 100;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int outRadius;
    private int offsetX;
    private int offsetY;
    /**
     * Kept within 0..100 by setProgress.
     */
    private int progress;

    public FanProgressBar(Context context) {
        this(context, null);
    }

    public FanProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FanProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(Color.argb(0x4d, 0xff, 0xff, 0xff));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setColor(Color.WHITE);
    }

    /**
     * @param radius 圆环半径（到描边中线），px
     */
    public void setOutRadius(int radius) {
        outRadius = radius;
        // Radius feeds onMeasure, so a new layout pass is needed as well as a redraw.
        requestLayout();
        invalidate();
    }

    /**
     * 圆环左上角相对视图的偏移（通常为描边宽度的一半，使描边不被裁掉）
     */
    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
        requestLayout();
        invalidate();
    }

    /**
     * Stroke width does not enter onMeasure, so only a redraw is requested.
     */
    public void setOutStrokeWidth(int width) {
        backgroundPaint.setStrokeWidth(width);
        progressPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: 130 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Desired size is the diameter plus the offset on both sides: radius 40 and offset 3 ask
        // for 86 px.
        int w = outRadius * 2 + offsetX * 2;
        int h = outRadius * 2 + offsetY * 2;
        // resolveSize lets an exact parent size, or a smaller at-most limit, override the desired
        // size.
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (outRadius <= 0) return;
        arcRect.set(offsetX, offsetY, offsetX + outRadius * 2, offsetY + outRadius * 2);
        canvas.drawOval(arcRect, backgroundPaint);
        // The start angle of -90 is the top of the circle; progress 25 sweeps 360 * 25 / 100 = 90
        // degrees.
        canvas.drawArc(arcRect, -90f, 360f * progress / MAX_PROGRESS, false, progressPaint);
    }
}
