/*
 * Request lifecycle states; through out T, the Nothing-typed states fit any RequestState<T>.
 */
package com.hf.baselib.net.coroutine

import com.hf.baselib.net.exception.HFHttpException

sealed class RequestState<out T> {
    object Start : RequestState<Nothing>()
    data class Success<out T>(val data: T) : RequestState<T>()
    data class Error(val throwable: HFHttpException) : RequestState<Nothing>()
    object Cancelled : RequestState<Nothing>()
}
