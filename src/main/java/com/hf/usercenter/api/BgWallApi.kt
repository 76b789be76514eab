/*
 * Declares background-wall requests as Retrofit suspend calls. Listing and raw picture upload use
 * the shared /coop/mobile/index.php path, while adding, deleting and reordering pictures send form
 * fields to their own /api/user/bgWall paths.
 */
package com.hf.usercenter.api

import com.hf.baselib.net.bean.HttpContentBean
import com.hf.usercenter.bean.BgWallAddPicBean
import com.hf.usercenter.bean.BgWallBeanList
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface BgWallApi {

    @GET("/coop/mobile/index.php")
    suspend fun bgWallList(@QueryMap map: Map<String, String>): HttpContentBean<List<BgWallBeanList>>

    /**
     * Only this result is nullable, so callers must handle null as well as the wrapper.
     */
    @FormUrlEncoded
    @POST("/api/user/bgWall/addPic")
    suspend fun uploadBgWallPic(@FieldMap map: Map<String, String>): HttpContentBean<BgWallAddPicBean>?


    @FormUrlEncoded
    @POST("/api/user/bgWall/delPic")
    suspend fun delBgWallPic(@FieldMap map: Map<String, String>): HttpContentBean<String>


    @FormUrlEncoded
    @POST("/api/user/bgWall/sortPos")
    suspend fun bgWallSortPos(@FieldMap map: Map<String, String>): HttpContentBean<String>


    /**
     * The RequestBody is sent unchanged, so the caller sets its content type; the map entries go
     * in the URL query.
     */
    @POST("/coop/mobile/index.php")
    suspend fun uploadPic(
        @Body file: RequestBody,
        @QueryMap map: Map<String, String>
    ): HttpContentBean<String>

}
