/*
 * Runs a keyword search and returns the results as an Observable over a HttpContentBean of
 * SearchBean. The keyword goes into a fresh map under "kwd" as the only parameter. The SearchApi
 * service is created from a client obtained with HFNetConstants.BASE_URL and the RXJAVA_GSON type.
 */
package com.fv.live.mine.repository

import com.fv.live.mine.api.SearchApi
import com.fv.live.mine.bean.SearchBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class SearchRepository: BaseRepository() {
    private val logTag = "MineFollowRepository"

    fun search(kwd: String): Observable<HttpContentBean<SearchBean>> {
        val params = mutableMapOf<String, String>()
        params["kwd"] = kwd

        return HFNetWorkManager.getInstance()
            .getRetrofit(HFNetConstants.BASE_URL, HFNetWorkManager.RetrofitType.RXJAVA_GSON, false)
            .create(SearchApi::class.java)
            .search(params)
    }
}
