/*
 * Paints a fixed view over a RecyclerView once the first span has scrolled to or past a chosen
 * adapter position. attach stores the list and adds a scroll listener that recomputes
 * floatingShown through updateFloatingVisibility. onDrawOver reads that flag on every frame and
 * draws the view through drawFloatingView. The flag changes only on scroll, so a new value from
 * setFloatingItemId takes effect at the next scroll.
 */
package com.fv.live.home.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class FloatingItemDecoration extends RecyclerView.ItemDecoration {
    public boolean floatingShown;
    public int topOffset;
    public View floatingView;
    public RecyclerView recyclerView;
    public int floatingItemId = 0;

    public FloatingItemDecoration(Context context, int topOffset, View floatingView) {
        super();
        this.topOffset = topOffset;
        this.floatingView = floatingView;
    }

    public void attach(final RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                updateFloatingVisibility();
            }
        });
    }

    public final void drawFloatingView(Canvas canvas, RecyclerView recyclerView, View view, Rect frame) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        canvas.save();
        canvas.translate(frame.left, frame.top);
        view.draw(canvas);
        // Restoring undoes the translate, so later drawing on this canvas is not shifted by the
        // frame offset.
        canvas.restore();
    }

    public final void updateFloatingVisibility() {
        if (recyclerView == null) {
            return;
        }
        // Throws ClassCastException unless the list uses a StaggeredGridLayoutManager.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        int[] firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null);
        int firstPosition = firstVisibleItemPositions[0];
        // A span with no visible item reports -1, so an empty list stays hidden even when
        // floatingItemId is 0. Example: with floatingItemId 3, a first position of 5 shows the
        // view and 2 hides it.
        if (firstPosition >=0 && firstPosition >= floatingItemId) {
            floatingShown = true;
        } else {
            floatingShown = false;
        }

    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        if (floatingShown && floatingView != null) {
            int left = parent.getPaddingLeft();
            // Negative offsets clamp to 0. With left padding 16, topOffset -10 and a measured view
            // of 300x50, the frame is (16, 0, 316, 50); an unmeasured view gets a zero-size frame.
            int top = Math.max(0, topOffset);

            int right = left + floatingView.getMeasuredWidth();
            int bottom = top + floatingView.getMeasuredHeight();
            Rect frame = new Rect(left, top, right, bottom);
            drawFloatingView(canvas, parent, floatingView, frame);
        }
    }

    public void setFloatingItemId(int id) {
        floatingItemId = id;
    }
}
