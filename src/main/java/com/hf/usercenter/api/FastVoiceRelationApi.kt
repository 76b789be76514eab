/*
 * Declares the fast-voice relation requests, all against the single /coop/mobile/index.php path,
 * so each call differs only by its HTTP method and the entries in its params map. Reads (config,
 * wall, relation and invite details, pending invites) are GETs. State changes (unlocking a slot,
 * applying for, cancelling or forcing a release, accepting or rejecting an invite) are POSTs that
 * carry everything in the query string. Each response is decoded into its own bean inside the
 * shared HttpContentBean wrapper.
 */
package com.hf.usercenter.api

import com.hf.baselib.net.bean.HttpContentBean
import com.hf.usercenter.bean.FastVoiceAcceptInviteBean
import com.hf.usercenter.bean.FastVoiceInviteDetailBean
import com.hf.usercenter.bean.FastVoiceInviteListBean
import com.hf.usercenter.bean.FastVoiceOperationResultBean
import com.hf.usercenter.bean.FastVoiceRelationConfigBean
import com.hf.usercenter.bean.FastVoiceRelationDetailBean
import com.hf.usercenter.bean.FastVoiceRelationWallBean
import com.hf.usercenter.bean.FastVoiceReleaseDueBean
import com.hf.usercenter.bean.FastVoiceUnlockSlotBean
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface FastVoiceRelationApi {
    @GET("/coop/mobile/index.php")
    suspend fun getConfig(@QueryMap params: Map<String, String>): HttpContentBean<FastVoiceRelationConfigBean>

    @GET("/coop/mobile/index.php")
    suspend fun getWall(@QueryMap params: Map<String, String>): HttpContentBean<FastVoiceRelationWallBean>

    /**
     * No body parameter is declared, so Retrofit sends this and the other POSTs here with an empty
     * body, and the server sees only the URL query.
     */
    @POST("/coop/mobile/index.php")
    suspend fun unlockSlot(@QueryMap params: Map<String, String>): HttpContentBean<FastVoiceUnlockSlotBean>

    @GET("/coop/mobile/index.php")
    suspend fun getRelationDetail(@QueryMap params: Map<String, String>): HttpContentBean<FastVoiceRelationDetailBean>

    @GET("/coop/mobile/index.php")
    suspend fun getPendingInvite(@QueryMap params: Map<String, String>): HttpContentBean<FastVoiceInviteListBean>

    @GET("/coop/mobile/index.php")
    suspend fun getInviteDetail(@QueryMap params: Map<String, String>): HttpContentBean<FastVoiceInviteDetailBean>

    @POST("/coop/mobile/index.php")
    suspend fun applyRelease(@QueryMap params: Map<String, String>): HttpContentBean<FastVoiceReleaseDueBean>

    /**
     * cancelRelease, forceRelease and rejectInvite all decode into FastVoiceOperationResultBean.
     */
    @POST("/coop/mobile/index.php")
    suspend fun cancelRelease(@QueryMap params: Map<String, String>): HttpContentBean<FastVoiceOperationResultBean>

    @POST("/coop/mobile/index.php")
    suspend fun forceRelease(@QueryMap params: Map<String, String>): HttpContentBean<FastVoiceOperationResultBean>

    @POST("/coop/mobile/index.php")
    suspend fun acceptInvite(@QueryMap params: Map<String, String>): HttpContentBean<FastVoiceAcceptInviteBean>

    @POST("/coop/mobile/index.php")
    suspend fun rejectInvite(@QueryMap params: Map<String, String>): HttpContentBean<FastVoiceOperationResultBean>
}
