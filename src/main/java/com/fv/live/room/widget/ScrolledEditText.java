package com.fv.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Multi-line edit text that scrolls its own text inside a scrolling parent: while the text can
 * scroll, the parent is asked not to intercept the touch.
 */
public class ScrolledEditText extends AppCompatEditText {

    public ScrolledEditText(Context context) {
        super(context);
    }

    public ScrolledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrolledEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onTouchEvent(event);
    }
}
