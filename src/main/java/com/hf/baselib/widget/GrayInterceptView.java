/*
 * Text view that can be switched into a mode where it swallows every touch.
 */
package com.hf.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.annotation.Nullable;

@SuppressLint("AppCompatCustomView")
public class GrayInterceptView extends TextView {

    public boolean intercept = false;

    public GrayInterceptView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // When intercept is set, the event is reported as handled without reaching super, so no
        // click or touch listener runs.
        if (intercept) return true;
        return super.dispatchTouchEvent(event);
    }


}
