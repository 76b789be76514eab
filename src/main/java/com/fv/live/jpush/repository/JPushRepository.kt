/*
 * Builds the parameter maps for push-related requests and sends them through JPushApi. Every
 * request goes to the same endpoint, and the "padapi" value picks the server action.
 * Registration-ID and token updates share one action and differ only in their "act" value. Each
 * call asks Retrofit for a fresh proxy through createApi.
 */
package com.fv.live.jpush.repository

import com.fv.live.jpush.bean.PushBean
import com.fv.live.jpush.repository.api.JPushApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.NotificationPushUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

class JPushRepository : BaseRepository() {

    /**
     * Creates a new Retrofit proxy on every call instead of caching one.
     */
    fun createApi(): JPushApi {
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(JPushApi::class.java)
    }

    suspend fun getPushParam(topic: String, cid: String): HttpContentBean<PushBean> {
        return createApi().getPushParam(mapOf("padapi" to "coop-mobile-push-getPushParam.php", "topic" to topic, "cid" to cid))
    }

    /**
     * Unregisters a registration ID with act "del" and the user id as "logiuid". Unlike
     * uploadRegId, it sends no vendor or notification status.
     */
    suspend fun pushOutRegId(regId: String?, uid: String?): HttpContentBean<Any> {
        val map = hashMapOf<String, String?>()
        map["regId"] = regId
        map["padapi"] = "coop-mobile-push-regId.php"
        map["act"] = "del"
        map["logiuid"] = uid
        return createApi().uploadRegIdOrToken(map)
    }

    suspend fun reportPushClick(cid: String): HttpContentBean<Any> {
        return createApi().reportPushClick(mapOf("padapi" to "coop-mobile-push-click.php", "cid" to cid))
    }

    suspend fun uploadRegId(regId: String?, act: String?): HttpContentBean<Any> {
        val map = hashMapOf<String, String?>()
        map["regId"] = regId
        map["padapi"] = "coop-mobile-push-regId.php"
        map["act"] = act
        // The device brand is sent only when registering, not for other act values.
        if (act == "add") {
            map["vendor"] = AppInfoUtils.getDeviceBrand()
        }
        // The status is read when the call runs, so it reflects whether the user has notifications
        // enabled at upload time.
        map["status"] = (if (NotificationPushUtils.isNotificationEnabled(ContextHolder.context)) "on" else "off")
        return createApi().uploadRegIdOrToken(map)
    }

    suspend fun uploadToken(token: String?, platform: String?): HttpContentBean<Any> {
        val map = hashMapOf<String, String?>()
        map["token"] = token
        map["padapi"] = "coop-mobile-push-regId.php"
        // Tokens share the registration action, and act "token" tells them apart from add/del
        // calls.
        map["act"] = "token"
        map["platform"] = platform
        return createApi().uploadRegIdOrToken(map)
    }

}
