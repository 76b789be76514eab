package com.fv.live.msg.utils

import com.hf.baselib.event.RefreshUserInfoSuccessEvent
import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

/**
 * One stateless instance serves as the bus subscriber, running on the main thread. A refreshed
 * login user is written into the IM user info cache.
 */
object RefreshUserInfoConsumer : Consumer<RefreshUserInfoSuccessEvent> {
    override fun accept(t: RefreshUserInfoSuccessEvent) {
        HFLog.dToFile(RongYunManager.TAG, "[头像刷新] 收到 RefreshUserInfoSuccessEvent，准备刷新融云用户信息缓存")
        RongYunManager.updateUserInfo()
    }
}
