/*
 * Applies and lists anchor posters through RxJava Retrofit observables built on every call, with
 * no scheduler set and no login fields added here.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.PosterSettingApi
import com.fv.live.room.bean.PosterListWrapBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class PosterSettingRepository : BaseRepository() {

    fun useSelectPoster(id: String): Observable<HttpContentBean<String>> {
        val map: MutableMap<String, String> = hashMapOf()
        map["id"] = id
        return HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(PosterSettingApi::class.java)
            .usePoster(map)
    }

    fun getAnchorPosters(): Observable<HttpContentBean<PosterListWrapBean>> {
        // The poster list request sends an empty map, so this class adds no form fields to that
        // call.
        val map: HashMap<String, String> = hashMapOf()
        return HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(PosterSettingApi::class.java)
            .getAnchorPosters(map)
    }
}
