/*
 * Sends a quick phone-binding request as a suspend call and returns the parsed response unchanged.
 * It builds a form parameter map and logs a masked copy of it. It then creates the Retrofit
 * service from the shared coroutine JSON client, calls it, and logs the flag, msg and content of
 * the result.
 */
package com.hf.login.repository

import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselibcore.hflog.HFLog
import com.hf.login.api.FastBindPhoneApi
import com.hf.login.bean.FastBindPhoneBean
import com.hf.sdk.func.mvvm.model.BaseRepository

/**
 * 功能描述:请求快捷手机号绑定数据仓库类
 */
class FastBindPhoneRepository :BaseRepository() {


    /**
     * 功能描述: 请求手机号快捷绑定
     */
    suspend fun fastBind(uid: String, ticket: String, token: String, reward: String):HttpContentBean<FastBindPhoneBean> {
        // The key names are the server's field names, so the ticket goes out under "encpass"; the
        // client version is the fixed constant declared below.
        val paramsMap = HashMap<String, String>()
        paramsMap["logiuid"] = uid
        paramsMap["encpass"] = ticket
        paramsMap["token"] = token
        paramsMap["reward"] = reward
        paramsMap["clientver"] = CLIENT_VER
        // This URL appears only in the log line; the actual request goes to the path and
        // "auth-bundleMobile.php" argument of FastBindPhoneApi.
        val requestUrl =
            HFNetConstants.BASE_URL + PAPI
        // toMutableMap returns a new map, so masking the copy leaves the values in paramsMap that
        // are sent untouched.
        val printParams = paramsMap.toMutableMap()
        //日志打印
        printParams["encpass"] = "***(len=${ticket.length})" //脱敏
        printParams["token"] = "***(len=${token.length})" //脱敏

        HFLog.dToFile(TAG, "fastBind--->请求地址=${requestUrl}?padapi=auth-bundleMobile.php 请求参数=$printParams")

        val jsonRetrofit = HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
        val api = jsonRetrofit.create(FastBindPhoneApi::class.java)

        // 发起请求并自动解析为 HttpContentBean<FastBindPhoneBean>
        val response  = api.fastBindPhone("auth-bundleMobile.php", paramsMap)
        // Only encpass and token are masked above; content is logged as returned.
        HFLog.dToFile(TAG, "fastBind--->响应结果 flag=${response.flag} msg=${response.msg} content=${response.content}")

        return response
    }

    companion object{
        private const val TAG = "FastBindPhoneRepository"
        private const val CLIENT_VER = "24"
        private const val PAPI = "/coop/mobile/index.php"
    }
}
