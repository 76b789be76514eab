// Stand-in for RongCloud IMKit's ItemViewDelegate (io.rong.imkit.base.adapter): one row type of a MultiItemTypeAdapter.
package io.rong.imkit.base.adapter;

public abstract class ItemViewDelegate<T> {

    public abstract int getItemViewLayoutId();

    public abstract boolean isForViewType(T item, int position);

    public abstract void convert(ViewHolder holder, T t, int position);
}
