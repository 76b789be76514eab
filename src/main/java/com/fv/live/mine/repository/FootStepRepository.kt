/*
 * Wraps two HTTP calls around the foot step list: one fetches it and the other clears it. Each
 * method builds a fresh string map of form values, creates a FootStepApi service from the JSON
 * Retrofit client that HFNetWorkManager provides, and returns the resulting Observable. Nothing
 * here subscribes, so the caller owns the subscription.
 */
package com.fv.live.mine.repository

import com.fv.live.mine.api.FootStepApi
import com.fv.live.mine.bean.FootStepBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class FootStepRepository: BaseRepository() {

    fun getFootStepList(): Observable<HttpContentBean<FootStepBean>> {
        val params = mutableMapOf<String, String>()
        params["key"] = "4.1"
        params["padapi"] = "coop-mobile-getMytrace.php"

        return HFNetWorkManager.getInstance()
            .getRXJsonRetrofit()
            .create(FootStepApi::class.java)
            .getFootStepList(params)
    }

    /**
     * Unlike the fetch, this request sends format "json" and no key value, and its response body
     * is typed as a plain String.
     */
    fun clearFootStepList(): Observable<HttpContentBean<String>> {
        val params = mutableMapOf<String, String>()
        params["format"] = "json"
        params["padapi"] = "user-delMytrace.php"

        return HFNetWorkManager.getInstance()
            .getRXJsonRetrofit()
            .create(FootStepApi::class.java)
            .clearFootStepList(params)
    }
}
