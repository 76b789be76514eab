/*
 * Sends in-room game requests through `RoomGameApi`, with every call going through the `gameApi`
 * getter. One group of calls targets `interaction-sud-game.php` and assembles its maps inline with
 * `loginuid` and `encpass`. The SudV2 group starts from `buildSudV2Params` and adds `rid`, `ruid`
 * or `type` afterwards. Invite accept and refuse merge caller-supplied params over their base map.
 * Every request function suspends, and no state is kept between calls.
 */
package com.fv.live.room.repository

import android.text.TextUtils
import com.fv.live.room.api.RoomGameApi
import com.fv.live.room.bean.SudV2GameListContent
import com.hf.baselib.bean.RoomGameStartBean
import com.hf.baselib.bean.SDKMineGameConfig
import com.hf.baselib.bean.SDKMiniGameBean
import com.hf.baselib.bean.WatchRoomGameUrlBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

class RoomGameRepository : BaseRepository() {

    // A new api instance is created on every access
    val gameApi: RoomGameApi
        get() = HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(RoomGameApi::class.java)

    /**
     * `act` passes straight through to `sudV2Action`, the same API method used by restore and
     * join.
     */
    suspend fun changeSudV2GameState(
        gid: String?,
        id: String?,
        roundId: String?,
        act: String
    ): HttpContentBean<String> {
        return gameApi.sudV2Action(buildSudV2Params(gid, act, id, roundId))
    }

    /**
     * The older config call sends only `gid`, `act` and `padapi`, with no session fields.
     */
    suspend fun getMiniGameConfig(gid: String?): HttpContentBean<SDKMineGameConfig> {
        val map = HashMap<String, String>()
        map["gid"] = gid ?: ""
        map["act"] = "get_config"
        map["padapi"] = "interaction-sud-game.php"
        return gameApi.getMiniGameConfig(map)
    }

    /**
     * Uses the same `get_config` action as `getMiniGameConfig`, but on the V2 base map, so session
     * and round fields are included. Omitted `id` and `roundId` go out as empty strings.
     */
    suspend fun getSudV2Config(
        gid: String?,
        id: String? = null,
        roundId: String? = null
    ): HttpContentBean<SDKMineGameConfig> {
        return gameApi.sudV2GetConfig(buildSudV2Params(gid, "get_config", id, roundId))
    }

    suspend fun getSudV2GameList(
        gid: String?,
        ruid: String?,
        id: String? = null,
        roundId: String? = null
    ): HttpContentBean<SudV2GameListContent> {
        // The base map has no `ruid` key, so adding it here overwrites nothing.
        val map = buildSudV2Params(gid, "list", id, roundId)
        map["ruid"] = ruid ?: ""
        return gameApi.sudV2List(map)
    }

    /**
     * The caller picks the endpoint through `padapi`, and null becomes an empty string. Watchers
     * (`isPlayer` false) add `type=watch`, while players send no `type` key at all.
     */
    suspend fun miniGameGetCode(gid: String?, padapi: String?,isPlayer: Boolean): HttpContentBean<SDKMiniGameBean> {
        val map = HashMap<String, String>()
        map["loginuid"] = UserInfoUtils.getLoginUid()
        map["encpass"] = UserInfoUtils.getTicket()
        map["gid"] = gid ?: ""
        map["act"] = "get_code"
        if (!isPlayer) {
            map["type"] = "watch"
        }
        map["padapi"] = padapi ?: ""
        return gameApi.miniGameGetCode(map)
    }

    /**
     * Both the action and the endpoint come from the caller, and a null `id` is sent empty.
     */
    suspend fun gameStartOrEnd(id: String?, act: String, padapi: String?): HttpContentBean<String> {
        val map = HashMap<String, String>()
        map["loginuid"] = UserInfoUtils.getLoginUid()
        map["encpass"] = UserInfoUtils.getTicket()
        map["id"] = id ?: ""
        map["act"] = act
        map["padapi"] = padapi ?: ""
        return gameApi.gameStartOrEnd(map)
    }

    suspend fun openSudV2Game(
        gid: String?,
        roomUid: String?,
        id: String? = null,
        roundId: String? = null
    ): HttpContentBean<RoomGameStartBean> {
        // The room uid goes under `rid`, added after the V2 base map.
        val map = buildSudV2Params(gid, "open", id, roundId)
        map["rid"] = roomUid ?: ""
        return gameApi.sudV2Open(map)
    }

    suspend fun restoreSudV2Game(
        gid: String?,
        roomUid: String?,
        id: String? = null,
        roundId: String? = null
    ): HttpContentBean<String> {
        val map = buildSudV2Params(gid, "restore", id, roundId)
        map["rid"] = roomUid ?: ""
        // Restore marks the caller as a player. Join, below, sends no `type`.
        map["type"] = "player"
        return gameApi.sudV2Action(map)
    }

    suspend fun joinSudV2Game(
        gid: String?,
        roomUid: String?,
        id: String? = null,
        roundId: String? = null
    ): HttpContentBean<String> {
        val map = buildSudV2Params(gid, "join", id, roundId)
        map["rid"] = roomUid ?: ""
        return gameApi.sudV2Action(map)
    }

    /**
     * The endpoint is passed as a path argument rather than a `padapi` entry.
     */
    suspend fun getPlayUrl(rid: String?): HttpContentBean<RoomGameStartBean> {
        val map = HashMap<String, String>()
        map["loginuid"] = UserInfoUtils.getLoginUid()
        map["encpass"] = UserInfoUtils.getTicket()
        map["rid"] = rid ?: ""
        map["act"] = "playUrl"
        return gameApi.getPlayUrl("interaction-sud-game.php", map)
    }

    suspend fun restoreGame(rid: String?): HttpContentBean<String> {
        val map = HashMap<String, String>()
        map["loginuid"] = UserInfoUtils.getLoginUid()
        map["encpass"] = UserInfoUtils.getTicket()
        map["rid"] = rid ?: ""
        map["act"] = "restore"
        map["type"] = "player"
        return gameApi.restoreGame("interaction-sud-game.php", map)
    }

    /**
     * Needs only the uid, with no ticket or login uid.
     */
    suspend fun getWatchUrl(uid: String?): HttpContentBean<WatchRoomGameUrlBean> {
        val map = HashMap<String, String>()
        map["uid"] = uid ?: ""
        map["act"] = "watchUrl"
        map["padapi"] = "interaction-sud-game.php"
        return gameApi.getWatchUrl(map)
    }

    suspend fun getSudV2Code(
        gid: String?,
        isPlayer: Boolean,
        id: String? = null,
        roundId: String? = null
    ): HttpContentBean<SDKMiniGameBean> {
        // Applies the same watcher rule as `miniGameGetCode`, but on the V2 base map.
        val map = buildSudV2Params(gid, "get_code", id, roundId)
        if (!isPlayer) {
            map["type"] = "watch"
        }
        return gameApi.sudV2GetCode(map)
    }

    suspend fun acceptInvite(
        rid: String?,
        tuid: String?,
        params: HashMap<String, String?>?
    ): HttpContentBean<String> {
        val map = HashMap<String, String>()
        map["loginuid"] = UserInfoUtils.getLoginUid()
        map["encpass"] = UserInfoUtils.getTicket()
        map["tuid"] = tuid ?: ""
        map["rid"] = rid ?: ""
        // Both `rid` and `ruid` carry the `rid` argument.
        map["ruid"] = rid ?: ""
        
        // Entries whose key or value is null or empty are skipped. The rest are written after the
        // base fields, so they replace them. For example, params `{"tuid":"7","x":""}` sets `tuid`
        // to "7" and drops `x`.
        if (params != null) {
            for (entry in params.entries) {
                val key = entry.key
                val value = entry.value
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    map[key ?: ""] = value ?: ""
                }
            }
        }
        
        return gameApi.acceptInvite(map)
    }

    /**
     * 拒绝房间内游戏邀请
     */
    suspend fun refuseInvite(
        rid: String?,
        tuid: String?,
        params: HashMap<String, String?>?
    ): HttpContentBean<String> {
        val map = HashMap<String, String>()
        map["loginuid"] = UserInfoUtils.getLoginUid()
        map["encpass"] = UserInfoUtils.getTicket()
        map["tuid"] = tuid ?: ""
        map["rid"] = rid ?: ""
        map["ruid"] = rid ?: ""

        // Uses the same merge as `acceptInvite`, so caller params override the base fields.
        if (params != null) {
            for (entry in params.entries) {
                val key = entry.key
                val value = entry.value
                if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                    map[key ?: ""] = value ?: ""
                }
            }
        }

        return gameApi.refuseInvite(map)
    }
    /**
     * Returns a mutable `HashMap` so callers can add keys afterwards. Ticket and login uid are
     * read at call time, and null ids become empty strings.
     */
    fun buildSudV2Params(
        gid: String?,
        act: String,
        id: String?,
        roundId: String?
    ): HashMap<String, String> {
        return hashMapOf(
            "padapi" to "interaction-sud-v2.php",
            "gid" to (gid ?: ""),
            "act" to act,
            "id" to (id ?: ""),
            "round_id" to (roundId ?: ""),
            "encpass" to UserInfoUtils.getTicket(),
            "logiuid" to UserInfoUtils.getLoginUid(),
            "project" to "fvlive",
            "isNewDuoDuo" to "1"
        )
    }

    companion object
}
