/*
 * Reads and writes a room's welcome-guide settings through suspend calls on the coroutine JSON
 * Retrofit service. Each call builds a fresh map holding the logged-in user's uid and ticket, adds
 * its own fields, and passes the server script name as the first API argument, so callers must
 * invoke them from a coroutine.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.WelcomeSettingApi
import com.fv.live.room.bean.GuideParamBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

class WelcomeSettingRepository : BaseRepository() {

    suspend fun getGuideParam(): HttpContentBean<GuideParamBean>{
        val params = HashMap<String, String>()
        params["logiuid"] = UserInfoUtils.getLoginUid()
        params["encpass"] = UserInfoUtils.getTicket()

        return HFNetWorkManager.getInstance()
            .coroutineJsonnRetrofit
            .create(WelcomeSettingApi::class.java)
            .getGuideParam( "room-guide-getGuideParam.php", params)
    }

    suspend fun setGuideDesc(desc: String?): HttpContentBean<String> {
        val params = HashMap<String, String>()
        params["logiuid"] = UserInfoUtils.getLoginUid()
        params["encpass"] = UserInfoUtils.getTicket()
        // A null description is sent as an empty string, so the field is always present in the
        // request.
        params["desc"] = desc ?: ""

        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(WelcomeSettingApi::class.java)
            .setGuideDesc("room-guide-setGuideDesc.php", params)

    }

    suspend fun setGuideParam(key: String?, value: String?): HttpContentBean<String>{
        val params = HashMap<String, String>()
        params["logiuid"] = UserInfoUtils.getLoginUid()
        params["encpass"] = UserInfoUtils.getTicket()
        // A null key falls back to "0" and a null value to an empty string, so both fields are
        // always sent.
        params["key"] = key ?: "0"
        params["value"] = value ?: ""
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(WelcomeSettingApi::class.java)
            .setGuideParam("room-guide-setGuideParam.php", params)
    }

}
