/*
 * Suspending network calls for the PK screens. Each method puts its arguments into a string map of
 * request parameters, gets a PKApi from the shared coroutine Retrofit instance of HFNetWorkManager
 * and returns the HttpContentBean that PKApi gives back. The class keeps no state of its own, so
 * calls can be made in any order and from any coroutine.
 */
package com.fv.live.pk.repository

import com.fv.live.pk.api.PKApi
import com.fv.live.pk.bean.ManyPKHelpBean
import com.fv.live.pk.bean.PKGameList
import com.fv.live.pk.bean.PKSearchBean
import com.fv.live.pk.bean.PKSelectUserBean
import com.fv.live.pk.bean.PkSettingTimeBean
import com.fv.live.pk.bean.PkStatusBean
import com.fv.live.pk.bean.RandomPKState
import com.fv.live.pk.bean.SinglePKHelpBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository

class PkRepository : BaseRepository() {

    suspend fun getPkList(page: Int, type: Int): HttpContentBean<PKSelectUserBean> {
        val map = HashMap<String, String>()
        // The list type is mapped to the "act" value: 0 gives "friend", 1 gives "record", and any
        // other value, such as 2 or -1, gives "manyRecord".
        val manyRecord = when (type) {
            0 -> "friend"
            1 -> "record"
            else -> "manyRecord"
        }
        map["act"] = manyRecord
        // The page number is sent as a decimal string, so page 3 is sent as "3".
        map["page"] = page.toString()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(PKApi::class.java)
            .getPkList(map)
    }


    suspend fun setPkTm(time: String): HttpContentBean<String> {
        val map = HashMap<String, String>()
        // The time string is sent unchanged under "tm", so the caller must already have it in the
        // format the server expects.
        map["tm"] = time
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(PKApi::class.java)
            .setPkTm(map)
    }

    suspend fun getPkTime(): HttpContentBean<PkSettingTimeBean> {
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(PKApi::class.java)
            .getPkTm()
    }

    suspend fun pkSearchUser(rid: String): HttpContentBean<PKSearchBean> {
        val map = HashMap<String, String>()
        map["rid"] = rid
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(PKApi::class.java)
            .pkSearchUser(map)
    }

    suspend fun randomPKSearch(): HttpContentBean<PKSearchBean> {
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(PKApi::class.java)
            .randowmPKSearchUser()
    }

    suspend fun getPKState(id: String): HttpContentBean<PkStatusBean> {
        val map = HashMap<String, String>()
        map["id"] = id
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(PKApi::class.java)
            .getPKState(map)
    }

    suspend fun getPKStatus(): HttpContentBean<RandomPKState> {
        val map = HashMap<String, String>()
        // The read and the write of the random PK status send the same "act" key and differ only
        // in its value: "getstatus" here and "setstatus" in setPKStatus.
        map["act"] = "getstatus"
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(PKApi::class.java).getPKStatus(map)
    }

    suspend fun setPKStatus(openOrClose: String): HttpContentBean<String> {
        val map = HashMap<String, String>()
        map["act"] = "setstatus"
        // The open or close flag goes out as "type" exactly as the caller passes it.
        map["type"] = openOrClose
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(PKApi::class.java).setPKStatus(map)
    }

    suspend fun getSinglPkHelpList(uid: String, tuid: String): HttpContentBean<SinglePKHelpBean> {
        val map = HashMap<String, String>()
        map["uid"] = uid
        map["tuid"] = tuid
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(PKApi::class.java)
            .topList(map)
    }

    suspend fun getManyPkHelpList(uid: String): HttpContentBean<ManyPKHelpBean> {
        val map = HashMap<String, String>()
        map["uid"] = uid
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(PKApi::class.java)
            .manyTopList(map)
    }

    /**
     * The caller builds the whole parameter map, and nothing is added to it here.
     */
    suspend fun getGameList(map: Map<String, String>): HttpContentBean<PKGameList> {
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(PKApi::class.java)
            .getGameList(map)
    }

}
