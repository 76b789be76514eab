/*
 * Reads and sets the one-key status through OneKeyApi on the RxJava JSON Retrofit. Both methods
 * return Observables that perform the request on the IO scheduler and deliver on the Android main
 * thread. Nothing is sent until a caller subscribes.
 */
package com.fv.live.settings.repository

import com.fv.live.settings.bean.OneKeyContentBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class PrivacySettingRepository : BaseRepository() {

    fun getOneKeyStatus(): Observable<HttpContentBean<OneKeyContentBean>> {
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(OneKeyApi::class.java).getOneKeyStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * state is passed through unchanged as the only query parameter.
     */
    fun setOneKeyStatus(state: String): Observable<HttpContentBean<String>> {
        val parmas = HashMap<String, String>()
        parmas["state"] = state
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(OneKeyApi::class.java).setOneKey(parmas)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }
}
