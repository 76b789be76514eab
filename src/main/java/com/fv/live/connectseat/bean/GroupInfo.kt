package com.fv.live.connectseat.bean

import java.io.Serializable

/**
 * One team of a team PK (1570 group): its score, member uids and sofa (top gifters).
 */
class GroupInfo : Serializable {
    var nums: Long = 0
    var uids: List<String>? = null
    var sofa: List<PkSofaInfo>? = null

    override fun toString(): String {
        return "GroupInfo(nums=$nums, uids=$uids, sofa=$sofa)"
    }
}
