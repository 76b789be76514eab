/*
 * Issues two small-window requests for a room through a coroutine Retrofit RadioSmallApi. One
 * checks the minimize state at a fixed endpoint, and the other closes the view at an endpoint
 * chosen by isVideoConvert. Both send rid, ticket and login uid and return the nullable response
 * unchanged.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.RadioSmallApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

import java.util.LinkedHashMap

class RadioSmallRepository : BaseRepository() {

    suspend fun checkRadioSmallWindowState(ruid: String): HttpContentBean<String>? {
        // LinkedHashMap keeps the fields in insertion order: rid, encpass, then logiuid.
        val map = LinkedHashMap<String, String>()
        map["rid"] = ruid
        map["encpass"] = UserInfoUtils.ticket
        map["logiuid"] = UserInfoUtils.loginUid
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(RadioSmallApi::class.java)
            .checkRadioSmallWindowState("videoLove-minimize.php", map)
    }

    suspend fun closeView(isVideoConvert: Boolean, rid: String): HttpContentBean<String>? {
        val map = LinkedHashMap<String, String>()
        map["rid"] = rid
        map["encpass"] = UserInfoUtils.ticket
        map["logiuid"] = UserInfoUtils.loginUid
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(RadioSmallApi::class.java)
            .closeView(if (isVideoConvert) VIDEOCONVERTADAPI else INFOPADAPI, map)
    }

    /**
     * These are the two endpoints closeView switches between; the false branch uses INFOPADAPI.
     */
    companion object {
        const val INFOPADAPI = "videoLove-minimizeLowWheat.php"
        const val VIDEOCONVERTADAPI = "voiceLive-minimizeLowWheat.php"
    }
}
