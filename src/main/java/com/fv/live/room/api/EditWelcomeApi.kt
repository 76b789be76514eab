/*
 * Declares a GET that sends welcome-message fields as query parameters and returns a wrapped
 * string.
 */
package com.fv.live.room.api

import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface EditWelcomeApi {
    @GET("/api/room/add_welcome_msg")
    fun saveWelcome(@QueryMap map: Map<String, String>): Observable<HttpContentBean<String>>
}
