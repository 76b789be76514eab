/*
 * Builds the save-welcome form and returns the JSON request without subscribing it or setting
 * schedulers, so the caller chooses the threads.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.EditWelcomeApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

/**
 * 编辑欢迎语: saves the anchor's welcome message of the room.
 */
class EditWelcomeRepository : BaseRepository() {

    /**
     * The login uid and ticket are read when the call is made and sent with the text in one form
     * map.
     */
    fun saveWelcomeMsg(welcome: String): Observable<HttpContentBean<String>> {
        val map = HashMap<String, String>()
        map["welcome"] = welcome
        map["logiuid"] = UserInfoUtils.getLoginUid()
        map["encpass"] = UserInfoUtils.getTicket()
        return HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(EditWelcomeApi::class.java)
            .saveWelcome(map)
    }
}
