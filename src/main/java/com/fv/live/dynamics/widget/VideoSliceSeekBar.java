/*
 * Draws and drives a two-handle range selector on a 0..100 scale. It draws shading outside the
 * range, a white frame around it, a white block just outside each edge and an optional playback
 * line. Values map linearly onto the view width minus one handle width on each side. A touch picks
 * a handle on down, moves it on each move within the gap limits and lets go on up or cancel,
 * telling the listener at each of these steps. setSliceBlocked suspends all touch handling.
 */
package com.fv.live.dynamics.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 视频裁剪的双拉环：左右两个拉环在 0~100（百分比）内选出一段，
 * 两环间距限制在 progressMinDiff ~ progressMaxDiff 之间；可显示当前播放位置的竖线
 */
public class VideoSliceSeekBar extends View {
    public static final int SELECT_THUMB_LEFT = 0;
    public static final int SELECT_THUMB_RIGHT = 1;
    /**
     * No handle is being dragged, so move, up and cancel events are refused.
     */
    private static final int SELECT_THUMB_NONE = -1;
    private static final float MAX_VALUE = 100f;

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * 12 dp in pixels, for example 36 px at density 3; it is both the handle width and the inset
     * of the scale from each side.
     */
    private final int thumbWidth;
    private SeekBarChangeListener listener;
    /**
     * Handle positions on the 0..100 scale, starting at the full range.
     */
    private float minValue = 0f;
    private float maxValue = MAX_VALUE;
    /**
     * Allowed gap between the handles; the defaults allow any gap from 0 to the full range.
     */
    private float progressMinDiff = 0f;
    private float progressMaxDiff = MAX_VALUE;
    private boolean showFrameProgress;
    private float frameProgress;
    private boolean sliceBlocked;
    private int selectedThumb = SELECT_THUMB_NONE;

    public VideoSliceSeekBar(Context context) {
        this(context, null);
    }

    public VideoSliceSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoSliceSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        thumbWidth = Math.round(12 * density);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        shadePaint.setColor(Color.argb(0x99, 0, 0, 0));
        thumbPaint.setColor(Color.WHITE);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStrokeWidth(2 * density);
    }

    public void setSeekBarChangeListener(SeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * @param diff 两拉环的最小间距（百分比）
     */
    public void setProgressMinDiff(int diff) {
        progressMinDiff = diff;
        // A range narrower than the new minimum widens to the right first, and the left handle
        // moves down when capped at 100: min 90, max 95 and diff 20 give max 100 and min 80.
        if (maxValue - minValue < progressMinDiff) {
            maxValue = Math.min(MAX_VALUE, minValue + progressMinDiff);
            minValue = maxValue - progressMinDiff;
        }
        invalidate();
    }

    /**
     * @param diff 两拉环的最大间距（百分比）
     */
    public void setProgressMaxDiff(int diff) {
        progressMaxDiff = diff;
        // A range wider than the new maximum is narrowed by pulling the right handle in, so 10..90
        // with diff 50 becomes 10..60.
        if (maxValue - minValue > progressMaxDiff) {
            maxValue = minValue + progressMaxDiff;
        }
        invalidate();
    }

    public void showFrameProgress(boolean show) {
        showFrameProgress = show;
        invalidate();
    }

    /**
     * @param progress 播放位置 0~1（占整段视频）
     */
    public void setFrameProgress(float progress) {
        frameProgress = progress;
        invalidate();
    }

    /**
     * 裁剪进行中禁止拖动
     */
    public void setSliceBlocked(boolean blocked) {
        sliceBlocked = blocked;
        // After unblocking, the leftover move and up events of an interrupted drag find no
        // selected handle and are ignored, so that drag never gets onSeekEnd.
        if (blocked) selectedThumb = SELECT_THUMB_NONE;
    }

    private float trackWidth() {
        // At least 1, so xToValue never divides by zero before layout gives the view a width.
        return Math.max(1, getWidth() - thumbWidth * 2);
    }

    private float valueToX(float value) {
        // Width 1000 with 36 px handles leaves a 928 px scale, so value 50 sits at 36 + 464 = 500.
        return thumbWidth + trackWidth() * value / MAX_VALUE;
    }

    private float xToValue(float x) {
        // Touches inside the insets give values below 0 or above 100, which moveThumb clamps.
        return (x - thumbWidth) * MAX_VALUE / trackWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        float left = valueToX(minValue);
        float right = valueToX(maxValue);
        // Shading covers only the scale outside the range; the insets are left to the handles.
        canvas.drawRect(thumbWidth, 0, left, h, shadePaint);
        canvas.drawRect(right, 0, getWidth() - thumbWidth, h, shadePaint);
        canvas.drawRect(left, 0, right, h, framePaint);
        // Each handle sits just outside the frame edge, so at 0 and at 100 it fills the inset on
        // its side.
        canvas.drawRect(left - thumbWidth, 0, left, h, thumbPaint);
        canvas.drawRect(right, 0, right + thumbWidth, h, thumbPaint);
        if (showFrameProgress) {
            // frameProgress is a fraction of the whole video, so 0.25 draws at the quarter point
            // of the scale.
            float x = valueToX(frameProgress * MAX_VALUE);
            canvas.drawLine(x, 0, x, h, progressPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while blocked leaves every touch to the parent.
        if (sliceBlocked) return false;
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float left = valueToX(minValue);
                float right = valueToX(maxValue);
                // The left hit zone reaches two handle widths outward and one inward. Where it
                // overlaps the right zone because the handles are close, the touch goes to the
                // nearer edge, with ties going to the left.
                if (x >= left - thumbWidth * 2 && x <= left + thumbWidth && Math.abs(x - left) <= Math.abs(x - right)) {
                    selectedThumb = SELECT_THUMB_LEFT;
                } else if (x >= right - thumbWidth && x <= right + thumbWidth * 2) {
                    selectedThumb = SELECT_THUMB_RIGHT;
                } else {
                    selectedThumb = SELECT_THUMB_NONE;
                    // Refusing the down event means this view receives no further events of the
                    // gesture.
                    return false;
                }
                if (listener != null) listener.onSeekStart();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (selectedThumb == SELECT_THUMB_NONE) return false;
                // Each move applies the absolute finger position, not a distance moved.
                moveThumb(xToValue(x));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (selectedThumb == SELECT_THUMB_NONE) return false;
                selectedThumb = SELECT_THUMB_NONE;
                if (listener != null) listener.onSeekEnd();
                return true;
            default:
                return false;
        }
    }

    private void moveThumb(float value) {
        value = Math.max(0f, Math.min(MAX_VALUE, value));
        if (selectedThumb == SELECT_THUMB_LEFT) {
            // The left value is held between maxValue - progressMaxDiff and maxValue -
            // progressMinDiff, then floored at 0. With max 80, a minimum gap of 10 and a maximum
            // gap of 50, a drag to 10 lands at 30 and a drag to 75 lands at 70.
            value = Math.min(value, maxValue - progressMinDiff);
            value = Math.max(value, maxValue - progressMaxDiff);
            minValue = Math.max(0f, value);
        } else {
            // The right handle mirrors this above minValue and is capped at 100.
            value = Math.max(value, minValue + progressMinDiff);
            value = Math.min(value, minValue + progressMaxDiff);
            maxValue = Math.min(MAX_VALUE, value);
        }
        invalidate();
        // Reported on every move, even when clamping left both values unchanged.
        if (listener != null) listener.SeekBarValueChanged(minValue, maxValue, selectedThumb);
    }

    public interface SeekBarChangeListener {
        /**
         * @param currentMinValue 左拉环位置（百分比）
         * @param currentMaxValue 右拉环位置（百分比）
         * @param seekbarType     被拖动的拉环：0 左，1 右
         */
        void SeekBarValueChanged(float currentMinValue, float currentMaxValue, int seekbarType);

        void onSeekStart();

        void onSeekEnd();
    }
}
