/*
 * Requests app upgrade information by sending its padapi query value through the shared JSON
 * coroutine Retrofit. Unlike AppConfRepository, it neither caches the result nor catches
 * exceptions, so failures reach the caller.
 */
package com.hf.baselib.request

import com.hf.baselib.bean.AppUpgradeBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean

object AppUpgradeRepository {

    /**
     * 获取 APP升级信息
     */
    suspend fun getAppUpgrade(): HttpContentBean<AppUpgradeBean?>? {
        val params = mutableMapOf<String, String>()
        params["padapi"] = "fastVoice-getAppUpgrade.php"

        val appUpgradeApi: AppUpgradeApi = HFNetWorkManager.getInstance()
            .getCoroutineJsonnRetrofit()
            .create(AppUpgradeApi::class.java)

        return appUpgradeApi.getAppUpgrade(params)
    }
}
