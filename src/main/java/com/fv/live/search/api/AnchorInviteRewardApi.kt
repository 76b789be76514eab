package com.fv.live.search.api

import com.fv.live.search.bean.AnchorInviteBindBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface AnchorInviteRewardApi{

        /**
         * padapi goes in the URL query, and params are sent form-encoded in the POST body.
         */
        @FormUrlEncoded
        @POST("/coop/mobile/index.php")
        suspend fun bind(
            @Query("padapi") padapi: String,
            @FieldMap params: Map<String, String>
        ): HttpContentBean<AnchorInviteBindBean>
    }
