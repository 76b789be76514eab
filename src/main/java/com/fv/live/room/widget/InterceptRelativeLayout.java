/*
 * A RelativeLayout that can hand its intercept decision to a listener. When a listener is set, its
 * return value alone decides whether this layout takes touch events away from its children.
 * Otherwise RelativeLayout's default intercept logic applies.
 */
package com.fv.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 支持滑动事件拦截的 RelativeLayout
 */
public class InterceptRelativeLayout extends RelativeLayout {
    public InterceptRelativeLayout(Context context) {
        super(context);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // -------------------------------------------------------
    // 增加 onInterceptTouchEvent 回调的监听接口
    // -------------------------------------------------------
    public interface OnInterceptTouchListener {

        /**
         * Returning true takes the gesture. Children then receive ACTION_CANCEL, and later events
         * go to this layout's onTouchEvent.
         */
        boolean onInterceptTouchEvent(MotionEvent ev);
    }

    public OnInterceptTouchListener interceptListener;

    public OnInterceptTouchListener getOnInterceptTouchListener() {
        return interceptListener;
    }

    public void setOnInterceptTouchListener(OnInterceptTouchListener interceptListener) {
        this.interceptListener = interceptListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Setting the listener back to null restores the default interception.
        return interceptListener != null
                ? interceptListener.onInterceptTouchEvent(ev)
                : super.onInterceptTouchEvent(ev);
    }

}
