/*
 * Fetches the app configuration and keeps the last successful result in a volatile field that
 * other threads read through getCached and isTreeHoleTabEnabled. Until a fetch succeeds, the cache
 * is null and the tree hole tab counts as enabled.
 */
package com.hf.baselib.request

import com.hf.baselib.bean.AppConfBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.exception.HFHttpCode
import com.hf.baselibcore.hflog.HFLog

/**
 * APP 配置信息 Repository
 */
object AppConfRepository {

    @Volatile
    private var cachedConfig: AppConfBean? = null

    /**
     * 请求 APP 服务配置信息
     */
    suspend fun fetchAppConf(): AppConfBean? {
        return try {
            val params = mutableMapOf<String, String>()
            params["padapi"] = "fastVoice-getAppConf.php"

            val appConfApi: AppConfApi = HFNetWorkManager.getInstance()
                .getCoroutineJsonnRetrofit()
                .create(AppConfApi::class.java)

            val response = appConfApi.getAppConf(params)
            HFLog.dToFile("AppConfRepository", "fetchAppConf flag=${response.flag}, msg=${response.msg}, hasContent=${response.content != null}")
            // Only a SUCCESS_001 flag updates the cache, and a successful response with null
            // content clears it. Other flags and any exception return null and leave the earlier
            // cache in place.
            if (response.flag == HFHttpCode.SUCCESS_001) {
                val config = response.content
                cachedConfig = config
                config
            } else {
                null
            }
        } catch (e: Exception) {
            HFLog.dToFile("AppConfRepository", "fetchAppConf error: ${e.message}")
            null
        }
    }

    /**
     * 获取缓存的配置信息
     */
    fun getCached(): AppConfBean? = cachedConfig

    /**
     * 判断树洞 Tab 是否可见
     * isTreeHoleTab=0 表示不展示，其他情况（1或null）默认展示
     */
    fun isTreeHoleTabEnabled(): Boolean {
        val config = cachedConfig ?: return true
        val tab = config.isTreeHoleTab
        // For example, a cached isTreeHoleTab of 0 gives false, while 1, null or no cached config
        // gives true.
        return tab == null || tab != 0
    }
}
