/*
 * Issues two suspending network requests. Each builds a fresh parameter map whose "padapi" entry
 * selects the server endpoint, then calls an AnchorCenterApi proxy created from the shared
 * HFNetWorkManager instance.
 */
package com.hf.anchorcenter.repository

import com.hf.anchorcenter.api.AnchorCenterApi
import com.hf.anchorcenter.bean.AnchorCenterBean
import com.hf.baselib.bean.PreLiveBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository

class AnchorCenterRepository : BaseRepository() {

    suspend fun getAnchorCenterInfo(): HttpContentBean<AnchorCenterBean> {

        val hashMap = HashMap<String, String>()
        hashMap["padapi"] = "coop-mobile-getAnchorCenterInfo.php"

        return HFNetWorkManager.getInstance()
            .getRXJsonRetrofit().create(AnchorCenterApi::class.java)
            .getAnchorCenterInfo(hashMap)
    }

    /**
     * Unlike getAnchorCenterInfo, this request goes through the coroutine JSON Retrofit and also
     * sends "from" set to "my".
     */
    suspend fun getPreLive(): HttpContentBean<PreLiveBean> {
        val hashMap = HashMap<String, String>()
        hashMap["padapi"] = "room-getPreLive.php"
        hashMap["from"] = "my"
        return HFNetWorkManager.getInstance()
            .getCoroutineJsonnRetrofit().create(AnchorCenterApi::class.java)
            .getPreLive(hashMap)
    }

}
