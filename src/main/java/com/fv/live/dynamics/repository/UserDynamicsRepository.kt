/*
 * Wraps the dynamic-post endpoints for following a user, deleting a post, fetching one post's
 * details, liking and unliking as suspend calls. Each method builds a string map of form fields,
 * including a "padapi" key that names the server script, creates the UserDynamicsApi proxy from
 * the shared HFNetWorkManager Retrofit instance, and returns the parsed HttpContentBean. No state
 * is kept between calls.
 */
package com.fv.live.dynamics.repository

import com.fv.live.dynamics.api.UserDynamicsApi
import com.hf.baselib.bean.UserDynamicsBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository

class UserDynamicsRepository : BaseRepository() {

    //关注
    suspend fun addMineFollow(uid: String?): HttpContentBean<String>? {
        val map = HashMap<String, String>()
        // A null uid is sent as an empty "tuid" rather than being left out of the map.
        map["tuid"] = uid ?: ""
        map["follow_method"] = "0"
        map["padapi"] = "coop-mobile-follow_add.php"
        // This proxy comes from getRXJsonRetrofit, while every other method here uses
        // getCoroutineJsonnRetrofit.
        return HFNetWorkManager.getInstance().getRXJsonRetrofit()
            .create(UserDynamicsApi::class.java).userFollowAdd(map)
    }

    /**
     * 删除动态
     */
    suspend fun userDynamicDelete(id: String): HttpContentBean<String>? {
        val params: HashMap<String, String> = HashMap()
        params["id"] = id
        params["padapi"] = "message-message_del.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(UserDynamicsApi::class.java).userDynamicDelete(params)
    }

    /**
     * 动态详情
     */
    suspend fun userDynamicDetails(id: String): HttpContentBean<UserDynamicsBean>? {
        val params: HashMap<String, String> = HashMap()
        // The detail endpoint reads the post id from "tid", not "id" as delete and like do.
        params["tid"] = id
        params["padapi"] = "message-message_home_get_one.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(UserDynamicsApi::class.java).userDynamicDetails(params)
    }

    /**
     * 点赞
     */
    suspend fun userMessageLike(id: String): HttpContentBean<String>? {
        val params: HashMap<String, String> = HashMap()
        params["id"] = id
        params["padapi"] = "message-message_like.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(UserDynamicsApi::class.java).userMessageLike(params)
    }

    /**
     * 取消点赞
     */
    suspend fun userMessageNoLike(id: String): HttpContentBean<String>? {
        val params: HashMap<String, String> = HashMap()
        params["id"] = id
        params["padapi"] = "message-message_dellike.php"
        // Only the padapi value differs from userMessageLike, so the same interface method carries
        // the request.
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(UserDynamicsApi::class.java).userMessageLike(params)
    }
}
