/*
 * Groups a version string with lists of GiftBean, GiftProp and GiftFold entries, and every field
 * defaults to null.
 */
package com.fv.live.gift.bean

import java.io.Serializable

data class GiftInfoBean(
    var ver: String? = null,
    var gifts: List<GiftBean>? = null,
    var giftProp: List<GiftCidBean.GiftProp>? = null,
    var giftFold: List<GiftCidBean.GiftFold>? = null
):Serializable {
    companion object {
        private const val serialVersionUID = -8040160439086643566L
    }
}
