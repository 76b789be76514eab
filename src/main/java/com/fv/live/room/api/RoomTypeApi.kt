/*
 * Fetches a RoomTypeBean as a cold Observable.
 */
package com.fv.live.room.api

import com.fv.live.room.bean.RoomTypeBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface RoomTypeApi {

    /**
     * Without a leading slash, Retrofit resolves index.php against the base URL's own path rather
     * than the host root used by the /coop/mobile paths elsewhere.
     */
    @GET("index.php")
    fun getRoomType(@QueryMap map: Map<String, String>): Observable<HttpContentBean<RoomTypeBean>>
}
