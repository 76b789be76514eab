/*
 * Lays out every view of a ListAdapter side by side in a single horizontal LinearLayout inside
 * this scroll view. The only reuse is offering each index its current child. setAdapter moves the
 * data observer to the new adapter and builds the row. Any later change or invalidation rebuilds
 * the row through populate.
 */
package com.fv.live.dynamics.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * 横向排列 Adapter 各项的列表（缩略图条），数据变化时重新排布
 */
public class HorizontalListView extends HorizontalScrollView {
    private final LinearLayout container;
    private ListAdapter adapter;
    /**
     * Registered only on the current adapter, so a replaced adapter no longer triggers populate.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }

        @Override
        public void onInvalidated() {
            populate();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first, so it stops driving rebuilds of this view.
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        populate();
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    private void populate() {
        // A null adapter counts as empty, so the loop below removes every child.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The child already at this index is offered to getView for reuse.
            View old = i < container.getChildCount() ? container.getChildAt(i) : null;
            View view = adapter.getView(i, old, container);
            // A different returned view replaces the old child at the same index, keeping children
            // in adapter order.
            if (view != old) {
                if (old != null) container.removeViewAt(i);
                container.addView(view, i);
            }
        }
        // Surplus children are removed from the end: going from 16 items to 8 drops children 8
        // through 15.
        while (container.getChildCount() > count) {
            container.removeViewAt(container.getChildCount() - 1);
        }
    }
}
