/*
 * Draws a rounded track, the selected span between two values and a thumb at each value, and turns
 * touches into new values. xOf maps a value to a pixel and valueOf maps a pixel back, both over
 * the track running between the thumbs' extreme centres. A touch down picks the nearer thumb,
 * later moves update only that thumb, and each move redraws and reports the range. The setters
 * store values as given; drawing clamps them into the range.
 */
package com.hf.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hf.baselib.R;

/**
 * Range seek bar with two thumbs: picks a [minValue, maxValue] range inside [minRange, maxRange]
 * and reports it to the callback while a thumb is dragged. Track colour bg_color, selected part
 * value_color, track height seek_height, thumbs button_img of button_width x button_height.
 */
public class DoubleHeadedDragonBar extends View {

    public interface DhdBarCallBack {
        /**
         * Called on every touch step that moves a thumb, including the first down. After such a
         * step min is never above max.
         */
        void onMoveTouch(int minValue, int maxValue);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int bgColor = Color.parseColor("#E5E5E5");
    private int valueColor = Color.parseColor("#FF4D78");
    private float seekHeight;
    private int buttonWidth;
    private int buttonHeight;
    private Drawable buttonImg;

    /**
     * The value range defaults to 0..100, with the whole range selected.
     */
    private int minRange = 0;
    private int maxRange = 100;
    private int minValue = 0;
    private int maxValue = 100;
    private DhdBarCallBack callBack;
    /** 0: none, 1: the min thumb, 2: the max thumb */
    private int dragging;

    public DoubleHeadedDragonBar(Context context) {
        this(context, null);
    }

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        seekHeight = 4 * density;
        buttonWidth = (int) (24 * density);
        buttonHeight = (int) (24 * density);
        // Attributes missing from the layout keep the density-based defaults set above. With no
        // button_img, the thumbs are drawn as white circles.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DoubleHeadedDragonBar);
            bgColor = a.getColor(R.styleable.DoubleHeadedDragonBar_bg_color, bgColor);
            valueColor = a.getColor(R.styleable.DoubleHeadedDragonBar_value_color, valueColor);
            seekHeight = a.getDimension(R.styleable.DoubleHeadedDragonBar_seek_height, seekHeight);
            buttonWidth = a.getDimensionPixelSize(R.styleable.DoubleHeadedDragonBar_button_width, buttonWidth);
            buttonHeight = a.getDimensionPixelSize(R.styleable.DoubleHeadedDragonBar_button_height, buttonHeight);
            buttonImg = a.getDrawable(R.styleable.DoubleHeadedDragonBar_button_img);
            a.recycle();
        }
    }

    public void setCallBack(DhdBarCallBack callBack) {
        this.callBack = callBack;
    }

    public void setMinRange(int minRange) {
        this.minRange = minRange;
        invalidate();
    }

    public void setMaxRange(int maxRange) {
        this.maxRange = maxRange;
        invalidate();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height wraps the taller of the thumb and the track, plus padding; the width takes
        // whatever the parent offers.
        int height = resolveSize(Math.max(buttonHeight, (int) seekHeight) + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    private float trackStart() {
        // The track ends are inset by half a thumb, so a thumb centred at either end still fits
        // inside the padding.
        return getPaddingLeft() + buttonWidth / 2f;
    }

    private float trackEnd() {
        return getWidth() - getPaddingRight() - buttonWidth / 2f;
    }

    private float xOf(int value) {
        // span is at least 1, so a zero-width range does not divide by zero. Example: with range
        // 0..100 and a track from 12 to 312, value 25 gives fraction 0.25 and x 87.
        int span = Math.max(1, maxRange - minRange);
        float fraction = (clamp(value) - minRange) / (float) span;
        return trackStart() + (trackEnd() - trackStart()) * fraction;
    }

    private int valueOf(float x) {
        // Inverse of xOf, rounded and clamped, so a touch past either end gives the range limit.
        // With the track above, x 162 gives 50.
        float length = Math.max(1f, trackEnd() - trackStart());
        float fraction = (x - trackStart()) / length;
        return clamp(Math.round(minRange + fraction * (maxRange - minRange)));
    }

    private int clamp(int value) {
        return Math.max(minRange, Math.min(maxRange, value));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = seekHeight / 2;
        paint.setColor(bgColor);
        rect.set(trackStart(), centerY - radius, trackEnd(), centerY + radius);
        canvas.drawRoundRect(rect, radius, radius, paint);
        float minX = xOf(minValue);
        float maxX = xOf(maxValue);
        paint.setColor(valueColor);
        rect.set(minX, centerY - radius, maxX, centerY + radius);
        canvas.drawRoundRect(rect, radius, radius, paint);
        drawButton(canvas, minX, centerY);
        drawButton(canvas, maxX, centerY);
    }

    private void drawButton(Canvas canvas, float x, float centerY) {
        int left = (int) (x - buttonWidth / 2f);
        int top = (int) (centerY - buttonHeight / 2f);
        if (buttonImg != null) {
            buttonImg.setBounds(left, top, left + buttonWidth, top + buttonHeight);
            buttonImg.draw(canvas);
        } else {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, centerY, Math.min(buttonWidth, buttonHeight) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the min thumb. When both thumbs sit together, a touch to the right of
                // them takes the max thumb instead; as the min thumb it would be stopped at max
                // and nothing would move.
                dragging = Math.abs(x - xOf(minValue)) <= Math.abs(x - xOf(maxValue)) ? 1 : 2;
                if (minValue == maxValue && x > xOf(maxValue)) {
                    dragging = 2;
                }
                // Keeps a scrolling parent from taking over the drag; the block is released again
                // on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        int value = valueOf(x);
        if (dragging == 1) {
            // Each thumb stops at the other one, so min never passes max.
            minValue = Math.min(value, maxValue);
        } else if (dragging == 2) {
            maxValue = Math.max(value, minValue);
        } else {
            return;
        }
        invalidate();
        if (callBack != null) {
            callBack.onMoveTouch(minValue, maxValue);
        }
    }
}
