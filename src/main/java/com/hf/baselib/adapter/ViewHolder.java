/*
 * Caches a row's child views by id so findViewById runs once per found id; getView casts the
 * result to whatever type the caller assigns it to.
 */
package com.hf.baselib.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * description：用于缓存ListView每个位置的View
 */
public class ViewHolder {

    public SparseArray views;
    public View rootView;

    public ViewHolder(View rootView) {
        views = new SparseArray();
        this.rootView = rootView;
    }

    public <T extends View> T getView(int id) {
        View view = (View) views.get(id);
        // A null from findViewById is stored too, so an id that is not in the row is looked up
        // again on every call.
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return (T)view;
    }


}
