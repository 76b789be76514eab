package com.fv.live.gift.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 礼物视图网格间距
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Must be positive, since offsets divide by it. The column math assumes each item fills one
     * span.
     */
    public int spanCount;       //列数
    public int verticalSpacing; //视图垂直间距
    public int horizontalSpacing; //视图水平间距
    public boolean includeEdge; //是否包括边缘

    public GridSpacingItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
        this.includeEdge = includeEdge;
    }


    /**
     * @param rect     The Rect to hold the output.
     * @param view     The child view to decorate
     * @param parent   The RecyclerView to which the ItemDecoration is being applied
     * @param state    The current state of RecyclerView
     */
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取子项在适配器中的位置
        int position = parent.getChildAdapterPosition(view);
        //计算列
        int column = position % spanCount;

        // With 3 columns and spacing 30, left/right are 30/10, 20/20 and 10/30. That gives 30 at
        // both edges and between items.
        if (includeEdge) {
            //按列均匀分配水平间距，左右边缘也留出间距
            //左 = spacing - column * spacing / spanCount
            //右 = (column + 1) * spacing / spanCount
            rect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            rect.right = (column + 1) * horizontalSpacing / spanCount;

            if (position < spanCount) {
                //设置上空
                rect.top = verticalSpacing;
            }
            //设置下空
            rect.bottom = verticalSpacing;
        } else {
            // With the same numbers, left/right are 0/20, 10/10 and 20/0. That gives 30 between
            // items and none at the sides.
            rect.left = column * horizontalSpacing / spanCount;
            rect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;

            // Skipping the first row keeps vertical spacing between rows only.
            if (position >= spanCount) {
                rect.top = verticalSpacing;
            }
        }

    }

}
