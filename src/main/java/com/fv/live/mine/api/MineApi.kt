/*
 * Coroutine Retrofit endpoints for the mine tab: user info, banner, sign-in task, login refresh
 * and live data. Every method suspends and returns its HttpContentBean directly. Callers must
 * therefore run inside a coroutine and handle thrown failures themselves.
 */
package com.fv.live.mine.api

import com.fv.live.mine.bean.LiveDataBean
import com.fv.live.mine.bean.LiveDataRewardBean
import com.fv.live.mine.bean.MineActivityBannerBean
import com.fv.live.mine.bean.MineTaskSignBean
import com.fv.live.mine.bean.MineUserBean
import com.hf.baselib.bean.UserBean
import com.hf.baselib.net.bean.HttpContentBean
import retrofit2.http.GET
import retrofit2.http.QueryMap

/**
 * @function:我的
 */
interface MineApi {
    /**
     * Every endpoint here hits the same path, so the query map alone selects which operation the
     * server runs.
     */
    @GET("/coop/mobile/index.php")
    suspend fun getUserInfo(@QueryMap params:MutableMap<String,String>):HttpContentBean<MineUserBean>
    /*获取tab顶部广告*/
    @GET("/coop/mobile/index.php")
    suspend fun getActivityBanner(@QueryMap params:MutableMap<String, String>):HttpContentBean<MutableList<MineActivityBannerBean>>

    @GET("/coop/mobile/index.php")
    suspend fun getTaskSign(@QueryMap params:MutableMap<String, String>):HttpContentBean<MineTaskSignBean>

    /**
     * Replies with the same MineTaskSignBean type as getTaskSign and setTaskSignNotice.
     */
    @GET("/coop/mobile/index.php")
    suspend fun setTaskSign(@QueryMap params:MutableMap<String, String>):HttpContentBean<MineTaskSignBean>

    @GET("/coop/mobile/index.php")
    suspend fun setTaskSignNotice(@QueryMap params:MutableMap<String, String>):HttpContentBean<MineTaskSignBean>
    /**
     * Yields the shared UserBean type rather than MineUserBean, unlike getUserInfo.
     */
    @GET("/coop/mobile/index.php")
    suspend fun refreshLoginUserInfo(@QueryMap params:MutableMap<String, String>):HttpContentBean<UserBean>
    /*开播数据*/
    @GET("/coop/mobile/index.php")
    suspend fun getlivedata(@QueryMap params:MutableMap<String, String>):HttpContentBean<LiveDataBean>
    /*开播奖励*/
    @GET("/coop/mobile/index.php")
    suspend fun getlivedataReward(@QueryMap params:MutableMap<String, String>):HttpContentBean<LiveDataRewardBean>
}
