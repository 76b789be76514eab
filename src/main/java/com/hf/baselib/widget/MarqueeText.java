/*
 * Text view that always reports itself focused and drops focus-loss and window-focus events, so
 * TextView behaviour tied to focus, such as marquee scrolling, keeps running while another view
 * holds focus.
 */
package com.hf.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

@SuppressLint("AppCompatCustomView")
public class MarqueeText extends DraweeTextView {
    public MarqueeText(Context context) {
        super(context);
    }

    public MarqueeText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // 只论你怎么做我都会当做有焦点处理
        return true;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if (focused) {
            super.onFocusChanged(true, direction, previouslyFocusedRect);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // 窗口焦点改变触发的事件也屏蔽掉
    }
}
