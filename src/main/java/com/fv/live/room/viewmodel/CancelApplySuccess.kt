/*
 * On a successful cancel-apply, logs the returned string and then posts PaiPaiCancelApplyEvent on
 * HFBus so that subscribers can react.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.event.PaiPaiCancelApplyEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus

internal fun RadioPaiMaiGameViewModel.cancelApplySuccess(it: String) {
    HFLog.d("RadioPaiMaiGameViewModel", "取消拍卖申请成功 ${it}")
    HFBus.getInstance().postEvent(PaiPaiCancelApplyEvent())
}
