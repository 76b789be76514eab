/*
 * Logs the reply to the progress request under the view model's tag; progress data itself arrives
 * through the socket push.
 */
package com.fv.live.room.viewmodel

import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

private const val TAG = "RadioTalentGameViewModel"

/**
 * 进度请求成功响应处理。
 */
object RequestProgressResponseConsumer : Consumer<TcpResponse> {
    override fun accept(it: TcpResponse) {
        HFLog.d(TAG, "requestProgress response:$it")
    }
}
