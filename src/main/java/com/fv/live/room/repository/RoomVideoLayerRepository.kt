package com.fv.live.room.repository

import com.fv.live.room.api.RioLiveApi
import com.fv.live.room.api.RoomSlideInfoApi
import com.fv.live.room.bean.RoomTypeBean
import com.fv.live.room.consts.V6RioConfig
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Requests of the room video layer: the RIO pull address of an anchor and the room type.
 */
class RoomVideoLayerRepository : BaseRepository() {

    /**
     * The RIO answer for the anchor uid, a text holding <watchip>...</watchip>. Delivered on the
     * main thread.
     */
    fun getRioAddress(uid: String): Observable<String> {
        val url = V6RioConfig.getRioAddress() + "?s=$uid"
        return HFNetWorkManager.getInstance().rxStringnRetrofit
            .create(RioLiveApi::class.java)
            .getRioAddress(url).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun getRoomTypeInfo(uid: String, rid: String): Observable<HttpContentBean<RoomTypeBean>> {
        val map = mutableMapOf<String, String>()
        map["uid"] = uid
        map["rid"] = rid
        map["padapi"] = "room-getRoomType.php"
        return HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(RoomSlideInfoApi::class.java)
            .getRoomTypeInfo(map)
    }
}
