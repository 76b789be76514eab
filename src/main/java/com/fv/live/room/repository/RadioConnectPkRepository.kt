/*
 * Sends every cross-room PK action for a voice room as a suspend call to one server script,
 * voice-game-spanRoomPk.php, where the act value selects the operation. Each method builds a new
 * HashMap, adds the login ticket and uid, and awaits a RoomInfoApi method on the coroutine
 * Retrofit instance, returning its nullable HttpContentBean. Four API methods are used:
 * radioUserPkHandle for plain string results, radioPKInit for start-up state, radioPKSetTime for
 * durations and recentPkRooms for room lists. The class holds no state and does not enforce any
 * order between invite, accept, refuse, again and end.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.RoomInfoApi
import com.fv.live.room.bean.RadioConnectPkUserBean
import com.fv.live.room.bean.RadioPkInitResultBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

class RadioConnectPkRepository : BaseRepository() {


    /**
     * ruid is sent under the rid key and tuid as tuid. ltm is passed through as text under the
     * same key that radioPKSetTime uses.
     */
    suspend fun inviteRadioUserPk(ruid: String, tuid: String, ltm: String): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        map["act"] = "invite"
        map["rid"] = ruid
        map["tuid"] = tuid
        map["ltm"] = ltm
        map["padapi"] = "voice-game-spanRoomPk.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(RoomInfoApi::class.java)
            .radioUserPkHandle(map)
    }


    /**
     * Shares act "accept" with refuseRadioUserPk; only the type value differs, and here it is
     * "agree".
     */
    suspend fun acceptRadioUserPk(ruid: String, tuid: String): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        map["act"] = "accept"
        map["type"] = "agree"
        map["rid"] = ruid
        map["tuid"] = tuid
        map["padapi"] = "voice-game-spanRoomPk.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(RoomInfoApi::class.java)
            .radioUserPkHandle(map)
    }

    /**
     * Unlike the other two-party calls, no tuid is sent; the single argument goes out under the
     * rid key.
     */
    suspend fun againRadioUserPk(tuid: String): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        map["act"] = "again"
        map["rid"] = tuid
        map["padapi"] = "voice-game-spanRoomPk.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(RoomInfoApi::class.java)
            .radioUserPkHandle(map)
    }

    /**
     * Uses the same act as acceptRadioUserPk but with type "refuse", so changing this type value
     * would turn a refusal into an acceptance.
     */
    suspend fun refuseRadioUserPk(ruid: String, tuid: String): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        map["act"] = "accept"
        map["type"] = "refuse"
        map["rid"] = ruid
        map["tuid"] = tuid
        map["padapi"] = "voice-game-spanRoomPk.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(RoomInfoApi::class.java)
            .radioUserPkHandle(map)
    }

    /**
     * Ends the PK by room alone; no target uid is sent.
     */
    suspend fun endRadioPk(ruid: String): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        map["act"] = "end"
        map["rid"] = ruid
        map["padapi"] = "voice-game-spanRoomPk.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(RoomInfoApi::class.java)
            .radioUserPkHandle(map)
    }

    /**
     * This is the only call here that decodes a RadioPkInitResultBean, and it does so through its
     * own radioPKInit API method.
     */
    suspend fun radioPKInit(ruid: String): HttpContentBean<RadioPkInitResultBean>? {
        val map = HashMap<String, String>()
        map["act"] = "init"
        map["rid"] = ruid
        map["padapi"] = "voice-game-spanRoomPk.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(RoomInfoApi::class.java)
            .radioPKInit(map)
    }

    /**
     * 广播间内设置pk时长
     */
    suspend fun radioPKSetTime(ruid: String, ltm: String): HttpContentBean<String>? {
        // ltm is sent as text, and this method does not check its range or format.
        val map = HashMap<String, String>()
        map["act"] = "setPkTime"
        map["rid"] = ruid
        map["ltm"] = ltm
        map["padapi"] = "voice-game-spanRoomPk.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(RoomInfoApi::class.java)
            .radioPKSetTime(map)
    }

    /**
     * 获取最近PK的房间
     */
    suspend fun recentPkRooms(ruid: String): HttpContentBean<List<RadioConnectPkUserBean>>? {
        // Returns a list that may be empty; callers must handle both a null wrapper and an empty
        // list.
        val map = HashMap<String, String>()
        map["act"] = "record"
        map["rid"] = ruid
        map["padapi"] = "voice-game-spanRoomPk.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(RoomInfoApi::class.java)
            .recentPkRooms(map)
    }

    /**
     * 搜索PK的房间
     */
    suspend fun searchPkRooms(rid: String): HttpContentBean<List<RadioConnectPkUserBean>>? {
        // Uses the same recentPkRooms API method and list type as recentPkRooms, so both share one
        // response shape. Only act "search" and the rid being searched for differ.
        val map = HashMap<String, String>()
        map["act"] = "search"
        map["rid"] = rid
        map["padapi"] = "voice-game-spanRoomPk.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(RoomInfoApi::class.java)
            .recentPkRooms(map)
    }

    /**
     * 订阅房间
     */
    suspend fun subscribePkRoom(ruid: String, tuid: String): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        // subscribePkRoom and unSubscribePkRoom differ only in act; both send rid and tuid.
        map["act"] = "subscribe"
        map["rid"] = ruid
        map["tuid"] = tuid
        map["padapi"] = "voice-game-spanRoomPk.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(RoomInfoApi::class.java)
            .radioUserPkHandle(map)
    }

    /**
     * 取消订阅房间
     */
    suspend fun unSubscribePkRoom(ruid: String, tuid: String): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        map["act"] = "unsubscribe"
        map["rid"] = ruid
        map["tuid"] = tuid
        map["padapi"] = "voice-game-spanRoomPk.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(RoomInfoApi::class.java)
            .radioUserPkHandle(map)
    }

}
