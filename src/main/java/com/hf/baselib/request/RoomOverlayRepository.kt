/*
 * Builds the query map for each like, follow and comment action and hands it to RoomOverlayApi
 * through the rxJsonRetrofit instance of HFNetWorkManager. Every call starts a fresh HashMap,
 * sends null ids and messages as empty strings, and sets "padapi" to pick the server action,
 * because all interface methods hit the same path. Methods return the Observable without
 * subscribing; RoomOverlayViewMode adds the schedulers and subscribes. Several actions reuse
 * addFollowOrLike because they expect only a string payload.
 */
package com.hf.baselib.request

import com.hf.baselib.bean.AddLikeBean
import com.hf.baselib.bean.CommentListBean
import com.hf.baselib.bean.CommentListBeanInfo
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class RoomOverlayRepository : BaseRepository() {




    /**
     * Likes a video by sending its id as "vid"; a null id is sent as an empty string.
     */
    fun addLike(id: String?): Observable<HttpContentBean<AddLikeBean>> {
        val map = HashMap<String, String>()
        map["vid"] = id ?: ""
        map["padapi"] = "minivideo-zan.php"
        return HFNetWorkManager
            .getInstance()
            .rxJsonRetrofit
            .create(RoomOverlayApi::class.java)
            .addLike(map)
    }
    /**
     * source "1" goes with every AI picture call here: like, comment list, comment save and
     * comment delete.
     */
    fun aiPicLike(picId: String?): Observable<HttpContentBean<String>> {
        val map = HashMap<String, String>()
        map["picId"] = picId ?: ""
        map["source"] = "1"
        map["padapi"] = "event-2024-aiPic-likePic.php"
        return HFNetWorkManager
            .getInstance()
            .rxJsonRetrofit
            .create(RoomOverlayApi::class.java)
            .aiPicLike(map)
    }
    /**
     * Removes a video like using the same "vid" key as addLike, but goes through addFollowOrLike
     * because only a string comes back.
     */
    fun deLlike(id: String?): Observable<HttpContentBean<String>> {
        val map = HashMap<String, String>()
        map["vid"] = id ?: ""
        map["padapi"] = "minivideo-deleteZan.php"
        return HFNetWorkManager
            .getInstance()
            .rxJsonRetrofit
            .create(RoomOverlayApi::class.java)
            .addFollowOrLike(map)
    }
    /**
     * Sends the target user as "tuid", with follow_method fixed at "0".
     */
    fun addFollow(uid: String?): Observable<HttpContentBean<String>> {
        val map = HashMap<String, String>()
        map["tuid"] = uid ?: ""
        map["follow_method"] = "0"
        map["padapi"] = "coop-mobile-follow_add.php"
        return HFNetWorkManager
            .getInstance()
            .rxJsonRetrofit
            .create(RoomOverlayApi::class.java)
            .addFollowOrLike(map)
    }

    /**
     * Pages hold at most 20 entries, as set by "max"; page 3 is sent as p=3.
     */
    fun getAiComment(id: String?, page: Int): Observable<HttpContentBean<CommentListBean>> {
        val map = HashMap<String, String>()
        map["picId"] = id ?: ""
        map["p"] = page.toString()
        map["source"] = "1"
        map["max"] = "20"
        map["padapi"] = "event/2024/aiPic/getComment.php"
        return HFNetWorkManager
            .getInstance()
            .rxJsonRetrofit
            .create(RoomOverlayApi::class.java)
            .getAiComment(map)
    }

    fun getComment(id: String?, page: Int): Observable<HttpContentBean<CommentListBean>> {
        val map = HashMap<String, String>()
        map["id"] = id ?: ""
        map["p"] = page.toString()
        map["max"] = "20"
        map["padapi"] = "message-comment_get.php"
        return HFNetWorkManager
            .getInstance()
            .rxJsonRetrofit
            .create(RoomOverlayApi::class.java)
            .getComment(map)
    }

    /**
     * tuid defaults to "". When it is anything else, null included, tuid and cid are both
     * force-unwrapped, so a caller that passes a tuid must pass non-null values for both.
     */
    fun toAiCommentAdd(commentId: String?, msg: String?, tuid: String? = "",cid: String?): Observable<HttpContentBean<String>> {
        val map = HashMap<String, String>()
        map["picId"] = commentId ?: ""
        map["msg"] = msg ?: ""
        if (!tuid.equals("")){
            map["tuid"] = tuid!!
            map["cid"] = cid!!
        }
        map["source"] = "1"
        map["padapi"] = "event/2024/aiPic/saveComment.php"
        return HFNetWorkManager
            .getInstance()
            .rxJsonRetrofit
            .create(RoomOverlayApi::class.java)
            .getAiCommentCallback(map)
    }
    /**
     * A tuid other than "" marks a reply and adds tuid and quote, which must both be non-null
     * then. An stm other than "" is sent under the key "tm"; with the defaults, only id, msg and
     * padapi go out.
     */
    fun toCommentAdd(commentId: String?, msg: String?, tuid: String? = "",stm:String? = "",quote:String? =""): Observable<HttpContentBean<CommentListBeanInfo>> {
        val map = HashMap<String, String>()
        map["id"] = commentId ?: ""
        map["msg"] = msg ?: ""
        if (!tuid.equals("")){
            map["tuid"] = tuid!!
            map["quote"] = quote!!
        }
        if (!stm.equals("")){
            map["tm"] = stm!!
        }
        map["padapi"] = "message-comment_add.php"
        return HFNetWorkManager
            .getInstance()
            .rxJsonRetrofit
            .create(RoomOverlayApi::class.java)
            .getCommentCallback(map)
    }
    /**
     * Deletes an AI comment by its id alone; no user or time is sent.
     */
    fun toAiCommentDele(aiMsgId: String?): Observable<HttpContentBean<String>> {
        val map = HashMap<String, String>()
        map["id"] = aiMsgId ?: ""
        map["source"] = "1"
        map["padapi"] = "event/2024/aiPic/delComment.php"
        return HFNetWorkManager
            .getInstance()
            .rxJsonRetrofit
            .create(RoomOverlayApi::class.java)
            .addFollowOrLike(map)
    }
    /**
     * All three values are always sent, with nulls sent as empty strings and stm under the key
     * "tm".
     */
    fun toCommentDele(commentId: String?,uid: String?,stm: String?): Observable<HttpContentBean<String>> {
        val map = HashMap<String, String>()
        map["id"] = commentId ?: ""
        map["uid"] = uid ?: ""
        map["tm"] = stm ?: ""
        map["padapi"] = "message-comment_del.php"
        return HFNetWorkManager
            .getInstance()
            .rxJsonRetrofit
            .create(RoomOverlayApi::class.java)
            .addFollowOrLike(map)
    }

}
