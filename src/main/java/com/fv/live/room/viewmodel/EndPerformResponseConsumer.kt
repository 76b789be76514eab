/*
 * Logs the reply to the end-performance command under the view model's tag; the reply is not
 * otherwise used here.
 */
package com.fv.live.room.viewmodel

import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.functions.Consumer

private const val TAG = "RadioTalentGameViewModel"

/**
 * 结束歌唱请求成功响应处理。
 */
object EndPerformResponseConsumer : Consumer<TcpResponse> {
    override fun accept(it: TcpResponse) {
        HFLog.d(TAG, "endPerform response:$it")
    }
}
