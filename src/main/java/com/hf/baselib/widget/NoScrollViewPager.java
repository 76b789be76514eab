/*
 * ViewPager whose swipe paging can be switched off. While noScroll is true, which is the default,
 * touch events are neither intercepted nor handled, so pages change only through setCurrentItem.
 */
package com.hf.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {

    public boolean noScroll = true;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent vent) {
        // Short-circuiting skips the superclass entirely while swiping is disabled, leaving
        // touches to the child views.
        return !noScroll && super.onInterceptTouchEvent(vent);
    }

    @Override
    public void setCurrentItem(final int item, final boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }

    @Override
    public void setCurrentItem(final int item) {
        // The one-argument form always switches pages without the smooth-scroll animation.
        super.setCurrentItem(item, false);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
            // 禁止ViewPager滑动
        boolean result = false;
        ev.getAction();
        if (!noScroll) {
            result = super.onTouchEvent(ev);
        }
        return result;
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

}
