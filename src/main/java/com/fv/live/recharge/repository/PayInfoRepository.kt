/*
 * Fetches pay info by putting the endpoint name into a one-entry map and passing it to a
 * RechargeApi proxy made from the JSON Retrofit client; the request only runs once the returned
 * Observable is subscribed.
 */
package com.fv.live.recharge.repository

import com.fv.live.recharge.api.RechargeApi
import com.fv.live.recharge.bean.PayInfoBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class PayInfoRepository : BaseRepository() {

    fun getPayInfo(): Observable<HttpContentBean<PayInfoBean>> {
        val map = HashMap<String, String>()
        map["padapi"] = "user-getPayInfo.php"
        return HFNetWorkManager.getInstance().rxJsonRetrofit.create(RechargeApi::class.java).getPayInfo(map)
    }
}
