/*
 * Runs a suspend request on the IO dispatcher inside a given coroutine scope and reports start,
 * success, error and completion through an optional callback built from a DSL lambda.
 * tryCatchResponse does the work, and launchHttp binds it to viewModelScope. Any exception thrown
 * by the request, including a null response, reaches a CoroutineExceptionHandler that reports code
 * "-1" and then completion on Main. The remaining helpers collect a flow by lifecycle, log server
 * errors and switch to the main dispatcher.
 */
package com.hf.baselib.net.coroutine

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.coroutine.callback.CoroutineRequestCallBack
import com.hf.baselib.net.exception.HFHttpCode
import com.hf.baselib.net.exception.HFHttpException
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.utils.LoginSessionManager
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * description ： 协程请求封装（非流请求）
 */

/**
 * 在 IO 线程执行请求，并在主线程回调开始、错误与完成
 */
fun <T> tryCatchResponse(
    resultInMain: Boolean?,
    scope: CoroutineScope,
    block: suspend () -> HttpContentBean<T>?,
    callbackFun: (CoroutineRequestCallBack<T>.() -> Unit)?
) {
    // The callback object exists only when a lambda is given; with null, every safe call below is
    // skipped but the request still runs.
    val callBack = callbackFun?.let {
        CoroutineRequestCallBack<T>().also(it)
    }
    // onError and onComplete run in a new Main coroutine because the failed coroutine has already
    // finished.
    val innerCallBack = CoroutineExceptionHandler { _, throwable ->
        // 处理异常
        scope.launch(Dispatchers.Main) {
            callBack?.onError?.invoke(HFServerException("-1", throwable.message))
            callBack?.onComplete?.invoke()
        }
    }
    scope.launch(Dispatchers.IO + innerCallBack) {
        withContext(Dispatchers.Main) {
            callBack?.onStart?.invoke()
        }

        // A null response is reported through the exception handler above, as code "-1".
        val result = checkNotNull(block()) { "empty response" }

        // Any flag other than SUCCESS_001, including null, counts as a failure.
        val isFail = !TextUtils.equals(HFHttpCode.SUCCESS_001, result.flag)
        // The message falls back to content's toString when msg is null or blank, e.g. msg "" and
        // content "x" give "x", and both null give "".
        val msg = if (result.msg.isNullOrBlank()) {
            result.content?.toString() ?: ""
        } else {
            result.msg ?: ""
        }
        // Only a literal true delivers everything on Main; false or null leave onSuccess on the IO
        // dispatcher, while onError and onComplete still go to Main.
        if (resultInMain == true) {
            withContext(Dispatchers.Main) {
                if (isFail) {
                    callBack?.onError?.invoke(HFServerException(result.flag, msg))
                } else {
                    callBack?.onSuccess?.invoke(result.content)
                }
                callBack?.onComplete?.invoke()
            }
        } else {
            if (isFail) {
                //发生错误 仍旧运行到 ui线程
                withContext(Dispatchers.Main) {
                    callBack?.onError?.invoke(HFServerException(result.flag, msg))
                }
            } else {
                // This runs on the IO dispatcher, so this branch's onSuccess must not touch views.
                callBack?.onSuccess?.invoke(result.content)
            }
            withContext(Dispatchers.Main) {
                callBack?.onComplete?.invoke()
            }
        }
    }
}

/**
 * 在生命周期范围内收集
 */
fun <T> Flow<T>.collectWithLifecycle(lifecycleOwner: LifecycleOwner, collector: FlowCollector<T>) {
    // Collection pauses below STARTED, restarts on each return to STARTED, and ends when
    // lifecycleScope is cancelled.
    lifecycleOwner.lifecycleScope.launch {
        this@collectWithLifecycle.flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect(collector)
    }
}

/**
 * 网络请求错误时，统一异常处理；错误码 203 时使登录会话失效
 */
inline fun dealServerException(e: HFHttpException) {
    HFLog.eToFile("HFHttpObserver", "--- 请求网络错误-  onServiceError--" + e.errorCode + "-----" + e.message)
    // Only the exact string "203" invalidates the session for the current uid and ticket.
    if (TextUtils.equals(e.errorCode, "203")) {
        LoginSessionManager.invalidate(UserInfoUtils.getLoginUid(), UserInfoUtils.getTicket())
    }
}

/**
 * 提供 request 作为 ViewModel 的扩展
 */
fun <T> ViewModel.launchHttp(
    block: suspend () -> HttpContentBean<T>?,
    resultInMain: Boolean? = true,
    callback: (CoroutineRequestCallBack<T>.() -> Unit)? = null
) = tryCatchResponse(resultInMain, viewModelScope, block, callback)

/**
 *切换到主线程
 */
suspend inline fun withMain(crossinline block: suspend () -> Unit) = withContext(Dispatchers.Main) {
    // crossinline stops block from making a non-local return out of the caller.
    block()
}
