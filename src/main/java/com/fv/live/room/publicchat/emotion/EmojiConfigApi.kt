/*
 * Retrofit interface with one GET that sends the given map as query parameters and emits the
 * wrapped result as an RxJava Observable.
 */
package com.fv.live.room.publicchat.emotion

import com.fv.live.room.publicchat.bean.EmotionPrivilegeBean
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface EmojiConfigApi {
    @GET("index.php")
    fun checkMsgPrivilege(@QueryMap map: Map<String, String>): Observable<HttpContentBean<EmotionPrivilegeBean>>
}
