/*
 * Asks the JSON Retrofit client for one page of the user's fans list and hands the Observable back
 * to the caller unchanged.
 */
package com.fv.live.mine.repository

import com.fv.live.mine.api.MineFansApi
import com.fv.live.mine.bean.MineFansBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

/**
 * 我的粉丝列表，走 MineFansApi 自己的路径
 */
class MineFansRepository : BaseRepository() {

    fun getMineFansList(page: Int): Observable<HttpContentBean<MineFansBean>> {
        // Each call builds a new map, so the page number, sent as a string (2 becomes "2"), is the
        // only parameter this method adds.
        val params = mutableMapOf<String, String>()
        params["page"] = page.toString()

        // A new MineFansApi proxy is created from the shared Retrofit instance on every call.
        return HFNetWorkManager.getInstance()
            .getRXJsonRetrofit()
            .create(MineFansApi::class.java)
            .getMineFansList(params)
    }
}
