/*
 * Turns noble privilege settings into padapi maps and sends them through NoblePrivilegeSettingApi
 * on the coroutine JSON Retrofit. Each method builds a new map per call. setChatRange creates its
 * API inline rather than through createApi.
 */
package com.fv.live.settings.repository

import com.fv.live.settings.bean.SupremeMysteryInfoBean
import com.google.gson.JsonElement
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository

class NoblePrivilegeSettingRepository : BaseRepository() {
    fun createApi(): NoblePrivilegeSettingApi {
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(NoblePrivilegeSettingApi::class.java)
    }

    suspend fun getSupremeMysteryInfo(): HttpContentBean<SupremeMysteryInfoBean> {
        val map = hashMapOf(
            "padapi" to "user-supremeMystery-init.php"
        )
        return createApi().getSupremeMysteryInfo(map)
    }

    suspend fun setChatRange(range: Int): HttpContentBean<String> {
        // range is sent as its decimal string, so range 2 becomes state="2". stateVal is always
        // "0".
        val map = hashMapOf(
            "state" to range.toString(),
            "stateVal" to "0",
            "padapi" to "im-rc-setChatRange.php"
        )
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(NoblePrivilegeSettingApi::class.java).setChatRange(map)
    }

    suspend fun setSupremeMystery(
        action: String,
        status: Int,
        forceOn: String = ""
    ): HttpContentBean<JsonElement> {
        val map = hashMapOf(
            "padapi" to "user-supremeMystery-settings.php",
            "act" to action,
            "status" to status.toString()
        )
        // forceOn defaults to empty and is then left out. For example, setSupremeMystery("x", 1)
        // sends only padapi, act="x" and status="1". hashMapOf gives a mutable map, so the key can
        // be added here.
        if (forceOn.isNotEmpty()) {
            map["forceOn"] = forceOn
        }
        return createApi().setSupremeMystery(map)
    }
}
