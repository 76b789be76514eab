package com.fv.live.gift.bean

import java.io.Serializable

/**
 * 每个礼物的展示位置
 */
class GiftCidBean(
    var cid: String? = "",
    var sort: String? = ""
) : Serializable {
    // Compares by cid only; anything that is not a GiftCidBean is never equal
    override fun equals(other: Any?): Boolean {
        if (other !is GiftCidBean) return false
        // sort is ignored, so two beans with the same cid but different sort count as equal. A
        // null cid equals only another null cid.
        return cid == other.cid
    }

    override fun hashCode(): Int {
        return cid?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "GiftCidBean(cid=$cid, sort=$sort)"
    }

    companion object {
        private const val serialVersionUID = 6686263500644892266L
    }


    /**
     * 打赏道具
     */
    data class GiftProp(
        var propType: String? = "",
        var itemId: Int? = 0,
        var giftId: String? = ""
    ) : Serializable{
        companion object {
            private const val serialVersionUID = 6686263500644892266L
        }
    }

    /**
     * 折叠信息
     */
    data class GiftFold(
        var defaultId: Int? = 0,
        var giftIds: List<Int>? = null
    ) :Serializable{
        companion object {
            private const val serialVersionUID = 6686263500644892299L
        }
    }

}
