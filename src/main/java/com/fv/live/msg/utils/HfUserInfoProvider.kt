package com.fv.live.msg.utils

import io.rong.imkit.userinfo.UserDataProvider
import io.rong.imlib.model.UserInfo

/**
 * Answers from the IM cache. A user not cached yet is fetched in the background and written into
 * the cache by UserBeanSubscriber.
 */
class HfUserInfoProvider : UserDataProvider.UserInfoProvider {
    override fun getUserInfo(userId: String?): UserInfo? {
        if (userId.isNullOrEmpty() || RongYunManager.isSystemId(userId)) return null
        RongYunManager.setUserBeanByUid(userId)
        return null
    }
}
