/*
 * Serializable user summary holding uid, rid, alias and the coin6 rank and picture strings, all
 * nullable with empty-string defaults.
 */
package com.hf.baselib.bean

import java.io.Serializable

class SysUserInfo(
    var uid: String? = "",
    var rid: String? = "",
    var alias: String? = "",
    var coin6rank: String? = "",
    var coin6pic: String? = "",
    ) : Serializable {


    /**
     * Nested serializable badge group where group, limit and badgeNum default to zero and the prop
     * list defaults to null.
     */
    class BadgeListBean(
        var group: Int? = 0,
        var limit: Int? = 0,
        var badgeNum: Int? = 0,
        var prop: MutableList<String>? = null,

        ) : Serializable {
        companion object {
            private const val serialVersionUID = 536215719081358156L
        }
    }

    companion object {
        private const val serialVersionUID = 536215719081358165L
    }
}
