/*
 * Sealed set of three failure shapes: a caught throwable, a bare integer code, or a flag with a
 * message.
 */
package com.hf.baselib.net.bean

import androidx.annotation.Keep

@Keep
sealed class HttpErrorBean {

    class ThrowableHttpResult(val throwable: Throwable) : HttpErrorBean()

    class ErrorCodeResult(val errCode: Int) : HttpErrorBean()

    class ErrorHttpResult(val flag: String, val message: String) : HttpErrorBean()
}
