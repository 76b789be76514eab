/*
 * Builds the form parameters for closing a live room and returns the HTTP call as an observable,
 * with no scheduler applied.
 */
package com.fv.live.connectseat.repository

import com.fv.live.connectseat.api.ConnectControlApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class RoomLiveControlRepository : BaseRepository() {

    fun offLive(uid:String,mIsTransfer:Boolean):Observable<HttpContentBean<String>>{
        val map:HashMap<String,String> = HashMap()
        map["uid"] = uid
        // The boolean is encoded as "1" or "0". The fixed act and padapi values go with every
        // call.
        map["isTransfer"] = if(mIsTransfer)"1" else "0"
        map["act"] = "d"
        map["padapi"] = "room-liveVideoAct.php"
        return HFNetWorkManager.instance.rxJsonRetrofit.create(ConnectControlApi::class.java)
            .closeLive(map)
    }

}
