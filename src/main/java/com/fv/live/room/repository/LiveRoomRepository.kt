/*
 * Sends room actions over two transports: a public chat command pushed through the TCP pipe bus,
 * and three RxJava Retrofit requests. Only the TCP command sets a scheduler here; the HTTP
 * observables are returned as built, so the subscriber decides their threads. None of these maps
 * include the login uid or ticket.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.RoomInfoApi
import com.fv.live.room.bean.PublicChatConverter
import com.hf.baselib.bean.PreLiveBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.socketcore.TcpResponse
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class LiveRoomRepository : BaseRepository() {

    fun sendRoomPublicChat(v: Int, operation: String = ""): Observable<TcpResponse> {
        // The PublicChatConverter wraps v and operation; operation is an empty string when the
        // caller omits it.
        return TcpPipeBus.getInstance().sendTcpCmd(PublicChatConverter(v, operation))
            .subscribeOn(Schedulers.io())
    }

    fun fistFlyFloat(fistId: String, ruid: String): Observable<HttpContentBean<String>> {
        val map: MutableMap<String, String> = hashMapOf()
        map["id"] = fistId
        map["rid"] = ruid
        return HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(RoomInfoApi::class.java)
            .fistFlyFloat(map)
    }

    fun getPreLive(from: String): Observable<HttpContentBean<PreLiveBean>> {
        val map: MutableMap<String, String> = hashMapOf()
        map["from"] = from
        map["padapi"] = "room-getPreLive.php"
        return HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(RoomInfoApi::class.java)
            .getPreLive(map)
    }

    fun getMsgRoomInSys(content: String): Observable<String> {
        val map: MutableMap<String, String> = hashMapOf()
        map["t"] = content
        // Uses the string Retrofit client, so the reply comes back as a raw String rather than an
        // HttpContentBean.
        return HFNetWorkManager.getInstance().rxStringnRetrofit
            .create(RoomInfoApi::class.java)
            .msgRoomUserSys(map)
    }

}
