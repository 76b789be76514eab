/*
 * Wraps three account requests made through SwitchAcountApi on the shared JSON Retrofit: checking
 * a ticket, loading a user's info, and setting a room switch. Each builds a LinkedHashMap, which
 * keeps the order of the puts when the map is iterated, and returns an Observable with no
 * schedulers applied. The class keeps no state between calls.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.SwitchAcountApi
import com.hf.baselib.bean.UserBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.AppInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class SwitchAcountRepository : BaseRepository() {
    /**
     * 验证ticket
     */
    fun switchCoopCheckTicket(ticket:String): Observable<HttpContentBean<String>> {
        val paramsMap = LinkedHashMap<String, String>()
        paramsMap.put("ticket", ticket)
        paramsMap.put("av", "1.5")
        paramsMap.put("reg", "login")
        paramsMap.put("imei", "")
        paramsMap.put("ver", "2.2")
        paramsMap.put("action", "exuser")
        // The !! throws NullPointerException while the map is being built if AppInfoUtils.mac is
        // null, so no request is returned in that case.
        paramsMap.put("mac", AppInfoUtils.mac!!)
        val jsonRetrofit = HFNetWorkManager.getInstance().getRXJsonRetrofit()
        return jsonRetrofit.create(SwitchAcountApi::class.java).coopCheckTicket(paramsMap)
    }

    /**
     * 获取userinfo
     */
    fun getUserInfo(uid: String,ticket: String): Observable<HttpContentBean<UserBean>> {
        val paramsMap = LinkedHashMap<String, String>()
        paramsMap.put("padapi", "coop-mobile-getUserInfo.php")
        paramsMap.put("logiuid", uid)
        paramsMap.put("encpass", ticket)
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(SwitchAcountApi::class.java).getUserInfo(paramsMap)
    }

    /**
     * key :用户key
     * state :开启/关闭状态
     */
    fun setRommSwitchShield(key: String, state: String): Observable<HttpContentBean<String>> {
        val paramsMap = LinkedHashMap<String, String>()
        paramsMap.put("padapi", "user-roomSetting-set.php")
        paramsMap.put("state", state)
        paramsMap.put("key", key)
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(SwitchAcountApi::class.java).setRommSwitchShield(paramsMap)
    }

}
