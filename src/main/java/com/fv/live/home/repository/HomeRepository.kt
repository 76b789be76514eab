/*
 * Wraps the HomeInfoApi calls for the home screen: index data, a scroll feed keyed by a time
 * value, a top list and a paged live list. Each call creates the service from the shared coroutine
 * Retrofit instance and returns the wrapped response unchanged.
 */
package com.fv.live.home.repository

import com.fv.live.home.bean.HomeInfo
import com.fv.live.home.bean.HomeScrollInfo
import com.fv.live.home.bean.NewHomeInfo
import com.fv.live.home.bean.TopList
import com.fv.live.home.request.HomeInfoApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import java.util.HashMap

class HomeRepository : BaseRepository() {

    suspend fun getHomeInfo(): HttpContentBean<HomeInfo> {
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(HomeInfoApi::class.java).getHomeApi()
    }

    suspend fun getHomeScroll(tm:Long):HttpContentBean<HomeScrollInfo>{
        val params = HashMap<String, Long>()
        // tm stays a Long here, because getScrollInfo takes a Long-valued query map.
        params["tm"] = tm
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(HomeInfoApi::class.java).getScrollInfo(params)
    }

    suspend fun getTopList(): HttpContentBean<TopList> {
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(HomeInfoApi::class.java).getTop()
    }

    suspend fun getNewHomeInfo(page:Int,limit:Int):HttpContentBean<NewHomeInfo>{
        val param = HashMap<String, String>()
        // For example, page 2 with limit 20 becomes the query values page=2 and limit=20.
        param["page"] = page.toString()
        param["limit"] = limit.toString()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(HomeInfoApi::class.java).getHomeNewApi(param)
    }
}
