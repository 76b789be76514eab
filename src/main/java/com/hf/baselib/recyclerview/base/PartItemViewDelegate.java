/*
 * Adds to the item contract a hook for partial updates carrying change payloads.
 */
package com.hf.baselib.recyclerview.base;

import java.util.List;

public interface PartItemViewDelegate<T> extends ItemViewDelegate<T>{
    /**
     * notifyItemChange的item局部更新
     */
    void itemUpdate(ViewHolder holder, T t, int position, List<Object> payload);
}
