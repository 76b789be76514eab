/*
 * Declares the room game endpoints as suspending calls on one index.php path, so the map contents
 * (plus padapi for the two POSTs) are what choose the server operation. The sudV2 group reuses the
 * bean types of the older config, code and start calls. As a result, a change to
 * SDKMineGameConfig, SDKMiniGameBean or RoomGameStartBean affects both groups.
 */
package com.fv.live.room.api

import com.fv.live.room.bean.SudV2GameListContent
import com.hf.baselib.bean.RoomGameStartBean
import com.hf.baselib.bean.SDKMineGameConfig
import com.hf.baselib.bean.SDKMiniGameBean
import com.hf.baselib.bean.WatchRoomGameUrlBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface RoomGameApi {
    @GET("/coop/mobile/index.php")
    suspend fun getWatchUrl(@QueryMap map:Map<String, String>?):HttpContentBean<WatchRoomGameUrlBean>

    @GET("/coop/mobile/index.php")
    suspend fun gameStartOrEnd(@QueryMap map:Map<String, String>?):HttpContentBean<String>

    /**
     * padapi goes in the query string and the map becomes the url-encoded body. A null padapi is
     * skipped rather than sent as a value.
     */
    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun getPlayUrl(@Query("padapi") padapi: String?,@FieldMap map:Map<String, String>?):HttpContentBean<RoomGameStartBean>

    @GET("/coop/mobile/index.php")
    suspend fun getMiniGameConfig(@QueryMap map:Map<String, String>?):HttpContentBean<SDKMineGameConfig>

    /**
     * Same padapi and body split as getPlayUrl, but the result is a plain string.
     */
    @FormUrlEncoded
    @POST("/coop/mobile/index.php")
    suspend fun restoreGame(@Query("padapi") padapi: String?,@FieldMap map:Map<String, String>?):HttpContentBean<String>

    @GET("/coop/mobile/index.php")
    suspend fun miniGameGetCode(@QueryMap map:Map<String, String>?):HttpContentBean<SDKMiniGameBean>

    @GET("/coop/mobile/index.php")
    suspend fun acceptInvite(@QueryMap map:Map<String, String>?):HttpContentBean<String>

    /**
     * acceptInvite and refuseInvite share the path, signature and result type, so only the
     * caller's map distinguishes them at the server.
     */
    @GET("/coop/mobile/index.php")
    suspend fun refuseInvite(@QueryMap map:Map<String, String>?):HttpContentBean<String>
    //获取sudv2游戏配置
    @GET("/coop/mobile/index.php")
    suspend fun sudV2GetConfig(@QueryMap map:Map<String, String>?):HttpContentBean<SDKMineGameConfig>
    /**
     * Parses the same SDKMiniGameBean as miniGameGetCode, just as sudV2GetConfig parses the same
     * SDKMineGameConfig as getMiniGameConfig.
     */
    @GET("/coop/mobile/index.php")
    suspend fun sudV2GetCode(@QueryMap map:Map<String, String>?):HttpContentBean<SDKMiniGameBean>
    @GET("/coop/mobile/index.php")
    suspend fun sudV2List(@QueryMap map:Map<String, String>?):HttpContentBean<SudV2GameListContent>
    /**
     * Sent as a GET, yet it returns the RoomGameStartBean that getPlayUrl fetches through a form
     * POST.
     */
    @GET("/coop/mobile/index.php")
    suspend fun sudV2Open(@QueryMap map:Map<String, String>?):HttpContentBean<RoomGameStartBean>
    @GET("/coop/mobile/index.php")
    suspend fun sudV2Action(@QueryMap map:Map<String, String>?):HttpContentBean<String>
}
