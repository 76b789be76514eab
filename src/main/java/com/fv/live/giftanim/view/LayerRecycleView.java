/*
 * A RecyclerView whose onTouchEvent always returns false, so it never consumes a touch itself.
 * Touches its children do not handle go back to the parent and the views beneath. onLayout only
 * calls the superclass.
 */
package com.fv.live.giftanim.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 不处理触摸事件的 RecyclerView
 */
public class LayerRecycleView extends RecyclerView {

    public LayerRecycleView(@NonNull Context context) {
        super(context);
    }

    public LayerRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LayerRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }
}
