/*
 * Fetches a raw string from whatever address the caller passes; a relative address resolves
 * against the base URL.
 */
package com.fv.live.room.api

import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.Url

interface RioLiveApi {

    @GET
    fun getRioAddress(@Url url: String): Observable<String>
}
