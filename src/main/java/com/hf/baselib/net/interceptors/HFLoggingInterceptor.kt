/*
 * Logs each request and response to file through HFLog, with masked URLs. The request body is read
 * into a buffer using its charset or UTF-8 and logged with the headers. After the call proceeds,
 * up to 1 MiB of the response is peeked and logged with the elapsed time and headers.
 */
package com.hf.baselib.net.interceptors

import com.hf.baselibcore.hflog.HFLog
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset
import java.util.Locale

class HFLoggingInterceptor : Interceptor {

    private val maskedParamNames = listOf("encpass")

    /**
     * setQueryParameter replaces every encpass value with one "***". Only the logged copy changes,
     * and the sent request keeps the real value.
     */
    private fun maskUrl(url: HttpUrl): HttpUrl {
        val builder = url.newBuilder()
        for (name in maskedParamNames) {
            if (url.queryParameter(name) != null) {
                builder.setQueryParameter(name, "***")
            }
        }
        return builder.build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val t1 = System.nanoTime()
        var postInfo: String? = null
        try {
            //获取RequestBody内容。
            val requestBuffer = Buffer()
            // With no body the buffer stays empty and postInfo becomes "".
            request.body?.writeTo(requestBuffer)
            val charset = request.body?.contentType()?.charset() ?: Charset.forName("utf-8")
            postInfo = requestBuffer.readString(charset)
        } catch (e: IOException) {
            // On failure postInfo stays null, and the log then shows "null" after the headers.
            e.printStackTrace()
        }

        HFLog.dToFile(
                "HFLoggingInterceptor", String.format(
                "\n发送请求 %s on %s%n%s",
                maskUrl(request.url),
                chain.connection(),
                request.headers.toString() + postInfo))
        val response = chain.proceed(request)
        val t2 = System.nanoTime()
//取出返回的数据

        val string = response.peekBody(1024 * 1024).string()

        HFLog.dToFile(
                "HFLoggingInterceptor",
                String.format(
                        Locale.CHINA, "\n接收响应: [%s] %n返回json:[%s]%n%.1fms%n%s",
                        maskUrl(response.request.url),
                        string,
                        (t2 - t1) / 1e6,
                        response.headers))

        return response
    }
}
