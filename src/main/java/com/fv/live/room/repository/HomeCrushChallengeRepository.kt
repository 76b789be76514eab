/*
 * Wraps five server calls for heartbeat matching: start a match, delete it, fetch its info, accept
 * it and refuse it. Each method builds a fresh parameter map holding the login ticket, the login
 * uid and a padapi value that picks the server script. It then creates a new API proxy from the
 * shared coroutine Retrofit and returns the response without change. The methods share no state,
 * so the code imposes no call order on them.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.HomeCrushChallengeApi
import com.fv.live.room.bean.GetHeartMatchInfoBean
import com.fv.live.room.bean.HeartBeatMatchBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

/**
 * MVVM 架构专用 Repository
 */
class HomeCrushChallengeRepository : BaseRepository() {

    /**
     * Starts a match by sending only the login fields, and returns the match bean.
     */
    suspend fun startHeartBeatMatch(): HttpContentBean<HeartBeatMatchBean> {
        val params = HashMap<String, String>()
        params["encpass"] = UserInfoUtils.getTicket()
        params["logiuid"] = UserInfoUtils.getLoginUid()
        params["padapi"] = "fastVoice-sendHeartbeatMatch.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(HomeCrushChallengeApi::class.java).startHeartMatch(params)
    }

    /**
     * The response content is a plain String.
     */
    suspend fun deleteHeartMatch(): HttpContentBean<String> {
        val params = HashMap<String, String>()
        params["encpass"] = UserInfoUtils.getTicket()
        params["logiuid"] = UserInfoUtils.getLoginUid()
        params["padapi"] = "fastVoice-delHeartbeatMatch.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(HomeCrushChallengeApi::class.java).deleteHeartMatch(params)
    }

    /**
     * Returns the current match info parsed into GetHeartMatchInfoBean.
     */
    suspend fun getHeartMatchInfo(): HttpContentBean<GetHeartMatchInfoBean> {
        val params = HashMap<String, String>()
        params["encpass"] = UserInfoUtils.getTicket()
        params["logiuid"] = UserInfoUtils.getLoginUid()
        params["padapi"] = "fastVoice-getHeartbeatMatchInfo.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(HomeCrushChallengeApi::class.java).getHeartMatchInfo(params)
    }

    /**
     * A null matchId or joinTime is sent as an empty string, so the request always carries both
     * keys.
     */
    suspend fun acceptHeartMatch(matchId: String?, joinTime: String?): HttpContentBean<String> {
        val params = HashMap<String, String>()
        params["encpass"] = UserInfoUtils.getTicket()
        params["logiuid"] = UserInfoUtils.getLoginUid()
        params["matchId"] = matchId ?: ""
        params["joinTime"] = joinTime ?: ""
        params["padapi"] = "fastVoice-acceptHeartbeatMatch.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(HomeCrushChallengeApi::class.java).acceptHeartMatch(params)
    }

    /**
     * Same parameters as acceptHeartMatch, sent to the refuse script through refuseHeartMatchInfo.
     */
    suspend fun refuseHeartMatch(matchId: String?, joinTime: String?): HttpContentBean<String> {
        val params = HashMap<String, String>()
        params["encpass"] = UserInfoUtils.getTicket()
        params["logiuid"] = UserInfoUtils.getLoginUid()
        params["matchId"] = matchId ?: ""
        params["joinTime"] = joinTime ?: ""
        params["padapi"] = "fastVoice-refuseHeartbeatMatch.php"
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(HomeCrushChallengeApi::class.java).refuseHeartMatchInfo(params)
    }
}
