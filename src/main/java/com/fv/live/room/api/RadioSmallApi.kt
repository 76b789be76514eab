/*
 * Declares two suspending form POSTs to the same path. Each one puts padapi in the query string
 * and the map in the url-encoded body, so the caller supplies padapi apart from the map.
 */
package com.fv.live.room.api

import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface RadioSmallApi {

	/**
	 * For suspend calls that return a body, Retrofit throws HttpException on a non-2xx status, so
	 * callers must catch it.
	 */
	@POST("/coop/mobile/index.php")
	@FormUrlEncoded
	suspend fun checkRadioSmallWindowState(@Query("padapi") padapi: String, @FieldMap map: Map<String, String>): HttpContentBean<String>?

	@POST("/coop/mobile/index.php")
	@FormUrlEncoded
	suspend fun closeView(@Query("padapi") padapi: String, @FieldMap map: Map<String, String>): HttpContentBean<String>?
}
