/*
 * Custom ViewGroup that places its visible children along the top of a large circle and rotates
 * each one to follow the curve. onSizeChanged fixes the radius and circle center from the screen
 * width, onMeasure sizes the group to its largest child, and onLayout steps each child mAngleStep
 * degrees further clockwise from a 5-degree start. setCurrentTab selects a tab by clicking its
 * child.
 */
package com.hf.baselib.recyclerview.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.hf.baselib.utils.DensityUtil;
import com.hf.baselibcore.hflog.HFLog;

public class ArcTabLayout extends ViewGroup {
    public int mCurrentTab;
    public int mAngleStep = 12;
    public int mCircleMidX = 0, mCircleMidY = 0;
    public int mRadius;

    public ArcTabLayout(Context context) {
        super(context);
    }

    public ArcTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final int getOffsetX(float angle) {
        return (int) (mRadius * Math.cos(Math.toRadians(90 - angle)));
    }

    public final int getOffsetY(float angle) {
        return (int) (mRadius * Math.sin(Math.toRadians(90 - angle)));
    }

    /**
     * Angles run 5, 17, 29 and so on for successive visible children; the 5 depends on index 0, so
     * if child 0 is GONE the next visible child starts at 12. Each child's center goes to
     * (mCircleMidX + r·sin a, mCircleMidY − r·cos a), and setRotation(a) tilts it along the
     * tangent.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        float angle = 0;
        final int count = getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                if (i == 0) {
                    angle = 5;
                } else {
                    angle += mAngleStep;
                }
                int xOffset = getOffsetX(angle);
                int yOffset = getOffsetY(angle);
                int left = mCircleMidX + xOffset;
                int top = mCircleMidY - yOffset;
                int right = child.getMeasuredWidth();
                int bottom = child.getMeasuredHeight();
                child.layout(left - (right / 2), top - (bottom / 2), left + (right / 2), top + (bottom / 2));
                HFLog.e("onLayout", "onLayout == " + left + "," + top + " == mCircleMidX ==" + mCircleMidX + ",==mCircleMidY==" + mCircleMidY);
                HFLog.e("onLayout", "onLayout ==  calLeftPosition(angle)" + getOffsetX(angle) + "," + getOffsetY(angle) + " == angle ==" + angle);

                child.setRotation(angle);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The group takes the size of its largest visible child, limited by the parent's measure
        // specs.
        int maxWidth = 0;
        int maxHeight = 0;
        // Measure our children and determine the maximum child dimension
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        final int count = getChildCount();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                // Keep track of the maximum child size
                maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
                maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
            }
        }

        HFLog.e("onMeasure", "onMeasure == " + maxWidth + "," + maxHeight);
        setMeasuredDimension(
                resolveSizeAndState(maxWidth, widthMeasureSpec, 0),
                resolveSizeAndState(maxHeight, heightMeasureSpec, 0));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // With these values the circle's top point, at angle 0, sits mCircleMidY − mRadius = 13dp
        // below the view's top edge, horizontally centred.
        mRadius = DensityUtil.getScreenWidth() / 2 + DensityUtil.dip2px(13);
        mCircleMidX = w / 2;
        mCircleMidY = DensityUtil.getScreenWidth() / 2 + DensityUtil.dip2px(26);
    }

    /**
     * 设置被选中的tab
     *
     * @param currentTab Index of currently selected tab.
     */
    public void setCurrentTab(int currentTab) {
        // Acts only on a different index below the child count, and performClick runs that child's
        // click listener; because mCurrentTab starts at 0, setCurrentTab(0) is ignored at first.
        if (mCurrentTab != currentTab && currentTab <= getChildCount() - 1) {
            mCurrentTab = currentTab;
            getChildAt(mCurrentTab).performClick();
        }
    }
}
