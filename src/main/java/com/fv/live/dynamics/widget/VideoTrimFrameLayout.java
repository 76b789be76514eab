/*
 * Turns touches on a frame layout into two callbacks through a GestureDetector: scroll distances
 * while dragging, and a single tap on release. With no callback set, gestures are still consumed
 * but nothing is reported.
 */
package com.fv.live.dynamics.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 裁剪预览区：拖动画面（onVideoScroll）与单击（onVideoSingleTapUp）交给回调
 */
public class VideoTrimFrameLayout extends FrameLayout {
    private OnVideoScrollCallBack callBack;
    private final GestureDetector gestureDetector;

    public VideoTrimFrameLayout(Context context) {
        this(context, null);
    }

    public VideoTrimFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoTrimFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is required, otherwise no later events of the gesture
                // arrive and onScroll and onSingleTapUp never fire.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (callBack != null) callBack.onVideoScroll(distanceX, distanceY);
                // The scroll is consumed even without a callback, so the parent does not get it.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (callBack != null) callBack.onVideoSingleTapUp();
                return true;
            }
        });
    }

    public void setOnScrollCallBack(OnVideoScrollCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The framework calls this only for touches no child view consumed, and the detector's
        // result decides whether this layout keeps the gesture.
        return gestureDetector.onTouchEvent(event);
    }

    public interface OnVideoScrollCallBack {
        /**
         * 拖动画面，参数同 GestureDetector.onScroll 的 distanceX/distanceY
         */
        void onVideoScroll(float distanceX, float distanceY);

        void onVideoSingleTapUp();
    }
}
