/*
 * Fetches the current user's sect info through MySectInfoApi with no parameters. It suspends until
 * the call finishes and returns the wrapped response as is.
 */
package com.fv.live.home.repository

import com.fv.live.home.bean.MySectInfoBean
import com.fv.live.home.request.MySectInfoApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository

class MySectInfoRepository : BaseRepository(){
    suspend fun getMySectInfo(): HttpContentBean<MySectInfoBean>{
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(MySectInfoApi::class.java).getMySectInfo()
    }
}
