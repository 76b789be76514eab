/*
 * Declares one parameterless Rx GET that fetches the list of international dialling codes, with
 * its padapi fixed in the absolute path.
 */
package com.hf.login.api

import androidx.annotation.Keep
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.login.bean.InternationalBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET

@Keep
interface PhoneAreaApi {

    @GET("/coop/mobile/index.php?padapi=user-getInternationCode.php")
    fun getPhoneAreaList(): Observable<HttpContentBean<List<InternationalBean>>>
}
