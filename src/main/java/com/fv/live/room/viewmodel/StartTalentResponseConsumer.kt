/*
 * Logs the reply to the start-talent command under the view model's tag; the reply is not
 * otherwise used here.
 */
package com.fv.live.room.viewmodel

import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

private const val TAG = "RadioTalentGameViewModel"

/**
 * 我要表演请求成功响应处理。
 */
object StartTalentResponseConsumer : Consumer<TcpResponse> {
    override fun accept(it: TcpResponse) {
        HFLog.d(TAG, "startTalent response:$it")
    }
}
