/*
 * Retrofit service that downloads a picture from a full URL given on each call. @Url replaces the
 * base URL, and the raw ResponseBody is returned for the caller to read.
 */
package com.fv.live.room.api;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface HoldHandApi {
    @GET
    Observable<ResponseBody> downloadPicFromNet(@Url String url);
}
