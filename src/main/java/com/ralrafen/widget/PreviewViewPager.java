/*
 * ViewPager that asks a SubsamplingScaleImageView child whether it can still pan in the drag
 * direction before turning the page.
 */
package com.ralrafen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.ralrafen.widget.longimage.SubsamplingScaleImageView;

/**
 * 预览页的ViewPager：长图控件还能在水平方向平移时，滑动交给长图控件而不是翻页
 */
public class PreviewViewPager extends ViewPager {

    public PreviewViewPager(Context context) {
        super(context);
    }

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof SubsamplingScaleImageView) {
            // canScrollHorizontally takes the sign opposite to dx, so a drag is kept by the image
            // until it reaches that edge, and only then goes to the pager.
            return v.canScrollHorizontally(-dx) || super.canScroll(v, checkV, dx, x, y);
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
