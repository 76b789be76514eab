/*
 * Handles the socket reply to a gift send. On success it runs onSuccess; on failure it toasts the
 * server message. In both cases it then reports a send-click statistic with the outcome, message
 * and given time, for the gift returned by FastGiftConfigHelper.getSelectedGiftBean, if any.
 */
package com.fv.live.gift.fragment

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.RoomStatisticEvents
import com.fv.live.gift.helper.FastGiftConfigHelper
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.extend.toSafeLong
import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselibcore.hflog.HFLog
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.functions.Consumer

internal class GiftSendResponseConsumer(
    private val onSuccess: () -> Unit,
    private val sendNum: String,
    private val fragment: GiftBoxDialogFragment,
    private val time: Long,
) : Consumer<Any> {
    @Throws(Throwable::class)
    override fun accept(result: Any?) = handleResponse(result as TcpResponse)

    private fun handleResponse(response: TcpResponse) {
        HFLog.d(GiftBoxDialogFragment.TAG, "response$response")
        if (response.isSucceed) {
            onSuccess()
        } else {
            response.msg?.takeIf { it.isNotEmpty() }?.let { Toaster.show(it) }
        }
        FastGiftConfigHelper.getSelectedGiftBean()?.let {
            // The total is unit price times count: price "10" and sendNum "3" give 30. A negative
            // price gives 0, a null price gives "null", and a non-numeric sendNum throws.
            val price = it.price?.toSafeLong(0L)?.let { price -> if (price >= 0) price * sendNum.toInt() else 0L }
            V6StatisticProxy.sendV6StatisticsEvent(
                RoomStatisticEvents.giftSendClick(
                    it.id,
                    it.title,
                    sendNum,
                    it.price,
                    price.toString(),
                    AppConstants.mCurrentRoomRid,
                    fragment.appointLiveGid,
                    if (response.isSucceed) "success" else "fail",
                    response.msg,
                    time.toString()
                )
            )
        }
    }
}
