/*
 * Sets RecyclerView item offsets for a GridLayoutManager grid. Horizontal gaps depend on where an
 * item sits in its row and how many spans it fills, and every item gets the same top gap.
 */
package com.hf.baselib.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDecoration extends RecyclerView.ItemDecoration {

    /**
     * edgeSpacing is the gap at a row's outer left and right; spacing is split in half between
     * neighbouring items and is also used whole as each item's top offset.
     */
    public int edgeSpacing, spacing;


    public GridDecoration(int leftRight, int upDown) {
        this.edgeSpacing = leftRight;
        this.spacing = upDown;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.SpanSizeLookup spanSizeLookup = layoutManager.getSpanSizeLookup();

        int spanSize;
        if (spanSizeLookup != null) {
            spanSize = spanSizeLookup.getSpanSize(position);
        } else {
            spanSize = 1;
        }

        int index = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();

        int spanCount = layoutManager.getSpanCount();

        int count = spanCount / spanSize;

        // For single-span items with spanCount 3, spacing 10 and edgeSpacing 20, index 0 gets left
        // 20 and right 5, index 2 gets 5 and 20, and index 1 gets 5 and 5. Integer halving turns a
        // spacing of 9 into 4.
        if (count != 1) {
            if (index == 0) {
                outRect.left = edgeSpacing;
                outRect.right = spacing / 2;
            } else if (index == count - 1) {
                outRect.left = spacing / 2;
                outRect.right = edgeSpacing;
            } else {
                outRect.left = spacing / 2;
                outRect.right = spacing / 2;
            }
        }

        // A full-width item makes count 1, so the block above skips it; here it gets the edge gap
        // on both sides.
        if (spanSize == spanCount) {
            outRect.left = edgeSpacing;
            outRect.right = edgeSpacing;
        }

        // An item wider than one span but narrower than the row always gets the left-edge layout,
        // replacing whatever the index branch set.
        if (spanSize > 1 && spanSize < spanCount) {
            outRect.left = edgeSpacing;
            outRect.right = spacing / 2;
        }

        outRect.top = spacing;

    }

}
