/*
 * Fetches live-session settlement data and a per-day reward ranking as suspend calls, so callers
 * must run them from a coroutine and get the HttpContentBean directly instead of an Observable.
 * Both methods build a new map, name a script in padapi, and create MineApi from the client
 * returned by getRXJsonRetrofit.
 */
package com.fv.live.mine.repository

import com.fv.live.mine.api.MineApi
import com.fv.live.mine.bean.LiveDataBean
import com.fv.live.mine.bean.LiveDataRewardBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository

class MineLiveDataRepository : BaseRepository() {
    suspend fun getlivedata(): HttpContentBean<LiveDataBean> {
        val params = mutableMapOf<String, String>()
        params["size"] = "10"
        params["padapi"] = "coop-mobile-getLiveSettlementDataList.php"
        return HFNetWorkManager.getInstance()
            .getRXJsonRetrofit()
            .create(MineApi::class.java)
            .getlivedata(params)
    }

    /**
     * The day string is passed through unchanged and is the only value sent besides padapi.
     */
    suspend fun getlivedataReward(day: String): HttpContentBean<LiveDataRewardBean>{
        val params = mutableMapOf<String, String>()
        params["day"] = day
        params["padapi"] = "coop-mobile-getAnchorDayRankList.php"
        return HFNetWorkManager.getInstance()
            .getRXJsonRetrofit()
            .create(MineApi::class.java)
            .getlivedataReward(params)
    }

}
