/*
 * Quantity option row whose itemType lets a multi-type adapter pick its layout.
 */
package com.fv.live.gift.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

class SendNumberBean(
    var number: String? = "",
    var numberTip: String? = "",
    override val itemType: Int
) : MultiItemEntity
