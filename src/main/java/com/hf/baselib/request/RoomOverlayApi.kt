/*
 * Declares the Retrofit GET calls for likes, follows and comments. All of them target one path and
 * differ only in the query map, whose "padapi" entry chooses the server action. Each returns an
 * RxJava Observable of HttpContentBean, and the payload type is what tells the methods apart.
 */
package com.hf.baselib.request

import com.hf.baselib.bean.AddLikeBean
import com.hf.baselib.bean.CommentListBean
import com.hf.baselib.bean.CommentListBeanInfo
import com.hf.baselib.net.bean.HttpContentBean
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.GET
import retrofit2.http.QueryMap

interface RoomOverlayApi {

    @GET("/coop/mobile/index.php")
    fun addLike(@QueryMap map: Map<String, String>): Observable<HttpContentBean<AddLikeBean>>

    @GET("/coop/mobile/index.php")
    fun aiPicLike(@QueryMap map: Map<String, String>): Observable<HttpContentBean<String>>

    /**
     * Shared by every action that only needs a string reply: un-like, follow, and both comment
     * deletes.
     */
    @GET("/coop/mobile/index.php")
    fun addFollowOrLike(@QueryMap map: Map<String, String>): Observable<HttpContentBean<String>>

    @GET("/coop/mobile/index.php")
    fun getAiComment(@QueryMap map: Map<String, String>): Observable<HttpContentBean<CommentListBean>>

    @GET("/coop/mobile/index.php")
    fun getAiCommentCallback(@QueryMap map: Map<String, String>): Observable<HttpContentBean<String>>

    @GET("/coop/mobile/index.php")
    fun getComment(@QueryMap map: Map<String, String>): Observable<HttpContentBean<CommentListBean>>

    @GET("/coop/mobile/index.php")
    fun getCommentCallback(@QueryMap map: Map<String, String>): Observable<HttpContentBean<CommentListBeanInfo>>
}
