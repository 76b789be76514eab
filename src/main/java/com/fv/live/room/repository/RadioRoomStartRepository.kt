/*
 * Sets a voice room's title with a single suspend request. The request carries the title, the
 * videoLove-voice-create.php padapi, and the login uid and ticket.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.RadioRoomStartApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

class RadioRoomStartRepository : BaseRepository(){

    /**
     * 设置房间标题
     */
    suspend fun setRadioRoomTitle(title: String): HttpContentBean<String>? {
        // Each call builds a new map, so no parameters carry over from one title change to the
        // next.
        val map = mutableMapOf<String, String>()
        map["title"] = title
        map["padapi"] = "videoLove-voice-create.php"
        map["logiuid"] = UserInfoUtils.getLoginUid()
        map["encpass"] = UserInfoUtils.getTicket()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(RadioRoomStartApi::class.java)
            .setRadioRoomTitle(map)
    }

}
