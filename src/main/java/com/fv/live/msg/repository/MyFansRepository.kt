/*
 * Builds RxJava Observables for the user's fans list, user-info lookups and sharing to IM, all
 * through ContactApi on the RX JSON Retrofit. The request is made when the caller subscribes.
 * Unlike IMConfigRepository, no schedulers are applied here, so threading is the caller's choice.
 * getRoomAnchorInfo and shareToIm build the same parameters as MyFollowRepository's.
 */
package com.fv.live.msg.repository

import com.fv.live.msg.bean.MyFollowBean
import com.fv.live.msg.bean.ShareSelectorPersonBean
import com.fv.live.msg.request.ContactApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class MyFansRepository : BaseRepository() {
    fun getMineFansList(
        page: Int,
    ): Observable<HttpContentBean<MyFollowBean>> {
        // LinkedHashMap keeps keys in insertion order, although with one key the order cannot
        // differ.
        val params = LinkedHashMap<String, String>()
        params["page"] = page.toString()
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(ContactApi::class.java)
            .getMineFansList(params)

    }

    fun getRoomAnchorInfo(uid: String): Observable<HttpContentBean<MutableList<ShareSelectorPersonBean>>> {
        val params = HashMap<String, String>()
        // The single uid goes under the plural key "uids", and the result comes back as a mutable
        // list.
        params["uids"] = uid
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(ContactApi::class.java)
            .userInfo(params)
    }

    fun shareToIm(
        act: String,
        tuid: String,
        shareUid: String
    ): Observable<HttpContentBean<String>> {
        val params = HashMap<String, String>()
        // act, tuid and shareUid are forwarded unchanged under their own names.
        params["act"] = act
        params["tuid"] = tuid
        params["shareUid"] = shareUid
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(ContactApi::class.java)
            .shareToIm(params)
    }
}
