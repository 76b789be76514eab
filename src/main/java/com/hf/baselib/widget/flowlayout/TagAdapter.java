/*
 * Holds the tag data and builds one view per item for a TagFlowLayout. Setting the adapter on the
 * layout registers the layout as the data-change listener, and notifyDataChanged then asks it to
 * rebuild all tag views.
 */
package com.hf.baselib.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tag views of a {@link TagFlowLayout}; notifyDataChanged rebuilds them from the
 * data list.
 */
public abstract class TagAdapter<T> {

    interface OnDataChangedListener {
        void onChanged();
    }

    private final List<T> tagDatas;
    private OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        tagDatas = datas;
    }

    /**
     * Only one listener is kept; a later call replaces it.
     */
    void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    public int getCount() {
        // A null list counts as empty, so the layout adds no tags.
        return tagDatas == null ? 0 : tagDatas.size();
    }

    public T getItem(int position) {
        return tagDatas.get(position);
    }

    public void notifyDataChanged() {
        if (onDataChangedListener != null) {
            onDataChangedListener.onChanged();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
