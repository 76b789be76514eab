/*
 * Declares the suspend GET calls that read the list of push switches and change one switch. Both
 * hit the same index path and rely on the query map for every other value.
 */
package com.fv.live.settings.repository

import com.fv.live.settings.bean.MsgSettingInfo
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface MsgSettingApi {
    /**
     * 获取推送开关
     */
    @GET("/coop/mobile/index.php")
    suspend fun getPushSwitches(@QueryMap params: Map<String, String>): HttpContentBean<List<MsgSettingInfo>>

    /**
     * 设置推送开关
     */
    @GET("/coop/mobile/index.php")
    suspend fun setPushSwitches(@QueryMap params: Map<String, String>): HttpContentBean<String>
}
