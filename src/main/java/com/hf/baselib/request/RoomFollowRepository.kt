/*
 * Builds the query map for each follow request and returns the Retrofit Observable unsubscribed.
 * Nothing is sent until the caller subscribes, and the caller chooses the schedulers. A new
 * RoomFollowApi proxy is created from the shared Rx JSON client on every call.
 */
package com.hf.baselib.request

import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

class RoomFollowRepository : BaseRepository() {

    /**
     * The ids go as one tuid value exactly as passed, and no padapi is added because this endpoint
     * has its own path.
     */
    fun getFollowMap(tuids: String) =
        HashMap<String, String>().apply {
            put("tuid", tuids)
        }.run {
            HFNetWorkManager.getInstance().rxJsonRetrofit.create(
                RoomFollowApi::class.java
            ).getFollowMap(this)
        }


    fun getFollowStatus(ruid: String, rid: String?) =
        HashMap<String, String>().apply {
            put("ruid", ruid)
            put("rid", rid ?: "")
            // The login uid is read when the map is built, so it reflects the user logged in at
            // call time.
            put("uid", UserInfoUtils.loginUid)
            put("padapi", "coop-mobile-isFollow.php")
        }.run {
            HFNetWorkManager.getInstance().rxJsonRetrofit.create(
                RoomFollowApi::class.java
            ).getFollowStatus(this)
        }


    fun userFollowAdd(uid: String, follow_method: Int? = 0) =
        HashMap<String, String>().apply {
            put("tuid", uid)
            // follow_method defaults to 0; an explicit null is sent as the text null, because
            // toString on a null Int? gives that string.
            put("follow_method", follow_method.toString())
            put("padapi", "coop-mobile-follow_add.php")
        }.run {
            HFNetWorkManager.getInstance().rxJsonRetrofit.create(
                RoomFollowApi::class.java
            ).userFollowAdd(this)
        }


    fun userFollowDel(uid: String) =
        HashMap<String, String>().apply {
            // Unlike follow_add, which uses tuid, the target uid here goes under the key r.
            put("r", uid)
            put("padapi", "coop-mobile-follow_del.php")
        }.run {
            HFNetWorkManager.getInstance().rxJsonRetrofit.create(
                RoomFollowApi::class.java
            ).userFollowDel(this)
        }
}
