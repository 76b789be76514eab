/*
 * Builds query maps for the contact endpoints and returns the Observables produced by a ContactApi
 * proxy created from the shared JSON Retrofit instance. Nothing here subscribes, so callers decide
 * when and on which scheduler each request runs.
 */
package com.fv.live.msg.repository

import com.fv.live.msg.bean.ShareSelectorPersonBean
import com.fv.live.msg.request.ContactApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository

import io.reactivex.rxjava3.core.Observable

class MyRecentContactRepository : BaseRepository() {
    /**
     * targetIds is sent unchanged as the single uids query value; no splitting or joining happens
     * here.
     */
    fun getContactList(targetIds: String): Observable<HttpContentBean<MutableList<ShareSelectorPersonBean>>> {
        val map = HashMap<String, String>()
        map["uids"] = targetIds
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(ContactApi::class.java).getUserInfoBatch(map)
    }

    /**
     * Reaches the same batchGet path as getContactList through ContactApi.userInfo, passing one
     * uid as the uids value.
     */
    fun getRoomAnchorInfo(uid: String): Observable<HttpContentBean<MutableList<ShareSelectorPersonBean>>> {
        val map = HashMap<String, String>()
        map["uids"] = uid
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(ContactApi::class.java).userInfo(map)
    }

    /**
     * All three arguments become query parameters of a GET request, and the String payload comes
     * back as the server sends it.
     */
    fun shareToIm(
        act: String,
        tuid: String,
        shareUid: String
    ): Observable<HttpContentBean<String>> {
        val map = HashMap<String, String>()
        map["act"] = act
        map["tuid"] = tuid
        map["shareUid"] = shareUid
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(ContactApi::class.java).shareToIm(map)
    }
}
