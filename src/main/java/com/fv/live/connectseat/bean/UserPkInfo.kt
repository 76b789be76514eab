package com.fv.live.connectseat.bean

import java.io.Serializable

/**
 * One anchor of a PK (1570 userlist): score and who they are. currentChampion is set on the
 * client by markChampion.
 */
class UserPkInfo : Serializable {
    var uid: String? = null
    var rid: String? = null
    var alias: String? = null
    var picuser: String? = null
    var nums: Long = 0
    var isShowBomb: Int = 0
    var isWin: Int = 0
    var group: String? = null
    var sofa: MutableList<PkSofaInfo>? = null
    var currentChampion: Int = 0

    override fun toString(): String {
        return "UserPkInfo(uid=$uid, rid=$rid, alias=$alias, nums=$nums, isShowBomb=$isShowBomb)"
    }
}
