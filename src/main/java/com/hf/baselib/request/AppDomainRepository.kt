/*
 * Requests the app domain list from a development or production base URL, chosen by
 * AppDeveloperUtil.isAppDev(), using a Gson coroutine Retrofit. Exceptions are not caught here and
 * reach the caller.
 */
package com.hf.baselib.request

import com.hf.baselib.bean.AppDomainBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.AppDeveloperUtil

object AppDomainRepository {

    /**
     *  请求 APP Domian
     */
    suspend fun fetchAppDomain(): HttpContentBean<AppDomainBean?>? {
        val baseUrl = if (AppDeveloperUtil.isAppDev()) {
            "https://dev-api.example"
        } else {
            "https://api.example"
        }
        val params: Map<String, String> = mapOf(
            "padapi" to "coop-mobile-getAppDomain.php"
        )
        val messageApiService = HFNetWorkManager.getInstance().getRetrofit(
            baseUrl,
            HFNetWorkManager.RetrofitType.COROUTINE_GSON, false
        ).create(AppDomainApi::class.java)
        return messageApiService.getAppDomain(params)
    }
}
