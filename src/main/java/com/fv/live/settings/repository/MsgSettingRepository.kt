/*
 * Reads and writes push notification switches through MsgSettingApi. Each method creates the API
 * from the coroutine JSON Retrofit and passes a fixed padapi value in a read-only map.
 */
package com.fv.live.settings.repository

import com.fv.live.settings.bean.MsgSettingInfo
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository

class MsgSettingRepository :BaseRepository(){

    fun createApi(): MsgSettingApi {
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(MsgSettingApi::class.java)
    }
    /**
     * 获取推送开关
     */
    suspend fun getPushSwitches(): HttpContentBean<List<MsgSettingInfo>> {
        return createApi().getPushSwitches(mapOf("padapi" to "coop-mobile-push-get_switches.php"))
    }

    /**
     * 设置推送开关
     */
    suspend fun setPushSwitches(key: String, value: String): HttpContentBean<String> {
        // key and value are sent unchanged as query parameters, so each request carries exactly
        // one key and value pair.
        return createApi().setPushSwitches(
            mapOf(
                "key" to key,
                "value" to value,
                "padapi" to "coop-mobile-push-change_switches.php"
            )
        )
    }


}
