/*
 * Builds a single-layout adapter on MultiItemTypeAdapter. It registers one delegate that inflates
 * layoutId for every non-null item and forwards binding to the abstract convert.
 */
package com.hf.baselib.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.hf.baselib.recyclerview.base.ItemViewDelegate;
import com.hf.baselib.recyclerview.base.ViewHolder;

import java.util.List;

public abstract class SimpleItemTypeAdapter<T> extends MultiItemTypeAdapter<T> {
    protected Context mContext;
    protected List<T> mData;
    protected int mLayoutId;
    protected LayoutInflater mInflater;

    public SimpleItemTypeAdapter(Context context, final int layoutId, List<T> data) {
        super(context, data);
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        this.mLayoutId = layoutId;
        mData = data;
        // The delegate matches only non-null items, so a null entry is left to other registered
        // delegates. Its view-holder creation hook calls this adapter's onViewHolderCreated.
        addItemViewDelegate(new ItemViewDelegate<T>() {

            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public boolean isForViewType(T item, int position) {
                return item != null;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                SimpleItemTypeAdapter.this.convert(holder, t, position);
            }

            @Override
            public void onViewHolderCreate(ViewHolder holder, View itemView) {
                SimpleItemTypeAdapter.this.onViewHolderCreated(holder, itemView);
            }

        });
    }

    /**
     * Subclasses fill holder for item t; position is the value the base adapter passes to the
     * delegate.
     */
    public abstract void convert(ViewHolder holder, T t, int position);

}
