/*
 * Exposes user level, badge, anchor level and Fc lookups as an ARouter service and passes each
 * call to UserLevelCache, UserLevelUtils, BadgeCache, AnchorLevelCache or FcCache. It keeps no
 * state of its own; the caches build their lookup tables from HFKVStore when first asked. Only
 * getUserLevelImage and getPrivilegeUnlockLevel add logic of their own.
 */
package com.fv.live.userlevel.router

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.userlevel.utils.AnchorLevelCache
import com.fv.live.userlevel.utils.BadgeCache
import com.fv.live.userlevel.utils.FcCache
import com.fv.live.userlevel.utils.UserLevelCache
import com.fv.live.userlevel.utils.UserLevelUtils
import com.hf.baselib.bean.AnchorLevelIconBean
import com.hf.baselib.bean.Badge
import com.hf.baselib.bean.FcBean
import com.hf.baselib.bean.UserLevel
import com.hf.baselib.bean.UserLevelWrapBean
import com.hf.baselib.bean.UserWealthLevelImgInfo
import com.hf.baselib.router.UserLevelService
import com.hf.baselib.utils.DensityUtil

/**
 * @desc 用户等级、徽章、主播等级等服务
 */
@Route(path = "/userlevel/userLevelService")
class UserLevelServiceImpl : UserLevelService {


    /**
     * Nothing is set up here, because each cache loads its data when first queried.
     */
    override fun init(context: Context?) {

    }

    override fun getUserLevel(rank: Int?, type: Int): UserLevel? {

        return UserLevelCache.getUserLevel(rank, type)
    }


    override fun getUserLevelName(rank: String?): String? {

        return UserLevelUtils.getUserLevelName(rank)
    }

    override fun getUserLevelImage(wrapBean: UserLevelWrapBean, type: Int): UserWealthLevelImgInfo? {
        // Type 1 selects the enter image, and every other type selects the normal image.
        var imgResource =
            if (type == 1)
            UserLevelUtils.getUserLevelEnterImg(wrapBean)
            else
            UserLevelUtils.getUserLevelNormalImg(wrapBean)

        // 按屏幕密度相对 3.0 缩放宽高
        imgResource?.let {
           // Sizes are given for a density of 3.0. For example, on a density 2.0 screen a width of
           // 90 becomes 90 × (2 / 3) = 60. The returned object is changed in place.
           it.width =   ( it.width * ( DensityUtil.getScreenDensity() / 3.0f)).toInt()
            it.height = (it.height* (DensityUtil.getScreenDensity() / 3.0f)).toInt()
        }

        return imgResource
    }


    override fun getPrivilegeUnlockLevel(type:String):Int {
        // Takes the first privilege whose type matches. The result is 0 when the config is
        // missing, when no type matches, or when the matching entry has no unlockLevel.
        return UserLevelCache.getLevelConfigBean()?.list?.privilege_list?.firstOrNull {
            it.type == type
        }?.unlockLevel?:0
    }


    override fun getUserBadge(badgeId: Int?): Badge? {
        return BadgeCache.getBadge(badgeId)
    }

    override fun getUserBadgeList(idList: List<String>): MutableList<Badge>? {
        return BadgeCache.getBadgeList(idList)
    }

    override fun getAnchorLevel(anchorLevel: Int): AnchorLevelIconBean? {
        return AnchorLevelCache.getAnchorLevel(anchorLevel)
    }

    override fun getFanceCard(identity: Int?): FcBean? {
        return FcCache.getFc(identity)
    }

}
