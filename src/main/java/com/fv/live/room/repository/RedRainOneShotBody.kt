/*
 * Wraps a request body so it is written at most once and marks itself one-shot, which tells OkHttp
 * it must not replay the body.
 */
package com.fv.live.room.repository

import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

class RedRainOneShotBody(private val body: RequestBody) : RequestBody() {

    private val sentFlag = AtomicBoolean(false)

    override fun contentType(): MediaType? = body.contentType()

    override fun contentLength(): Long = body.contentLength()

    override fun isOneShot(): Boolean = true

    override fun writeTo(sink: BufferedSink) {
        // Only the first writeTo wins the compareAndSet; any later write, even from another
        // thread, throws instead of sending the body again.
        if (!sentFlag.compareAndSet(false, true)) {
            throw IOException("RedRain body already sent")
        }
        body.writeTo(sink)
    }
}
