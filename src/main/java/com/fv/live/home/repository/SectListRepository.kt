/*
 * Requests one sect's info by id. Unlike the suspend repositories, it returns an RxJava
 * Observable, so no request is sent until the caller subscribes.
 */
package com.fv.live.home.repository

import com.fv.live.home.bean.SectInfoBean
import com.fv.live.home.request.SectInfoApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable
import java.util.HashMap

class SectListRepository :BaseRepository(){
    fun getSectInfo(sectId:String):Observable<HttpContentBean<SectInfoBean>>{
        val params = HashMap<String, String>()
        // The id goes out as the sect_id query value.
        params["sect_id"] = sectId
        return HFNetWorkManager.getInstance().rxJsonRetrofit.create(SectInfoApi::class.java).getSectInfo(params)
    }
}
