/*
 * Asks the server for the list of rooms currently playing, filtered by a game key, and sends the
 * login ticket and uid with the request.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.HomeRoomListContentBean
import com.fv.live.room.api.HomeTabApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

class GameHallRepository : BaseRepository() {

    /**
     * Builds a new parameter map and a new API proxy on each call; the result comes back unchanged
     * from the API.
     */
    suspend fun getGameRoomList(key : String?): HttpContentBean<HomeRoomListContentBean>? {
        val params = HashMap<String, String>()
        params["padapi"] = "fastVoice-getPlaying.php"
        // A null key is sent as an empty gid.
        params["gid"] = key ?: ""//游戏ID，筛选对应游戏的房间列表
        params["isAudit"] = "0"
        params["version"] = "4.1"
        params["encpass"] = UserInfoUtils.getTicket()
        params["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(HomeTabApi::class.java).getHomeRoomList(params)
    }
}
