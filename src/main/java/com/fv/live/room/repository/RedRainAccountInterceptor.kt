/*
 * Stops a red-rain claim before it is sent when the account has changed, and wraps the request
 * body so it can be written only once.
 */
package com.fv.live.room.repository

import com.hf.baselib.utils.UserInfoUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class RedRainAccountInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val guardedUid = request.tag(String::class.java)
        val currentUid = UserInfoUtils.getLoginUid()
        // A missing String tag is null, which never equals a login uid and so also throws. The
        // IOException fails the call before any network write.
        if (guardedUid != currentUid) {
            throw IOException("RedRain account changed before sending")
        }
        // checkNotNull throws when the request has no body.
        val guardedBody = RedRainOneShotBody(checkNotNull(request.body))
        return chain.proceed(request.newBuilder().method(request.method, guardedBody).build())
    }
}
