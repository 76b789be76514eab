/*
 * A WebView that settles touch conflicts with scrolling parents. On DOWN it claims the gesture by
 * stopping its parent from intercepting. When hot-region mode is on and the touch lands outside
 * every hot rectangle, it declines the whole gesture instead. The hot rectangles come from
 * setHotList, which SetHotRegionMethod posts on the UI thread. When an over-scroll is clamped on
 * an enabled axis, the nearest scrolling ancestor is allowed to intercept again.
 */
package com.fv.live.webview.core.webview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.fv.live.webview.core.webview.inner.WebViewContainerInner;
import com.hf.baselibcore.hflog.HFLog;

import java.util.ArrayList;

/**
 * @description: WebView 中间容器类，处理与父控件 (ScrollView || ViewPager || RecyclerView) 之间的触摸事件冲突
 */
public class WebViewContainer extends WebViewContainerInner {

    private final String TAG = "HFH5" + ":" + WebViewContainer.class.getSimpleName();

    /**
     * 是否支持热区特殊处理
     */
    private boolean supportHot = false;

    /**
     * Hot rectangles in this view's pixel coordinates, replaced as a whole by setHotList; they are
     * consulted only on DOWN and only when supportHot is true.
     */
    private final ArrayList<RectF> hotList = new ArrayList<>();

    /**
     * Starting depth for findViewParentIfNeeds; a value of 5 lets the search inspect up to six
     * ancestors before giving up.
     */
    int MAX_PARENT_DEPTH = 5;

    /**
     * Per-axis opt-ins read by onOverScrolled: only an axis whose flag is set hands the gesture
     * back to a scrolling ancestor when its edge is reached.
     */
    private boolean isTouchClampedX = false;
    private boolean isTouchClampedY = false;

    /**
     * Set on a DOWN that claims the gesture and cleared on UP or CANCEL. While false, events are not
     * passed on and false is returned.
     */
    private boolean shouldIntercept;

    public WebViewContainer(@NonNull Context context) {
        super(context);
    }

    public WebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Walks up the parent chain and returns the first ScrollView, ViewPager, ViewPager2 or
     * RecyclerView. It returns null at the root, at a parent that is not a View, or once depth
     * drops below zero.
     */
    private ViewParent findViewParentIfNeeds(View child, int depth) {
        if (depth < 0) {
            return null;
        }

        ViewParent viewParent = child.getParent();
        if (viewParent == null) {
            return null;
        }

        if (!(viewParent instanceof View)) {
            return null;
        }

        if (viewParent instanceof ScrollView ||
                viewParent instanceof ViewPager ||
                viewParent instanceof ViewPager2 ||
                viewParent instanceof RecyclerView) {
            return viewParent;
        }

        depth = depth - 1;

        return findViewParentIfNeeds((View) viewParent, depth);
    }

    /**
     * 判断是否命中热区
     */
    private boolean isClickH5HotArea(float x, float y) {
        HFLog.d(TAG, "触摸点坐标   x= " + x + "   y= " + y);

        if (hotList.size() > 0) {
            for (RectF rectF : hotList) {
                HFLog.d(TAG, "热区 left= " + rectF.left + "   top= " + rectF.top + "   right= " + rectF.right + "   bottom= " + rectF.bottom);

                // Edges are inclusive, so a touch exactly on a border counts as a hit; the first
                // matching rectangle ends the search.
                if (x <= rectF.right && x >= rectF.left && y <= rectF.bottom && y >= rectF.top) {
                    HFLog.e(TAG, "命中热区");
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int eventAction = ev.getAction();
        // These coordinates are relative to this view, the same space as the scaled hot
        // rectangles.
        float x = ev.getX();
        float y = ev.getY();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                HFLog.d(TAG, "dispatchTouchEvent====down====");
                // Without hot-region mode every DOWN claims the gesture; with it, only a DOWN
                // inside a hot rectangle does. Claiming keeps the direct parent from taking the
                // MOVE events that follow.
                if (!supportHot || isClickH5HotArea(x, y)) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    shouldIntercept = true;
                }
                break;
            case MotionEvent.ACTION_UP:
                HFLog.d(TAG, "dispatchTouchEvent====up====");
                break;
            case MotionEvent.ACTION_MOVE:
                HFLog.d(TAG, "dispatchTouchEvent====move====");
                break;
            default:
                break;
        }
        // A gesture not claimed on DOWN is declined for every one of its events by returning
        // false, so the touch never reaches the WebView itself.
        if (shouldIntercept) {
            HFLog.d(TAG, "shouldIntercept true; eventAction = " + eventAction);
            // Releasing on UP or CANCEL lets the parent intercept again for the next gesture.
            if (eventAction == MotionEvent.ACTION_UP || eventAction == MotionEvent.ACTION_CANCEL) {
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                shouldIntercept = false;
            }
            return super.dispatchTouchEvent(ev);
        }
        HFLog.d(TAG, "shouldIntercept false; eventAction = " + eventAction);
        return false;
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {

        // This fires only when content hits an edge on an enabled axis. With
        // setTouchClampedX(true), swiping horizontally past the page end lets a ViewPager ancestor
        // take over the swipe.
        if ((clampedX && isTouchClampedX) || (clampedY && isTouchClampedY)) {
            ViewParent viewParent = findViewParentIfNeeds(this, MAX_PARENT_DEPTH);
            // 在左右滑动到头后事件交由其父布局处理
            if (viewParent != null) {
                viewParent.requestDisallowInterceptTouchEvent(false);
            }
        }

        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }


    /**
     * 设置热区的相关点击点到Native层
     *
     * @param hotList 热区列表
     */
    public void setHotList(ArrayList<RectF> hotList) {
        // Null or empty input only clears the list, so in hot mode every later DOWN misses and is
        // declined.
        if (hotList == null || hotList.size() == 0) {
            this.hotList.clear();
            return;
        }

        // Elements are copied into the field's own list, so later adds or removes on the caller's
        // list do not change hit testing.
        this.hotList.clear();
        this.hotList.addAll(hotList);
    }

    /**
     * When true, dispatchTouchEvent claims only gestures that start inside a hot rectangle.
     */
    public void setSupportHot(boolean supportHot) {
        this.supportHot = supportHot;
    }

    public void setTouchClampedX(boolean touchClampedX) {
        isTouchClampedX = touchClampedX;
    }

    public void setTouchClampedY(boolean touchClampedY) {
        isTouchClampedY = touchClampedY;
    }
}
