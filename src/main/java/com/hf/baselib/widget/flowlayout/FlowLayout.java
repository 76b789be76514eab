/*
 * Measures and places children in wrapped rows. onMeasure walks the visible children to find the
 * widest row and the sum of the row heights. onLayout repeats the same wrapping on the final
 * width, stores each row's views, height and width in three parallel lists, then places rows top
 * to bottom with each row's left edge chosen by gravity. Gone children are skipped in both passes,
 * and the layout-param overrides make every child carry MarginLayoutParams.
 */
package com.hf.baselib.widget.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.hf.baselib.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out its children left to right, wrapping to a new line when the next child does not fit;
 * child margins are honoured. Each line is aligned by the gravity attribute (-1 left, 0 centre,
 * 1 right; left by default).
 */
public class FlowLayout extends ViewGroup {

    private static final int LEFT = -1;
    private static final int CENTER = 0;
    private static final int RIGHT = 1;

    /**
     * Rebuilt from scratch in each onLayout; index i of all three lists describes the same row.
     */
    private final List<List<View>> allViews = new ArrayList<>();
    private final List<Integer> lineHeights = new ArrayList<>();
    private final List<Integer> lineWidths = new ArrayList<>();
    private int gravity = LEFT;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.TagFlowLayout);
            gravity = ta.getInt(R.styleable.TagFlowLayout_gravity, LEFT);
            ta.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        // The width left for children inside the horizontal padding. A row wraps when adding the
        // next child's margin box would go past it.
        int available = sizeWidth - getPaddingLeft() - getPaddingRight();

        int width = 0;
        int height = 0;
        int lineWidth = 0;
        int lineHeight = 0;
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            // The space passed to the child is not reduced by its margins; the margins are added
            // to its box below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // lineWidth > 0 puts a child wider than the whole row on a row of its own, with no
            // empty row before it. With an UNSPECIFIED width no row wraps, so all children are
            // measured as one row. Example: with 300 available and a row at 250, a child of 80
            // starts a new row.
            if (lineWidth > 0 && lineWidth + childWidth > available && modeWidth != MeasureSpec.UNSPECIFIED) {
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lineWidth = childWidth;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
        }
        width = Math.max(width, lineWidth);
        height += lineHeight;

        // EXACTLY sizes are taken as given; the other modes get the content size plus padding.
        setMeasuredDimension(
                modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight(),
                modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        allViews.clear();
        lineHeights.clear();
        lineWidths.clear();

        int width = getWidth();
        int available = width - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        List<View> lineViews = new ArrayList<>();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == View.GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap test as in onMeasure, but without the UNSPECIFIED case and against
            // getWidth(). For example, with 300 px available, children of 120, 120 and 100 give
            // rows of 240 and 100.
            if (lineWidth > 0 && lineWidth + childWidth > available) {
                lineHeights.add(lineHeight);
                allViews.add(lineViews);
                lineWidths.add(lineWidth);
                lineWidth = 0;
                lineHeight = 0;
                lineViews = new ArrayList<>();
            }
            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
            lineViews.add(child);
        }
        // The last row is closed after the loop. With no visible children this adds one empty row
        // of height 0.
        lineHeights.add(lineHeight);
        lineWidths.add(lineWidth);
        allViews.add(lineViews);

        int top = getPaddingTop();
        for (int line = 0; line < allViews.size(); line++) {
            List<View> views = allViews.get(line);
            int left;
            switch (gravity) {
                case CENTER:
                    // Centring splits the spare width in half, with integer division rounding
                    // down. For example, available 300 and a row of 240 give left padding plus 30.
                    left = getPaddingLeft() + (available - lineWidths.get(line)) / 2;
                    break;
                case RIGHT:
                    left = getPaddingLeft() + available - lineWidths.get(line);
                    break;
                // Any gravity value other than 0 or 1 falls through to left alignment.
                default:
                    left = getPaddingLeft();
                    break;
            }
            for (View child : views) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                child.layout(lc, tc, lc + child.getMeasuredWidth(), tc + child.getMeasuredHeight());
                // Advances by the child's full margin box, matching how lineWidth was summed.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            top += lineHeights.get(line);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Margin params built from XML let the children's layout_margin attributes be read, which
        // both passes depend on.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false for plain LayoutParams makes addView convert them through
        // generateLayoutParams(LayoutParams), so the casts to MarginLayoutParams hold.
        return p instanceof MarginLayoutParams;
    }
}
