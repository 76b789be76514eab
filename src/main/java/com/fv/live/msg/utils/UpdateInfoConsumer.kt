/*
 * Gets UpdateInfoEvent from the HFBus subscription that RongYunManager.initListener registers,
 * logs it, then rebuilds the login user's IM info.
 */
package com.fv.live.msg.utils

import com.hf.baselib.event.UpdateInfoEvent
import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

object UpdateInfoConsumer : Consumer<UpdateInfoEvent> {
    override fun accept(t: UpdateInfoEvent) {
        HFLog.dToFile(RongYunManager.TAG, "[头像刷新] 收到 UpdateInfoEvent，准备刷新融云用户信息缓存")
        RongYunManager.updateUserInfo()
    }
}
