/*
 * Fetches follow data through `RoomFollowApi`. It offers an Rx query of a room's follow list and a
 * suspend call for followed anchors who are live.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.RoomFollowApi
import com.fv.live.room.bean.FollowLiveAnchorBean
import com.fv.live.room.bean.RoomFollowBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class RoomFollowRepository: BaseRepository() {
    /**
     * The `uid` argument is sent as `ruid`, and null ids become empty strings.
     */
    fun getRoomFollowList(uid : String?, rid : String?): Observable<HttpContentBean<RoomFollowBean>> {
        val map = HashMap<String, String>()
        map.put("ruid", uid ?: "")
        map.put("rid", rid ?: "")
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(RoomFollowApi::class.java).getRoomFollowList(map)
    }

    /**
     * Builds its service from the Rx JSON Retrofit even though the function suspends. It sends
     * only the `padapi` endpoint, with no session fields.
     */
    suspend fun getFollowLiveAnchor(): HttpContentBean<FollowLiveAnchorBean>? {
        val map = HashMap<String, String>()
        map.put("padapi","message-getFollowLiveAnchor.php")
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(RoomFollowApi::class.java).getFollowLiveAnchor(map)
    }
}
