/*
 * Callbacks a drag-and-drop helper calls on an adapter: move one holder onto another, dismiss,
 * select or clear a holder.
 */
package com.hf.usercenter.impl

import androidx.recyclerview.widget.RecyclerView

interface ItemTouchHelperAdapter {
    fun onItemMove(source: RecyclerView.ViewHolder?, target: RecyclerView.ViewHolder?)
    fun onItemDismiss(source: RecyclerView.ViewHolder?)
    fun onItemClear(source: RecyclerView.ViewHolder?)
    fun onItemSelect(source: RecyclerView.ViewHolder?)
}
