/*
 * Creates Observables for two requests against HFNetConstants.BASE_URL, both through a Retrofit
 * obtained with RetrofitType.RXJAVA_GSON and the flag false. Each method fills a fresh parameter
 * map in which "padapi" selects the endpoint. Threading, subscription and result handling are left
 * to the caller, AnchorManagerViewModel.
 */
package com.hf.anchorcenter.repository

import com.hf.anchorcenter.api.AnchorManagerApi
import com.hf.anchorcenter.bean.AnchorManagerBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class AnchorManagerRepository : BaseRepository() {
    private val logTag = "AnchorManagerRepository"

    /**
     * The given uid is sent as is, and the response content is typed as a plain String.
     */
    fun clearAnchorManager(uid: String): Observable<HttpContentBean<String>> {
        val hashMap: MutableMap<String, String> = mutableMapOf()
        hashMap["uid"] = uid
        hashMap["padapi"] = "user-droomadmin.php"
        return HFNetWorkManager.getInstance(
        ).getRetrofit(
                HFNetConstants.BASE_URL,
                HFNetWorkManager.RetrofitType.RXJAVA_GSON,
                false
        ).create(AnchorManagerApi::class.java)
                .clearAnchorManager(hashMap)
    }

    fun getAnchorManagerList(): Observable<HttpContentBean<AnchorManagerBean>> {
        val hashMap: MutableMap<String, String> = mutableMapOf()
        // The list request also sends "act" with the value "f", and its content is parsed into
        // AnchorManagerBean.
        hashMap["act"] = "f"
        hashMap["padapi"] = "user-roomadmin.php"

        return HFNetWorkManager.getInstance(
        ).getRetrofit(
                HFNetConstants.BASE_URL,
                HFNetWorkManager.RetrofitType.RXJAVA_GSON,
                false
        ).create(AnchorManagerApi::class.java)
                .getAnchorManagerList(hashMap)
    }
}
