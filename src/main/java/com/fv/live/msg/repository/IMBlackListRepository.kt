/*
 * Fetches the IM system blacklist id list in one suspend call. The server script is named in the
 * "padapi" parameter. A new IMBlackListApi proxy is created from HFNetWorkManager's RX JSON
 * Retrofit on every call.
 */
package com.fv.live.msg.repository

import com.fv.live.msg.bean.IMSysBlackListBean
import com.fv.live.msg.request.IMBlackListApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository

/**
 * IM黑名单
 */
class IMBlackListRepository : BaseRepository() {
    suspend fun getConversationBlackList(): HttpContentBean<IMSysBlackListBean>? {
        val params = HashMap<String, String>()
        params["padapi"] = "coop-mobile-getImSysIdList.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(IMBlackListApi::class.java)
            .getConversationBlackList(params)
    }
}
