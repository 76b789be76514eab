/*
 * Wraps network calls made from a ViewModel in coroutines. Each request helper launches in
 * viewModelScope, runs the request on Dispatchers.IO, and turns the HttpContentBean into a
 * RequestState through getResult. Success or Error then decides whether the success callback or
 * the error callback runs. Failures are reshaped into HFHttpException so callers see one error
 * type, and defaultErrorHandler is used wherever no onError is given. launchConcurrent runs child
 * jobs under a chosen error policy, and observe collects a Flow only while a lifecycle is started.
 */
package com.hf.baselib.net.coroutine

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.exception.HFHttpCode
import com.hf.baselib.net.exception.HFHttpException
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselibcore.hflog.HFLog
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

fun <T> ViewModel.requestDataFlow(
    block: suspend () -> HttpContentBean<T>,
    success: suspend (T) -> Unit
) {
    // Passing null explicitly means errors fall through to defaultErrorHandler in the collector
    // below.
    requestDataFlow(block, success, null)
}

fun <T> ViewModel.requestDataFlow(
    block: suspend () -> HttpContentBean<T>,
    success: suspend (T) -> Unit,
    onError: (suspend (Throwable) -> Unit)? = null
) {
    viewModelScope.launch {
        // flowOn moves only the upstream, meaning block and getResult, to IO, while collection and
        // the callbacks stay on viewModelScope's dispatcher.
        flow {
            val bean = block()
            emit(bean.getResult())
        }.catch {
            // Any exception from block or getResult becomes an Error with OTHER_ERROR and an empty
            // message, so the collector never sees a throw. Start is never emitted here, so
            // onStart does not run for these requests.
            emit(RequestState.Error(HFHttpException(HFHttpCode.OTHER_ERROR, "", it)))
        }.flowOn(Dispatchers.IO)
            .collectWithLoading(
                onSuccess = { success(it) },
                onError = { onError?.invoke(it) ?: defaultErrorHandler(it) }
            )
    }
}

/**
 * Passing onError as null silences errors entirely, while leaving it out uses defaultErrorHandler.
 */
suspend fun <T> Flow<RequestState<T>>.collectWithLoading(
    onStart: (() -> Unit)? = null,
    onSuccess: suspend (T) -> Unit,
    onError: (suspend (HFHttpException) -> Unit)? = { defaultErrorHandler(it) }
) {
    collect { state ->
        when (state) {
            is RequestState.Start -> onStart?.invoke()
            is RequestState.Success -> state.data?.let { onSuccess(it) }
            is RequestState.Error -> onError?.invoke(state.throwable)
            // Cancelled is ignored, so neither callback runs for it.
            RequestState.Cancelled -> Unit
        }
    }
}

fun <T> ViewModel.requestHttp(
    request: suspend () -> HttpContentBean<T>?,
    success: suspend (T) -> Unit,
    onError: (suspend (HFHttpException) -> Unit)? = null
) {
    viewModelScope.launch {
        try {
            val bean = withContext(Dispatchers.IO) {
                HFLog.e("HFCoroutineFlowClient", "request")
                // A null response goes through the exception path below, as code "-1001".
                checkNotNull(request()) { "empty response" }
            }
            // A reply that arrives but whose flag is not the success code is handled here as an
            // Error and does not reach the catch blocks.
            val result = bean.getResult()
            if (result is RequestState.Success) {
                HFLog.e("HFCoroutineFlowClient", "success")
                success(result.data)
            } else if (result is RequestState.Error) {
                HFLog.e("HFCoroutineFlowClient", "business error")
                onError?.invoke(result.throwable) ?: defaultErrorHandler(result.throwable)
            }
        } catch (cancellationException: CancellationException) {
            HFLog.eToFile("HFCoroutineFlowClient", "catch cancellationException $cancellationException")
            // Rethrowing lets the coroutine finish as cancelled instead of reporting cancellation
            // as a network error.
            throw cancellationException
        } catch (exception: Exception) {
            HFLog.eToFile("HFCoroutineFlowClient", "catch exception $exception")
            // A server exception keeps its own code and message. Anything else, including the
            // IllegalStateException from checkNotNull, becomes OTHER_ERROR with the fixed message
            // and keeps the cause.
            val httpException = if (exception is HFServerException) {
                HFHttpException(
                    errorCode = exception.errorCode, errorMessage = exception.message
                )
            } else {
                HFHttpException(
                    errorCode = HFHttpCode.OTHER_ERROR, errorMessage = "网络异常", throwable = exception
                )
            }
            onError?.invoke(httpException) ?: defaultErrorHandler(httpException)
        } finally {
            HFLog.e("HFCoroutineFlowClient", "finally")
        }
    }
}

/**
 * The extension above and this function erase to the same JVM signature of a ViewModel plus three
 * functions, so the distinct JVM name avoids the clash.
 */
@JvmName("requestHttpWithViewModel")
fun <T> requestHttp(
    viewModel: ViewModel,
    block: suspend () -> HttpContentBean<T>?,
    success: suspend (T) -> Unit,
    error: (suspend (HFHttpException) -> Unit)? = null
) = viewModel.requestHttp(block, success, error)

fun defaultErrorHandler(e: HFHttpException) {

}

fun ViewModel.requestHttpString(
    request: suspend () -> String?,
    success: suspend (String) -> Unit,
) {
    viewModelScope.launch {
        // Tracks whether success has already run, so that an exception thrown by success itself
        // does not lead to a second call with "".
        var delivered = false
        try {
            withContext(Dispatchers.IO) {
                HFLog.e("HFCoroutineFlowClient", "request")
                // A null body is delivered as an empty string, like a failure below.
                request.invoke() ?: ""
            }.apply {
                delivered = true
                success.invoke(this)
            }
        } catch (cancellationException: CancellationException) {
            HFLog.e("HFCoroutineFlowClient", "catch cancellationException $cancellationException")
            throw cancellationException
        } catch (exception: Exception) {
            HFLog.e("HFCoroutineFlowClient", "catch exception $exception")
            // A failed request still reaches success with "", so callers cannot tell a failure
            // from an empty body.
            if (!delivered) success.invoke("")
        } finally {
            HFLog.e("HFCoroutineFlowClient", "finally")
        }
    }
}

//通用扩展
fun <T> HttpContentBean<T>.getResult(): RequestState<T> {
    // Example: if flag differs, msg is "  " and content is null, then msg is blank, content gives
    // null, and the message falls back to "".
    return if (this.flag == HFHttpCode.SUCCESS_001) {
        //成功
        RequestState.Success(content)
    }else{
        RequestState.Error(
            HFHttpException(
                errorCode = flag,
                errorMessage = msg?.takeIf { it.isNotBlank() } ?: content?.toString() ?: ""
            )
        )
    }
}

fun ViewModel.launchConcurrent(
    errorPolicy: ConcurrentErrorPolicy = ConcurrentErrorPolicy.FAIL_SAFE,
    onError: (HFHttpException) -> Unit = { defaultErrorHandler(it) },
    block: suspend CoroutineScope.() -> Unit
) {
    // Exceptions from children launched inside a supervisorScope are not rethrown to block's
    // caller. This handler receives them and reports them on Main through a new launch.
    val childErrorHandler = CoroutineExceptionHandler { _, e ->
        viewModelScope.launch(Dispatchers.Main) {
            onError(HFHttpException(HFHttpCode.OTHER_ERROR, "", throwable = e))
        }
    }
    viewModelScope.launch(childErrorHandler) {
        withContext(Dispatchers.IO) {
            when (errorPolicy) {
                ConcurrentErrorPolicy.FAIL_SAFE -> {
                    // With supervisorScope, one failing child does not cancel its siblings. The
                    // try only catches what block's own body throws.
                    supervisorScope {
                        try {
                            block()
                        } catch (e: Throwable) {
                            if (e is CancellationException) throw e
                            withContext(Dispatchers.Main) {
                                onError(HFHttpException(HFHttpCode.OTHER_ERROR, "", throwable = e))
                            }
                        }
                    }
                }

                ConcurrentErrorPolicy.FAIL_FAST -> {
                    try {
                        // With coroutineScope, the first failing child cancels the others, and the
                        // scope rethrows that failure into the catch below.
                        coroutineScope {
                            block()
                        }
                    } catch (e: Throwable) {
                        // Cancellation passes through so that cancelling the ViewModel does not
                        // show up as an error.
                        if (e is CancellationException) throw e
                        withContext(Dispatchers.Main) {
                            onError(
                                HFHttpException(
                                    HFHttpCode.OTHER_ERROR, "", throwable = e
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}

fun <T> Flow<T>.observe(lifeCycleOwner: LifecycleOwner, collector: (T) -> Unit) {
    lifeCycleOwner.lifecycleScope.launch {
        // flowWithLifecycle stops collecting below STARTED and restarts from the start of the flow
        // on the next start. lifecycleScope ends the whole collection when the owner is destroyed.
        flowWithLifecycle(lifeCycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
            collector(it)
        }
    }
}
