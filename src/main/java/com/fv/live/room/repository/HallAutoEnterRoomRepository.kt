/*
 * Asks the server for the room to enter automatically from the hall.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.HallAutoEnterRoomApi
import com.fv.live.room.bean.HomeAutoEnterRoomBeanContent
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository

class HallAutoEnterRoomRepository : BaseRepository() {

    /**
     * Sends only the padapi script name, with no ticket or login uid, and builds a new API proxy
     * on each call.
     */
    suspend fun getHallAutoEnterRoom(): HttpContentBean<HomeAutoEnterRoomBeanContent> {
        val params = HashMap<String, String>()
        params["padapi"] = "fastVoice-getChannelAutoRoom.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(HallAutoEnterRoomApi::class.java).getHomeAutoEnterRoom(params)
    }
}
