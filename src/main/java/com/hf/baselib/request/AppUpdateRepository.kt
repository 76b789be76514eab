/*
 * Builds and sends an app update check for the current or given user.
 */
package com.hf.baselib.request

import android.text.TextUtils
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.config.HFNetConstants
import com.hf.baselib.socketcore.HFSocketUtil
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.model.BaseRepository
import org.json.JSONObject

class AppUpdateRepository : BaseRepository() {

    /**
     * 检查应用更新
     */
    suspend fun checkAppUpdate(op: String, mdt: String, uid: String): String? {
        // Device details are gathered into a JSON object, encrypted with
        // HFSocketUtil.encryptContent and sent as the ps form field together with the version,
        // version code and channel fields.
        var uid = uid
        // An empty uid falls back to the logged-in user's or visitor's id.
        if (TextUtils.isEmpty(uid)) {
            uid = UserInfoUtils.getUserOrVisitorId()
        }
        val appVersion: String =
            AppInfoUtils.getAppVersion() // app version
        val appCode = AppInfoUtils.getAppCode() // app code
        val channelID = AppInfoUtils.getChannelId()
        // With no channel id the method returns an empty string without making a request, so
        // callers must treat an empty string as "no result", not as null.
        if (channelID.isEmpty()) {
            return ""
        }
        val json: JSONObject?
        var ps: String?
        try {
            json = JSONObject()
            json.put("uid", uid)
            json.put("ov", AppInfoUtils.getDeviceVersion())
            json.put("ol", AppInfoUtils.getLanguage())
            json.put("dn", "")
            json.put("dt", mdt)
            json.put("jb", "0")
            json.put("imei", "")
            json.put("imsi", "")
            json.put("mac", AppInfoUtils.getMac())
            json.put("deviceId", AppInfoUtils.getDeviceId())
            HFLog.d(
                "AppUpdateRepository",
                "AppUpdateUseCase---object=$json"
            )
            ps = HFSocketUtil.encryptContent(json.toString())
        } catch (e: Exception) {
            e.printStackTrace()
            ps = null
            throw e
        }
        val params: MutableMap<String, String> = HashMap()

        // av and gv both carry the app version name, and ac carries the numeric app code as a
        // string.
        params["av"] = appVersion
        params["gv"] = appVersion
        params["gv"] = appVersion
        params["ac"] = appCode.toString()
        params["channelID"] = channelID
        params["ps"] = ps!!

        HFLog.d(
            "AppUpdateRepository",
            "AppUpdateUseCase---params=$params"
        )

        // A string-converting Retrofit on APP_UPDATE_URL returns the server body unparsed. Network
        // errors propagate to the caller.
        val retrofit = HFNetWorkManager.getInstance().getRetrofit(
            HFNetConstants.APP_UPDATE_URL,
            HFNetWorkManager.RetrofitType.COROUTINE_STRING, false
        )

        return retrofit.create(AppUpdateApi::class.java).getAppUpdateInfo(op, params)
    }
}
