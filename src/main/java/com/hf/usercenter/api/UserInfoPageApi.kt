/*
 * Declares the user page's wallpaper, gift-and-badge wall, wallpaper deletion, relationship list
 * and dynamics requests. All are GETs on /coop/mobile/index.php whose map entries become the query
 * string, so the calls differ only by those entries.
 */
package com.hf.usercenter.api

import com.hf.baselib.bean.UserDynamicsBean
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.usercenter.bean.GiftWallDataContentBean
import com.hf.usercenter.bean.RelationshipListBean
import com.hf.usercenter.bean.UserWallpaperBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface UserInfoPageApi {
    @GET("/coop/mobile/index.php")
    suspend fun userHomeWallpaper(@QueryMap map: Map<String, String>): HttpContentBean<UserWallpaperBean>

    @GET("/coop/mobile/index.php")
    suspend fun getWallGiftAndHonorBadgeData(@QueryMap map: Map<String, String>): HttpContentBean<GiftWallDataContentBean>

    @GET("/coop/mobile/index.php")
    suspend fun deleteWallpaperId(@QueryMap map: Map<String, String>): HttpContentBean<String>

    @GET("/coop/mobile/index.php")
    suspend fun getRelationshipList(@QueryMap map: Map<String, String>): HttpContentBean<RelationshipListBean>

    /**
     * Same path, parameters and UserDynamicsBean result as UserInfoApi.userHomeDynamics.
     */
    @GET("/coop/mobile/index.php")
    suspend fun userHomeDynamics(@QueryMap map: Map<String, String>): HttpContentBean<UserDynamicsBean>
}
