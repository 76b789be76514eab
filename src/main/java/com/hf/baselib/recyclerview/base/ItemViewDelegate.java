/*
 * Contract for one item type: isForViewType picks the items it handles, getItemViewLayoutId
 * supplies the layout, onViewHolderCreate runs once per holder, convert binds each use.
 */
package com.hf.baselib.recyclerview.base;

import android.view.View;

public interface ItemViewDelegate<T> {

    /**
     * item 布局文件
     */
    int getItemViewLayoutId();

    /**
     * 是否是当前item
     */
    boolean isForViewType(T item, int position);
    /**
     * item view 操作，一次性调用
     */
    void onViewHolderCreate(ViewHolder holder, View itemView);

    /**
     * item 数据绑定，已复用，需响应效果中去掉定时、网络等操作
     */
    void convert(ViewHolder holder, T t, int position);

    /**
     * item 视图将要回收
     */
    default void onViewRecycler(ViewHolder holder){

    }

}
