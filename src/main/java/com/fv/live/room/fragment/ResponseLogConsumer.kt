/*
 * Shared RxJava success handler that logs each TCP response under the gift box tag, used by
 * RoomBaseFragment.sendGift for replies.
 */
package com.fv.live.room.fragment

import com.fv.live.gift.fragment.GiftBoxDialogFragment
import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

object ResponseLogConsumer : Consumer<TcpResponse> {
    override fun accept(response: TcpResponse) {
        HFLog.d(
            GiftBoxDialogFragment.TAG, "response" + response
        )
    }
}
