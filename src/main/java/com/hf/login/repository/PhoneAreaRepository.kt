/*
 * Fetches the international phone area list from BASE_URL through a PhoneAreaApi service built by
 * HFNetWorkManager.
 */
package com.hf.login.repository

import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.login.api.PhoneAreaApi
import com.hf.login.bean.InternationalBean
import com.hf.sdk.func.mvvm.model.BaseRepository

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class PhoneAreaRepository : BaseRepository() {
    fun getPhoneAreaApi(): PhoneAreaApi =
        HFNetWorkManager.getInstance().getXiuChangRxGsonConfig(HFNetConstants.BASE_URL).create(PhoneAreaApi::class.java)

    /**
     * The request runs on the IO scheduler and delivers results on the Android main thread, so
     * subscribers can update views directly; each call builds a new service.
     */
    fun getPhoneAreaList(): Observable<HttpContentBean<List<InternationalBean>>> = getPhoneAreaApi().getPhoneAreaList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

}
