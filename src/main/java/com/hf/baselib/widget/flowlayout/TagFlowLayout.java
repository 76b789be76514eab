/*
 * Fills a FlowLayout from a TagAdapter. setAdapter registers this layout with the adapter and
 * builds the views at once. Every later notifyDataChanged on the adapter runs the same full
 * rebuild: it removes all children and asks the adapter for a view per item.
 */
package com.hf.baselib.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A {@link FlowLayout} whose children come from a {@link TagAdapter}; a tap on a tag goes to the
 * OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter tagAdapter;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public TagAdapter getAdapter() {
        return tagAdapter;
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        // The adapter must not be null; registering here is what lets notifyDataChanged reach this
        // layout.
        tagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        TagAdapter adapter = tagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            // Views without params get wrap-content margin params, which FlowLayout's measure and
            // layout passes expect.
            if (tagView.getLayoutParams() == null) {
                tagView.setLayoutParams(generateDefaultLayoutParams());
            }
            // Each tag's position is captured when its view is built; a data change rebuilds the
            // views with fresh positions.
            final int position = i;
            // A click listener the adapter already set is kept, and this layout's
            // OnTagClickListener is then not called for that tag. The listener's boolean result is
            // ignored.
            if (!tagView.hasOnClickListeners()) {
                tagView.setOnClickListener(v -> {
                    if (onTagClickListener != null) {
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                });
            }
            addView(tagView);
        }
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }
}
