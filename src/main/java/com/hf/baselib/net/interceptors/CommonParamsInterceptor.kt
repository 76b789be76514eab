/*
 * Adds common query parameters to each request before it goes down the OkHttp chain. For hosts
 * containing hostSuffix it fills logiuid and encpass from UserInfoUtils and a fixed project value
 * when absent. For any host, the shared companion flag adds isNewDuoDuo=1. For POST form bodies it
 * copies the apiParamName field into the query. Any exception is swallowed, and the request
 * proceeds with whatever was added before the failure.
 */
package com.hf.baselib.net.interceptors

import android.text.TextUtils
import com.hf.baselib.utils.UserInfoUtils
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 通用拦截器
 *
 */

class CommonParamsInterceptor : Interceptor {

    private val hostSuffix = "api.example"
    private val apiParamName = "padapi"

    /**
     * The flag is process-wide and read on every request. The alias reads and writes the same
     * field, and the JvmName stops its setter clashing with the setReqWithDuoDuo generated for
     * isReqWithDuoDuo.
     */
    companion object {
        //true-多多  false，默认，大蓝项目
        var isReqWithDuoDuo = false

        // Also written as reqWithDuoDuo by callers.
        @get:JvmName("reqWithDuoDuoValue")
        @set:JvmName("reqWithDuoDuoValue")
        var reqWithDuoDuo: Boolean
            get() = isReqWithDuoDuo
            set(value) {
                isReqWithDuoDuo = value
            }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()

        // The builder starts from the original URL, so existing parameters are kept and additions
        // are appended.
        var builder = request.url.newBuilder();

        try {
            var url = request.url

            //追加公共参数，如登陆的uid、ticket等
            if (!TextUtils.isEmpty(url.host) && url.host.contains(hostSuffix)) {
                // An empty value counts as absent, so "?logiuid=" becomes
                // "?logiuid=&logiuid=<uid>" rather than being replaced.
                if (TextUtils.isEmpty(url.queryParameter("logiuid"))) {
                    builder.addQueryParameter("logiuid", UserInfoUtils.loginUid)
                }

                if (TextUtils.isEmpty(url.queryParameter("encpass"))) {
                    builder.addQueryParameter("encpass", UserInfoUtils.ticket)
                }

                if (TextUtils.isEmpty(url.queryParameter("project"))) {
                    builder.addQueryParameter("project", "fvlive")
                }
            }

            // There is no host or existing-value check, so every request gets this parameter while
            // the flag is on.
            if (isReqWithDuoDuo) {
                builder.addQueryParameter("isNewDuoDuo", "1")
            }

            //尝试从BODY中添加 apiName 参数
            val body = request.body
            if (request.method == "POST" && body is FormBody) {
                val size = body.size
                // When size is 0 the range 0..-1 is empty and the loop does not run.
                for (index in 0..(size - 1)) {
                    val name = body.name(index)
                    val value = body.value(index)
                    // The check is against the original url, so the break keeps it to the first
                    // matching field.
                    if (TextUtils.equals(apiParamName, name) && TextUtils.isEmpty(
                            url.queryParameter(
                                apiParamName
                            )
                        )
                    ) {
                        builder.addQueryParameter(apiParamName, value)
                        break
                    }
                }
            }

        } catch (e: Exception) {
        }

        val url = builder.build()
        // newBuilder keeps the method, headers and body and swaps only the URL.
        request = request.newBuilder().url(url).build()

        return chain.proceed(request)
    }


}
