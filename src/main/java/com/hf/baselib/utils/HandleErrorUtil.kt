/*
 * Treats a throwable as a network error when it is an unknown-host, socket or socket-timeout
 * exception; null gives false.
 */
package com.hf.baselib.utils

import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class HandleErrorUtil {
    companion object {
        fun isNetError(e: Throwable?): Boolean = (e is UnknownHostException || e is SocketException || e is SocketTimeoutException)
    }
}
