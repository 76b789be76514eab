/*
 * A multi-type adapter that maps each entity's itemType to a layout through a delegate registered
 * in init. Item views are inflated from the HfMultiItemType list, but convert does nothing, so
 * subclasses must override it to bind data.
 */
package com.hf.baselib.recyclerview.base

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * An ArrayList argument is passed through as the adapter's list, so later changes to it are shared
 * with the caller; any other list is copied with toMutableList, and null stays null.
 */
open class HfBaseMultiItemQuickAdapter<T : MultiItemEntity, K : BaseViewHolder?>(
    data: List<T>?,
    multiItemTypes: List<HfMultiItemType>
) : BaseDelegateMultiAdapter<T, BaseViewHolder>((data as? ArrayList<T>) ?: data?.toMutableList()) {
    override fun convert(holder: BaseViewHolder, item: T) {
        // do nothing
    }

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<T>() {
            override fun getItemType(
                data: List<T>,
                position: Int
            ): Int {
                // The view type comes from the entity's own itemType; a null entry at that
                // position throws a NullPointerException.
                return data[position]?.itemType!!
            }
        })
        // Registers every type and layout pair in the order given, before the adapter creates any
        // view holders.
        getMultiTypeDelegate()?.apply {
            multiItemTypes.forEach {
                addItemType(it.type, it.layoutId)
            }
        }
    }
}
