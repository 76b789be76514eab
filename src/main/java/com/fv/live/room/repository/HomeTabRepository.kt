/*
 * Loads the home tab's data: base info, the paged room list, the paged list of followed anchors
 * and a recommendation list for the follow view. Each suspend call builds a fresh string map with
 * a padapi script name plus the ticket and login uid. It then creates the HomeTabApi proxy from
 * the coroutine JSON Retrofit client and returns its HttpContentBean, which may be null. The calls
 * are independent and share no state.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.HomeBaseInfoContentBean
import com.fv.live.room.api.HomeFollowRoomListContentBean
import com.fv.live.room.api.HomeRecommendRoomListContentBean
import com.fv.live.room.api.HomeRoomListContentBean
import com.fv.live.room.api.HomeTabApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

class HomeTabRepository : BaseRepository() {

    suspend fun getHomeBaseInfo(): HttpContentBean<HomeBaseInfoContentBean>? {
        val map: MutableMap<String, String> = hashMapOf()
        map["padapi"] = "fastVoice-getIndexData.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(HomeTabApi::class.java)
            .getHomeBaseInfo(map)
    }

    suspend fun getHomeRoomList(page: Int, size: Int): HttpContentBean<HomeRoomListContentBean>? {
        val map: MutableMap<String, String> = hashMapOf()
        // Paging values are sent as decimal strings, so page 2 with size 20 becomes p="2" and
        // size="20"; neither value is range-checked here.
        map["p"] = page.toString()
        map["size"] = size.toString()
        map["padapi"] = "fastVoice-getIndexRoomList.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(HomeTabApi::class.java)
            .getHomeRoomList(map)
    }

    suspend fun getHomeFollowRoomList(page: Int, size: Int): HttpContentBean<HomeFollowRoomListContentBean>? {
        val map: MutableMap<String, String> = hashMapOf()
        map["p"] = page.toString()
        map["size"] = size.toString()
        map["padapi"] = "fastVoice-getFollowAnchorList.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(HomeTabApi::class.java)
            .getHomeFollowRoomList(map)
    }

    /**
     * Takes no paging input and maps onto HomeTabApi.getHomeRecommendRoomList, not onto a
     * follow-specific API method.
     */
    suspend fun getHomeFollowRecommendRoomList(): HttpContentBean<HomeRecommendRoomListContentBean>? {
        val map: MutableMap<String, String> = hashMapOf()
        map["padapi"] = "fastVoice-getFollowRecommendAnchorList.php"
        map["encpass"] = UserInfoUtils.getTicket()
        map["logiuid"] = UserInfoUtils.getLoginUid()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(HomeTabApi::class.java)
            .getHomeRecommendRoomList(map)
    }

}
