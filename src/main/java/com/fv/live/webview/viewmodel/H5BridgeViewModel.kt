/*
 * Bridges socket messages from TcpPipeBus into LiveData that web-view screens can observe. On
 * construction it subscribes to message type 7005, decoded as UpdateFullWebViewMsg, and to types
 * 320 and 322 as raw RemoteMsgReceiver objects. Each stream is moved to the main thread and bound
 * to the view model's lifecycle through bindLifecycle. Type 7005 goes to a single-shot event,
 * while 320 and 322 each land in their own MutableLiveData.
 */
package com.fv.live.webview.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fv.live.webview.repository.H5BridgeRepository
import com.hf.baselib.event.UpdateFullWebViewMsg
import com.hf.baselib.socketcore.RemoteMsgReceiver
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class H5BridgeViewModel : BaseViewModel<H5BridgeRepository>() {
    override fun createRepository(): H5BridgeRepository {
        return H5BridgeRepository()
    }

    val updateFullWebViewSocket by lazy {
        HFSingleLiveEvent<UpdateFullWebViewMsg>()
    }
    val m320SocketDataLD by lazy { MutableLiveData<RemoteMsgReceiver>() }
    val m322SocketDataLD by lazy { MutableLiveData<RemoteMsgReceiver>() }

    init {
        registerFullWebViewUpdateSocket()
        register320And322()
    }

    private fun register320And322() {
        HFLog.d("register320And322","register320And322")
        TcpPipeBus.getInstance()
            .filterObservable(
                listOf(
                    320,
                    322
                )
            )
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe {
                // Messages with typeId 0 are dropped before they are logged or routed.
                if (it.typeId == 0) {
                    return@subscribe
                }
                HFLog.d("register320And322","typeId:${it.typeId}")
                // Any typeId other than 320 or 322 falls through without updating either LiveData.
                // Setting value directly works because observeOn above delivers on the main
                // thread.
                when (it.typeId) {
                    320 -> {
                        m320SocketDataLD.value = it
                    }
                    322 -> {
                        m322SocketDataLD.value = it
                    }
                }
            }
    }

    /**
     * 全屏消息监听.
     */
    private fun registerFullWebViewUpdateSocket() {
        TcpPipeBus.getInstance().toObservable(7005, UpdateFullWebViewMsg::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { msg ->
                HFLog.d("H5BridgeViewModel", "registerFullWebViewUpdateSocket success: $msg")
                // A null message, or any typeId other than 7005, is ignored.
                when (msg?.typeId) {
                    7005 -> {
                        updateFullWebViewSocket.postValue(msg)
                    }
                }
            }
    }

    /**
     * Runs the same two registrations that init already performed.
     */
    fun registerSocket() {
        registerFullWebViewUpdateSocket()
        register320And322()
    }
}
