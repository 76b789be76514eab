/*
 * Decides on each move whether the parent may take over the gesture. When horizontal travel from
 * the down point is greater than vertical travel, the parent is allowed to intercept. Otherwise it
 * is told not to, so vertical drags stay with this layout's children. Events are then dispatched
 * as normal.
 */
package com.fv.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 竖向滑动处理布局
 */
public class VFrameLayout extends FrameLayout {
    /**
     * Down point in this view's local coordinates, compared on each move.
     */
    public int downX, downY;

    public VFrameLayout(Context context) {
        super(context);
    }

    public VFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public VFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                int disX = Math.abs(moveX - downX);
                int disY = Math.abs(moveY - downY);
                // A tie counts as vertical; for example, 15 px across and 15 px down still blocks
                // the parent.
                if (disX > disY) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        // Only changes whether the parent may intercept; how events are dispatched and what this
        // method returns are left to FrameLayout.
        return super.dispatchTouchEvent(ev);
    }

}
