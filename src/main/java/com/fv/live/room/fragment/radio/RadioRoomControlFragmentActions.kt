/*
 * Suspend extension actions on RadioRoomControlFragment: one shows the new-user popup, and the
 * other releases a mic seat before leaving the room.
 */
package com.fv.live.room.fragment.radio

import com.fv.live.room.bean.RadioMICListBean
import com.hf.baselib.bean.NewUserPopupBean

import kotlinx.coroutines.delay

internal suspend fun RadioRoomControlFragment.onNewUserPopup(bean: NewUserPopupBean) {
    showNewUserPopup(bean)
}

internal suspend fun RadioRoomControlFragment.realExitRoomDelayed(bean: RadioMICListBean.RadioMICContentBean) {
    seatViewModel.stopPublish(false)
    seatViewModel.sendVoiceClose(bean.uid, bean.seat)
    // If the coroutine is cancelled during this wait, exitRoom is never called.
    delay(500)
    exitRoom()
}
