/*
 * Turns a sideways swipe into leftSlide or rightSlide callbacks on SlideListener.
 * onInterceptTouchEvent records the down point and takes the gesture once the finger moves more
 * than the touch slop sideways while staying within it vertically, unless the touch is over a
 * registered noInterceptView. onTouchEvent adds up the sideways deltas. On ACTION_UP, if their
 * total reaches 10 dp, a positive total (finger moved left) calls leftSlide and a negative one
 * calls rightSlide. Raw screen coordinates are used throughout so they match the on-screen bounds
 * of the excluded views.
 */
package com.fv.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.hf.baselibcore.tools.DensityTools;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class TouchRelativeLayout extends RelativeLayout {

    /**
     * Views over which this layout never intercepts a move, so those views keep their own
     * gestures.
     */
    public List<View> noInterceptViews = new ArrayList<>();

    //按下时的坐标
    public int downX = 0;
    /**
     * Raw X of the previous event, so each move adds only its own step to accumulatedDx.
     */
    public int lastX = 0;
    public int downY = 0;
    //dx累计值
    public int accumulatedDx = 0;
    /**
     * 10 dp in pixels; for example, 30 px at density 3.
     */
    public int slideThreshold;
    /**
     * Set in a field initializer, which runs after the super constructor, so getContext is already
     * available.
     */
    public int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    public SlideListener slideListener;

    public TouchRelativeLayout(@Nullable Context context) {
        this(context, null);
    }

    public TouchRelativeLayout(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchRelativeLayout(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slideThreshold = (int) DensityTools.dp2px(context, 10);
    }

    public final boolean isTouchOnNoInterceptView(float ex, float ey) {
        if (noInterceptViews == null || noInterceptViews.size() == 0) {
            return false;
        }
        for (int i = 0; i < noInterceptViews.size(); i++) {
            if (isPointInsideView(noInterceptViews.get(i), ex, ey)) {
                return true;
            }
        }
        return false;
    }

    public void addNoInterceptView(View v) {
        noInterceptViews.add(v);
    }

    /**
     * Uses strict bounds, so the edges count as outside; a view at left 100 with width 50 contains
     * x from 101 to 149.
     */
    public final boolean isPointInsideView(View view, float ex, float ey) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + view.getWidth();
        int bottom = top + view.getHeight();
        return ex > left && ex < right && ey > top && ey < bottom;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw coordinates are recorded here because onInterceptTouchEvent sees ACTION_DOWN
                // even when a child ends up handling the gesture.
                downX = (int) ev.getRawX();
                lastX = downX;
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Over an excluded view, a move is never intercepted here.
                if (isTouchOnNoInterceptView(ev.getRawX(), ev.getRawY())) {
                    return super.onInterceptTouchEvent(ev);
                }
                int nextX = (int) ev.getRawX();
                int nextY = (int) ev.getRawY();
                // For example, with a 24 px slop, a move of 40 px sideways and 10 px down is
                // intercepted, but 40 px sideways and 30 px down is not.
                if (Math.abs(nextX - downX) > touchSlop && Math.abs(nextY - downY) < touchSlop) {
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int rawX = (int) ev.getRawX();
                // Positive when the finger moves left; for example, lastX 500 and rawX 480 give dx
                // 20.
                int dx = lastX - rawX;
                lastX = rawX;
                if (Math.abs(rawX - downX) >= 0) {
                    accumulatedDx = accumulatedDx + dx;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Totals below the threshold fire nothing; for example, a 20 px total with a 30 px
                // threshold is ignored.
                if (Math.abs(accumulatedDx) >= slideThreshold) {
                    if (slideListener != null) {
                        if (accumulatedDx > 0) {
                            slideListener.leftSlide();
                        } else {
                            slideListener.rightSlide();
                        }
                    }
                }
                // Cleared on UP and CANCEL so the next gesture starts from zero.
                accumulatedDx = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                accumulatedDx = 0;
                break;
        }
        // Always returns true, so this layout keeps getting the rest of any gesture it receives.
        return true;
    }

    /**
     * 移除滑动监听
     */
    public void removeListener() {
        if (slideListener != null) {
            slideListener = null;
        }
    }

    /**
     * 左右滑动监听
     */
    public interface SlideListener {
        //向左边滑动
        void leftSlide();

        //向右边滑动
        void rightSlide();
    }

    /**
     * The only setter for slideListener; removeListener clears it again.
     */
    public void setLoveTouchListener(SlideListener loveTouchListener) {
        this.slideListener = loveTouchListener;
    }
}
