/*
 * Serves the user's own area as suspend calls: activity banners, the current profile, the task
 * sign-in state and its changes, and a refresh of the logged-in user's data. Each method fills a
 * new HashMap whose padapi value names the script to call. It then creates MineApi from the client
 * returned by getCoroutineJsonnRetrofit and returns the HttpContentBean that the API call yields,
 * so callers need a coroutine.
 */
package com.fv.live.mine.repository

import com.fv.live.mine.api.MineApi
import com.fv.live.mine.bean.MineActivityBannerBean
import com.fv.live.mine.bean.MineTaskSignBean
import com.fv.live.mine.bean.MineUserBean
import com.hf.baselib.bean.UserBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository

class MineRepository : BaseRepository() {

    /**
     * The av and showType values are fixed for every banner request, and the result is a mutable
     * list of banners.
     */
    suspend fun getActivityBanner(): HttpContentBean<MutableList<MineActivityBannerBean>> {
        val params = HashMap<String, String>()
        params["av"] = "2.7"
        params["showType"] = "1"
        params["padapi"] = "coop-mobile-getEventList.php"
        return HFNetWorkManager.getInstance()
            .getCoroutineJsonnRetrofit()
            .create(MineApi::class.java)
            .getActivityBanner(params)
    }

    suspend fun getUserInfo(): HttpContentBean<MineUserBean> {
        val params = HashMap<String, String>()
        params["padapi"] = "user-profile-my.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MineApi::class.java).getUserInfo(params)
    }

    suspend fun getTaskSign(): HttpContentBean<MineTaskSignBean> {
        val params = HashMap<String, String>()
        params["padapi"] = "taskCenter-2024-getTaskInfo.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MineApi::class.java).getTaskSign(params)
    }

    /**
     * The sign action, the task info fetch and the notice setting all share MineTaskSignBean as
     * their response type.
     */
    suspend fun setTaskSign(): HttpContentBean<MineTaskSignBean> {
        val params = HashMap<String, String>()
        params["padapi"] = "taskCenter-2024-sign.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MineApi::class.java).setTaskSign(params)
    }

    /**
     * signStatus is sent as its decimal text, so 1 becomes status=1. The method passes any Int
     * through as given.
     */
    suspend fun setTaskSignNotice(signStatus: Int): HttpContentBean<MineTaskSignBean> {
        val params = HashMap<String, String>()
        params["status"] = signStatus.toString()
        params["padapi"] = "taskCenter-2024-setSignNotice.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MineApi::class.java).setTaskSignNotice(params)
    }

    /**
     * Unlike the other calls, this one needs the caller to pass uid and ticket, which are both
     * sent unchanged. The response decodes into the base library's UserBean.
     */
    suspend fun refreshLoginUserInfo(uid: String, ticket: String): HttpContentBean<UserBean> {
        val params = HashMap<String, String>()
        params["uid"] = uid
        params["ticket"] = ticket
        params["padapi"] = "coop-mobile-getUserInfo.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit().create(MineApi::class.java).refreshLoginUserInfo(params)
    }
}
