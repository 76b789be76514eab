package com.fv.live.msg.utils

import android.net.Uri
import com.fv.live.msg.bean.ImsearchBean
import com.fv.live.msg.event.IMUserInfoUpdatedEvent
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo

/**
 * Result of the user lookup that RongYunManager.setUserBeanByUid starts for one uid. The first
 * entry fills the IM user info cache and the colourful nick cache, marks the uid as loaded and is
 * posted as IMUserInfoUpdatedEvent so open lists and titles redraw.
 */
class UserBeanSubscriber(private val uid: String) : HFHttpObserver<List<ImsearchBean>>() {
    override fun onSucceed(content: List<ImsearchBean>?) {
        val bean = content?.firstOrNull() ?: return
        val portrait = bean.picuser
        val userInfo = UserInfo(uid, bean.alias, if (portrait.isNullOrEmpty()) null else Uri.parse(portrait))
        bean.cnInfo?.let { RongYunManager.colorfulNickInfos[uid] = it } ?: RongYunManager.colorfulNickInfos.remove(uid)
        RongYunManager.loadedUserInfoIds.add(uid)
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
        HFBus.getInstance().postEvent(IMUserInfoUpdatedEvent(uid, bean.alias, bean.cnInfo))
    }

    override fun onServiceError(serverException: HFServerException?) {
        HFLog.dToFile(RongYunManager.TAG, "用户信息获取失败：uid=$uid，${serverException?.message}")
    }
}
