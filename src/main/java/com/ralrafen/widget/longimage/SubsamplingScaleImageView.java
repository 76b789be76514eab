/*
 * Adds nothing to the library view; both constructors forward directly, and PreviewViewPager looks
 * for this exact type when it routes horizontal drags.
 */
package com.ralrafen.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 长图预览控件：即 subsampling-scale-image-view 库的控件，保留在本包名下供布局引用
 */
public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
