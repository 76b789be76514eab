/*
 * Declares a parameterless suspend GET for the current user's sect info.
 */
package com.fv.live.home.request

import com.fv.live.home.bean.MySectInfoBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET

interface MySectInfoApi{
    @GET("/api/sect/selfInfo")
    suspend fun getMySectInfo():HttpContentBean<MySectInfoBean>
}
