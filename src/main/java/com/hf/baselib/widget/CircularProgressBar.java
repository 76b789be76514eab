/*
 * Draws a ring-shaped progress indicator: a full background circle, then a foreground arc that
 * starts at the top and sweeps clockwise by progress/maxProgress of 360 degrees. XML attributes
 * are read once at construction, and the two paints are built from them. Each setter updates its
 * field and the matching paint, then invalidates. onMeasure forces a square size, and
 * onSizeChanged insets the arc bounds by half the stroke so the whole stroke stays inside the
 * view.
 */
package com.hf.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.hf.baselib.R;

/**
 * <pre>
 *    @desc   : 圆形进度条
 * </pre>
 */
public class CircularProgressBar extends View {
    //进度条画笔
    public Paint backgroundPaint;
    public Paint foregroundPaint;
    public RectF bounds;
    //进度
    public float progress = 0;
    //最大进度
    public float maxProgress = 100;
    //进度条宽度
    public int strokeWidth = 10;
    //颜色
    public int backgroundColor = -2039584;
    public int foregroundColor = -12417548;

    public CircularProgressBar(Context context) {
        super(context);
        initAttributes(null);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public CircularProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Every constructor calls this. Values from the AttributeSet override the field defaults, and
     * missing attributes fall back to the current field values. The paints must be built after the
     * attributes are read because they copy strokeWidth and the colors. bounds is created here but
     * stays empty until onSizeChanged fills it.
     */
    public final void initAttributes(AttributeSet attributeSet) {
        bounds = new RectF();
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.CircularProgressBar, 0, 0);
            try {
                strokeWidth = typedArray.getDimensionPixelSize(R.styleable.CircularProgressBar_cpb_strokeWidth, strokeWidth);
                backgroundColor = typedArray.getColor(R.styleable.CircularProgressBar_cpb_backgroundColor, backgroundColor);
                foregroundColor = typedArray.getColor(R.styleable.CircularProgressBar_cpb_foregroundColor, foregroundColor);
                progress = typedArray.getFloat(R.styleable.CircularProgressBar_cpb_progress, progress);
                maxProgress = typedArray.getFloat(R.styleable.CircularProgressBar_cpb_maxProgress, maxProgress);
            } finally {
                // Recycling in finally returns the TypedArray to its pool even if a read throws.
                typedArray.recycle();
            }
        }

        //背景
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        // Round caps only show at the ends of the foreground arc; the full background circle has
        // no ends.
        backgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        //前景
        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setColor(foregroundColor);
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);
        foregroundPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public float getMaxProgress() {
        return maxProgress;
    }

    public float getProgress() {
        return progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制背景环
        canvas.drawArc(bounds, 0, 360, false, backgroundPaint);
        //绘制进度
        float sweepAngle = progress * 360 / maxProgress;
        canvas.drawArc(bounds, -90, sweepAngle, false, foregroundPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //强制宽高相等
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //更新环形区域
        float offset = strokeWidth / 2f;
        bounds.set(offset, offset, w - offset, h - offset);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        // This stores the ring's background color and does not call super, so the View's own
        // background is not changed by this call.
        this.backgroundColor = backgroundColor;
        backgroundPaint.setColor(backgroundColor);
        invalidate();
    }

    public void setForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
        foregroundPaint.setColor(foregroundColor);
        invalidate();
    }

    public void setMaxProgress(float maxProgress) {
        // The lower limit of 1 keeps the sweep division in onDraw away from zero and negative
        // divisors; for example, 0 becomes 1.
        this.maxProgress = Math.max(1, maxProgress);
        if (this.progress > maxProgress) this.progress = maxProgress;
        invalidate();
    }

    public void setProgress(float progress) {
        // Clamps to [0, maxProgress]: with max 100, 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        backgroundPaint.setStrokeWidth(strokeWidth);
        foregroundPaint.setStrokeWidth(strokeWidth);
        float offset = strokeWidth / 2f;
        // Bounds are rebuilt from the current size here because onSizeChanged is not called when a
        // new stroke width leaves the view size the same.
        bounds.set(offset, offset, getWidth() - offset, getHeight() - offset);
        requestLayout();
        invalidate();
    }
}
