/*
 * Makes the layout square, with its side set by the height spec's size. Children are measured with
 * the caller's width spec and an exact height of that size, and the layout then reports that size
 * for both its width and its height.
 */
package com.fv.live.room.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MultiFrameHeightLayout extends FrameLayout {
    public MultiFrameHeightLayout(@NonNull Context context) {
        this(context, null);
    }

    public MultiFrameHeightLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiFrameHeightLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The value comes from the height spec. For example, a height spec size of 300 gives
        // children an exact height of 300, and the layout reports 300 by 300, whatever width it
        // was offered.
        int width = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, width); //设置宽高相等

    }
}
