/*
 * Abstract base that passes one item layout resource and an optional initial list straight to
 * BaseQuickAdapter; subclasses bind items in convert.
 */
package com.hf.baselib.recyclerview.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class HfBaseAdapter<T, VH : BaseViewHolder> (
    @LayoutRes layoutResId: Int,
    data: MutableList<T>? = null
)  : BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data) {
}
