/*
 * Loads a sect ranking for the given type string through SectRankApi on the coroutine Retrofit
 * instance, sending the type as a query value. The response is returned unchanged.
 */
package com.fv.live.home.repository

import com.fv.live.home.bean.SectRankInfoBean
import com.fv.live.home.request.SectRankApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import java.util.HashMap

class SectRankRepository : BaseRepository(){
    suspend fun getSectRank(type:String):HttpContentBean<SectRankInfoBean>{
        val params = HashMap<String, String>()
        params["type"] = type
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(SectRankApi::class.java).getSectRank(params)
    }
}
