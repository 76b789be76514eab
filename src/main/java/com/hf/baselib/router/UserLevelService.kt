/*
 * Declares an ARouter provider of user level, badge, fan card, anchor level and privilege unlock
 * lookups, keyed by rank, id, level or type string. Most results are nullable, so an
 * implementation can answer null for an unknown key; getUserLevelImage uses rankType 2 when the
 * caller passes none.
 */
package com.hf.baselib.router

import com.alibaba.android.arouter.facade.template.IProvider
import com.hf.baselib.bean.AnchorLevelIconBean
import com.hf.baselib.bean.Badge
import com.hf.baselib.bean.FcBean
import com.hf.baselib.bean.UserLevel
import com.hf.baselib.bean.UserLevelWrapBean
import com.hf.baselib.bean.UserWealthLevelImgInfo

/**
 * 一些标签的等级数据缓存
 */
interface UserLevelService : IProvider {

    fun getUserLevel(rank:Int?,type:Int): UserLevel?

    fun getUserLevelImage(bean: UserLevelWrapBean, rankType: Int = 2): UserWealthLevelImgInfo?
    fun getFanceCard(id: Int?): FcBean?
    fun getUserBadgeList(rankList: List<String>): List<Badge>?
    fun getUserBadge(id: Int?): Badge?
    fun getAnchorLevel(level: Int): AnchorLevelIconBean?
    fun getPrivilegeUnlockLevel(privilegeType: String): Int

    fun getUserLevelName(level: String?): String?


    companion object {
        const val PRIVILEGE_TYPE_SEND_PICTURE = "send_picture"
    }
}
