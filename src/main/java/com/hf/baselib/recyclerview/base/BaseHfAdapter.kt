package com.hf.baselib.recyclerview.base

import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * 项目中的 Adapter 基类
 */
abstract class BaseHfAdapter<T, VH : BaseViewHolder>(
    @LayoutRes id: Int,
    data: MutableList<T>? = null
) : BaseQuickAdapter<T, BaseViewHolder>(id, data) {
}
