/*
 * Sends three radio-room seat requests through a coroutine Retrofit RadioCallListApi, each with a
 * form map carrying the caller's ticket and the room id. The apply-list call always goes to one
 * endpoint, while the wheat-mode and seat-number calls choose between two endpoints by
 * isVideoConvert. Every method returns the server's HttpContentBean unchanged, possibly null.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.RadioCallListApi
import com.fv.live.room.bean.RadioApplyForBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

import java.util.HashMap

class RadioSeatCallRepository : BaseRepository() {
    suspend fun getApplyVoiceListInfo(ruid: String): HttpContentBean<RadioApplyForBean>? {
        val map = HashMap<String, String>()
        map["logiuid"] = UserInfoUtils.loginUid
        map["encpass"] = UserInfoUtils.ticket
        map["ruid"] = ruid
        val api = HFNetWorkManager.getInstance()
            .coroutineJsonnRetrofit.create(RadioCallListApi::class.java)
            .getApplyVoiceListInfo("voice-newVoice-applyVoiceList.php", map)
        return api
    }

    /**
     * The uid argument is sent under the ruid key, alongside the login uid and ticket.
     */
    suspend fun sendChangeWheatMode(uid: String, wheatMode: String, isVideoConvert: Boolean): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        map["logiuid"] = UserInfoUtils.loginUid
        map["encpass"] = UserInfoUtils.ticket
        map["ruid"] = uid
        map["wheatMode"] = wheatMode
        val api = HFNetWorkManager.getInstance()
            .coroutineJsonnRetrofit.create(RadioCallListApi::class.java)
            .changeWheat(
                if (isVideoConvert) "voiceLive-setWheatMode.php" else
                    "voice-setVoiceWheatMode.php",
                map
            )
        return api
    }

    /**
     * Unlike the other two calls, this map carries the ticket but no login uid.
     */
    suspend fun setSiteNumber(rid: String, siteNumber: String?, isVideoConvert: Boolean): HttpContentBean<String>? {
        val paramsMap = HashMap<String, String>()
        paramsMap["encpass"] = UserInfoUtils.ticket
        paramsMap["ruid"] = rid
        // A seat number of "1" is sent as "0"; any other value goes through toString, so "4" stays
        // "4".
        paramsMap["wheatNum"] = if (siteNumber == "1") "0" else siteNumber.toString()
        val api = HFNetWorkManager.getInstance()
            .coroutineJsonnRetrofit.create(RadioCallListApi::class.java)
            .changeWheat(
                if (isVideoConvert) "voiceLive-setWheatType.php" else "voice-setVoiceWheatType.php",
                paramsMap)
        return api
    }

}
