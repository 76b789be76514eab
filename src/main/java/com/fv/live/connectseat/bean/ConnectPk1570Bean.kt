/*
 * PK status message holding the state, round counts, user and group lists, suspend flags, debuff,
 * gemstone config and PK type. Numeric flags default to 0 and object fields default to null.
 */
package com.fv.live.connectseat.bean

import com.hf.baselib.bean.BaseMsg

class ConnectPk1570Bean : BaseMsg() {
    var state = 0 // 1:刚结束PK，2:PK惩罚中，0:PK中
    var rid: String? = null
    var ltm = 0
    var isBegin = 0
    var userlist: List<UserPkInfo>? = null
    var group: List<GroupInfo>? = null
    var isGroup = 0
    var num = 0
    var curnum = 0
    var isSuspend = 0
    var isShowSuspendBtn = 0 // 是否显示挂起按钮
    var debuff: Debuff? = null
    var gemstoneConfig: GemstoneInfo? = null
    var pkType: Int = 0

    /**
     * The string leaves out gemstoneConfig and pkType, so logs built from it do not show them.
     */
    override fun toString(): String {
        return "V6ConnectPk1570Bean(state=$state, rid=$rid, ltm=$ltm, isBegin=$isBegin, userlist=$userlist, group=$group, isGroup=$isGroup, num=$num, curnum=$curnum, isSuspend=$isSuspend, isShowSuspendBtn=$isShowSuspendBtn,  debuff=$debuff)"
    }
}
