/*
 * Extension helpers let any BaseViewModel start coroutines in its viewModelScope on the IO or Main
 * dispatcher, and listen for socket messages of one type id from TcpPipeBus. listenSocket
 * subscribes on the computation scheduler, observes on the Android main thread and passes the
 * stream through bindLifecycle(). It then hands each message or error to a coroutine launched on
 * Main, so the callbacks may call suspend functions.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.viewModelScope
import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun <T : BaseRepository> BaseViewModel<T>.launchIO(block: suspend CoroutineScope.() -> Unit) {
    viewModelScope.launch(Dispatchers.IO) {
        block()
    }
}

fun <T : BaseRepository> BaseViewModel<T>.launchMain(block: suspend CoroutineScope.() -> Unit) {
    viewModelScope.launch(Dispatchers.Main) {
        block()
    }
}

fun <T : BaseRepository, R : BaseMsg> BaseViewModel<T>.listenSocket(
    typeId: Int,
    eventType: Class<R>,
    success: suspend CoroutineScope.(R) -> Unit,
    onError: (suspend CoroutineScope.(Throwable) -> Unit)? = null
) {
    TcpPipeBus.instance.toObservable(typeId,eventType).subscribeOn(Schedulers.computation())
        .observeOn(AndroidSchedulers.mainThread())
        .to(bindLifecycle()).subscribe(Consumer {
            // Each message starts its own coroutine, so suspending callbacks for close messages
            // can interleave.
            viewModelScope.launch(Dispatchers.Main) {
                success(it)
            }
        }, Consumer{
            viewModelScope.launch(Dispatchers.Main) {
                // A null onError leaves the error consumed with nothing run.
                onError?.invoke(this,it)
            }
        })
}
