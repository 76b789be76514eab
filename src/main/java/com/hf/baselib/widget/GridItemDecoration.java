/*
 * Item decoration for a grid RecyclerView that applies fixed spacing per side, set up through
 * ItemDecorationBuilder with the span count; a side left at -1 is not touched, so the outRect
 * keeps whatever offset it already had there.
 */
package com.hf.baselib.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    public int left = -1;
    public int right = -1;
    public int top = -1;
    public int bottom = -1;

    public int spanCount;

    public GridItemDecoration(ItemDecorationBuilder builder) {
        left = builder.left;
        right = builder.right;
        top = builder.top;
        bottom = builder.bottom;
        spanCount = builder.spanCount;
    }

    /**
     * The column comes from the adapter position modulo spanCount; a spanCount of 0 makes this
     * throw ArithmeticException.
     */
    public final boolean isFirstColumn(int position) {
        return position % spanCount == 0;
    }

    /**
     * Example: with spanCount 3, position 2 checks 3 % 3 == 0, so it is in the last column.
     */
    public final boolean isLastColumn(int position) {
        return isFirstColumn(position + 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildLayoutPosition(view);
        int itemCount = parent.getChildCount();
        if (left != -1) {
            if (isLastColumn(itemPosition)) {
                outRect.left = 0;
            } else {
                outRect.left = left;
            }
        }
        // Items in the last column get a right offset of 0, and all other items get the configured
        // value.
        if (right != -1) {
            if (isLastColumn(itemPosition)) {
                outRect.right = 0;
            } else {
                outRect.right = right;
            }
        }
        // Top and bottom apply to every item, whatever its column.
        if (top != -1) {
            outRect.top = top;
        }
        if (bottom != -1) {
            outRect.bottom = bottom;
        }
    }

    /**
     * Every side starts at -1, so only the sides set through the chained setters take effect.
     */
    public static class ItemDecorationBuilder {
        public int left = -1;
        public int right = -1;
        public int top = -1;
        public int bottom = -1;

        public int spanCount;

        public ItemDecorationBuilder(int spanCount) {
            this.spanCount = spanCount;
        }

        public ItemDecorationBuilder setLeft(int left) {
            this.left = left;
            return this;
        }

        public ItemDecorationBuilder setRight(int right) {
            this.right = right;
            return this;
        }

        public ItemDecorationBuilder setTop(int top) {
            this.top = top;
            return this;
        }

        public ItemDecorationBuilder setBottom(int bottom) {
            this.bottom = bottom;
            return this;
        }
    }
}
