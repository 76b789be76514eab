/*
 * Declares profile requests: avatar, alias, mood and user-info edits, plus lookups of a random
 * alias, the user and the default-avatar state. Most target /coop/mobile/index.php with every
 * parameter in the query string, even the edits sent as GET. editAvatar and isDefaultAvatar use
 * their own paths.
 */
package com.hf.usercenter.api

import com.hf.baselib.bean.UserBean
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.usercenter.bean.DefaultAvatarBean
import com.hf.usercenter.bean.RandAliasBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface MineInfoApi {

    /**
     * The leading slash makes Retrofit resolve this path from the host root and drop any path part
     * of the base URL. The same holds for every path in this interface.
     */
    @GET("/api/user/profile/editAvatar")
    suspend fun editAvatar(@QueryMap map: Map<String, String>): HttpContentBean<String>

    @GET("/coop/mobile/index.php")
    suspend fun editAlias(@QueryMap map: Map<String, String>): HttpContentBean<String>

    @GET("/coop/mobile/index.php")
    suspend fun getRandAlias(@QueryMap map: Map<String, String>): HttpContentBean<RandAliasBean>

    @GET("/coop/mobile/index.php")
    suspend fun userInfo(@QueryMap map: Map<String, String>): HttpContentBean<UserBean>

    @GET("/coop/mobile/index.php")
    suspend fun editUserInfo(@QueryMap map: Map<String, String>): HttpContentBean<String>

    @GET("/coop/mobile/index.php")
    suspend fun editMood(@QueryMap map: Map<String, String>): HttpContentBean<String>

    @GET("/user/profile/isDefaultAvatar.php")
    suspend fun isDefaultAvatar(@QueryMap map: Map<String, String>): HttpContentBean<DefaultAvatarBean>

    @POST("/coop/mobile/index.php")
    suspend fun updateDefaultAvatar(@QueryMap map: Map<String, String>): HttpContentBean<String>

    @POST("/coop/mobile/index.php")
    suspend fun uploadAvatar(
        @Body file: RequestBody,
        @QueryMap map: Map<String, String>
    ): HttpContentBean<String>
}
