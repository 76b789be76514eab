/*
 * Requests the type of a room and keeps an in-memory map of results keyed by uid and rid.
 * getRoomType clears the entry for its key before requesting. Within this class, only
 * cacheRoomType puts entries back, so a caller must store the response itself for
 * getRoomTypeFromCache to return it later.
 */
package com.fv.live.room.repository

import android.text.TextUtils
import com.fv.live.room.api.RoomTypeApi
import com.fv.live.room.bean.RoomTypeBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

/**
 * 房间请求
 */
class RoomTypeRepository : BaseRepository() {

    val cacheRoomTypesLiveData=HFSingleLiveEvent<HashMap<String,RoomTypeBean>>()
    /**
     * Keyed by uid length, ":", uid and rid concatenated. A null part becomes "null", e.g. uid "12"
     * with rid null gives "2:12null".
     */
    val roomTypeCache=HashMap<String,RoomTypeBean>()

    /**
     * The length prefix keeps different splits apart: uid "1" with rid "23" gives "1:123", while
     * uid "12" with rid "3" gives "2:123".
     */
    private fun cacheKey(uid: String?, rid: String?): String = "${uid?.length}:$uid$rid"
    fun getRoomType(uid: String?, rid: String?): Observable<HttpContentBean<RoomTypeBean>> {
        // Clearing the entry first means a lookup made while this request is pending returns null
        // rather than the old value.
        roomTypeCache.remove(cacheKey(uid, rid))
        val map = mutableMapOf<String, String>()
        map["padapi"] = "room-getRoomType.php"

        // A null or empty uid or rid is left out of the request entirely, instead of being sent as
        // an empty value.
        if (!TextUtils.isEmpty(uid)) {
            map["uid"] = uid!!
        }
        if (!TextUtils.isEmpty(rid)) {
            map["rid"] = rid!!
        }

        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(RoomTypeApi::class.java)
            .getRoomType(map)
    }


    /**
     * Returns null when nothing is stored for this uid and rid pair.
     */
    fun getRoomTypeFromCache(uid: String?, rid: String?):RoomTypeBean?{
        return  roomTypeCache.get(cacheKey(uid, rid))
    }

    /**
     * Overwrites any value already stored under the same key.
     */
    fun cacheRoomType(uid: String?, rid: String?,content: RoomTypeBean){
        roomTypeCache.put(cacheKey(uid, rid),content)
    }


}
