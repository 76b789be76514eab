package com.fv.live.msg.utils

import com.fv.live.msg.event.IMUnReadMsg
import com.hf.sdk.func.communication.bus.HFBus
import io.rong.imkit.manager.UnReadMessageManager

/**
 * Keeps RongYunManager's unread count and posts each new count as IMUnReadMsg for the badges.
 */
class UnReadMessageCountObserver : UnReadMessageManager.IUnReadMessageObserver {
    override fun onCountChanged(count: Int) {
        RongYunManager.setUnReadCount(count)
        HFBus.getInstance().postEvent(IMUnReadMsg(count))
    }
}
