/*
 * Builds connect, PK and blocklist commands for the shared TCP pipe, and one HTTP request that
 * fetches a connected user's info. Each TCP method wraps its arguments in a converter, sends it
 * through TcpPipeBus and subscribes on the IO scheduler. The HTTP method applies no scheduler, so
 * callers must add their own. No method keeps state, so they can be called in any order.
 */
package com.fv.live.connectseat.repository

import com.fv.live.connectseat.api.ConnectSequenceApi
import com.fv.live.connectseat.bean.ConnectUserInfoBean
import com.fv.live.connectseat.convert.ConnectOperationConverter
import com.fv.live.connectseat.convert.SendPeoplePkConverter
import com.fv.live.connectseat.convert.SendRoomAddBadUserConverter
import com.fv.live.connectseat.convert.SendTeamPkConverter
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.socketcore.TcpResponse
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class ConnectSequenceRepository : BaseRepository() {

    /**
     * operation is sent as the command type t. type defaults to an empty string.
     */
    fun connectOperationConverter(uid: String?, operation: String,type:String = ""): Observable<TcpResponse> {
        return TcpPipeBus.instance
            .sendTcpCmd(ConnectOperationConverter(tuid = uid, operation = operation,type = type))
            .subscribeOn(Schedulers.io())
    }

    /**
     * This overload also sends isPK and random. Neither has a default, so a call passing only uid,
     * operation and type resolves to the overload above.
     */
    fun connectOperationConverter(uid: String?, operation: String,type:String = "",isPK:Int,random:Int): Observable<TcpResponse> {
        return TcpPipeBus.instance
            .sendTcpCmd(ConnectOperationConverter(tuid = uid, operation = operation,type = type,ispk = isPK,random = random))
            .subscribeOn(Schedulers.io())
    }

    /**
     * Sends the same command shape as the first overload. Only the operation string the caller
     * passes sets it apart.
     */
    fun getConnectRecentInfos(uid: String?, operation: String,type:String = ""): Observable<TcpResponse> {
        return TcpPipeBus.instance
            .sendTcpCmd(ConnectOperationConverter(tuid = uid, operation = operation,type = type))
            .subscribeOn(Schedulers.io())
    }

    fun getConnectUserInfo(rid: String?):Observable<HttpContentBean<ConnectUserInfoBean>>{
        // If rid is null the map stays empty, so neither rid nor padapi goes to the server.
        val map:HashMap<String,String> = HashMap()
        rid?.let {
            map["rid"] = it
            map["padapi"] = "room-video-call-getUserInfo.php"
        }
        return HFNetWorkManager.instance.rxJsonRetrofit
            .create(ConnectSequenceApi::class.java)
            .getConnectUserInfo(map)

    }

    /**
     * Sends the uid wrapped in a SendRoomAddBadUserConverter.
     */
    fun sendRoomAddBadUserConverter(uid: String?): Observable<TcpResponse> {
        return TcpPipeBus.instance
            .sendTcpCmd(SendRoomAddBadUserConverter(uid = uid))
            .subscribeOn(Schedulers.io())
    }


    /**
     * Arguments are passed to SendPeoplePkConverter by position, so their order must match its
     * constructor. isGemstone is an empty string unless the caller gives one.
     */
    fun startPeoplePkConverter(operation:String,isAgain:String,isGemstone:String = "",): Observable<TcpResponse> {
        return TcpPipeBus.instance
            .sendTcpCmd(SendPeoplePkConverter(operation, isAgain, isGemstone))
            .subscribeOn(Schedulers.io())
    }



    /**
     * ltm, red, blue and isAgain go to SendTeamPkConverter by position, in this order.
     */
    fun startTeamPkConverter(ltm:String,red:String,blue:String,isAgain:String,): Observable<TcpResponse> {
        return TcpPipeBus.instance
            .sendTcpCmd(SendTeamPkConverter(ltm, red, blue, isAgain))
            .subscribeOn(Schedulers.io())
    }
}
