package com.fv.live.gift.bean

import java.io.Serializable

/**
 * 每个礼物的展示位置
 */
class GiftCidBean(
    var cid: String? = "",
    var sort: String? = ""
) : Serializable {
    // Compares by cid only; other must be a non-null GiftCidBean and cid must be set
    override fun equals(other: Any?): Boolean {
        other as GiftCidBean
        // sort is ignored, so two beans with the same cid but different sort count as equal. A
        // null cid on this side throws via !!.
        return cid?.equals(other.cid)!!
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
