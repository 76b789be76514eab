/*
 * Fetches and declines the automatic room entry offer for the logged-in user through the coroutine
 * JSON Retrofit client. Both suspend calls send a string map with the login uid, the ticket and a
 * fixed padapi script name, and return the parsed HttpContentBean or null.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.TabHomeApi
import com.fv.live.room.bean.AutoEnterRoomInfo
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

class HomeRepository : BaseRepository() {

    /**
     * HttpContentBean<AutoEnterRoomInfo>
     */
    suspend fun getAutoEnterRoomInfo(): HttpContentBean<AutoEnterRoomInfo>? {
        val fieldMap: MutableMap<String, String> = mutableMapOf()
        // The uid and ticket are read from UserInfoUtils each time the call runs, so the request
        // carries whoever is logged in at that moment.
        fieldMap["logiuid"] = UserInfoUtils.getLoginUid()
        fieldMap["encpass"] = UserInfoUtils.getTicket()
        fieldMap["padapi"] = "fastVoice-getAutoRoomData.php"

        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(TabHomeApi::class.java)
            .getAutoEnterRoomInfo(fieldMap)
    }

    suspend fun refuseAutoEnterRoom(type: String): HttpContentBean<String>? {
        val fieldMap: MutableMap<String, String> = mutableMapOf()
        fieldMap["type"] = type
        fieldMap["logiuid"] = UserInfoUtils.getLoginUid()
        fieldMap["encpass"] = UserInfoUtils.getTicket()
        fieldMap["padapi"] = "fastVoice-refuseAutoRoomData.php"
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(TabHomeApi::class.java)
            .refuseAutoEnterRoom(fieldMap)
    }

}
