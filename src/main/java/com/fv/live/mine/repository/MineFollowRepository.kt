/*
 * Loads the user's follow and fan lists page by page and adds or removes a follow, each call
 * returning an Observable over a HttpContentBean. Every method builds its own map, so values never
 * carry over between calls. The follow list goes through a client obtained with
 * HFNetConstants.BASE_URL and RXJAVA_GSON, and the other calls go through the shared JSON Retrofit
 * client.
 */
package com.fv.live.mine.repository

import com.fv.live.mine.api.MineFollowApi
import com.fv.live.mine.bean.MineFansBean
import com.fv.live.mine.bean.MineFollowBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class MineFollowRepository: BaseRepository() {
    private val logTag = "MineFollowRepository"

    /**
     * The page number is sent under "page" here, while the fan list uses "p", and it travels with
     * fixed filter and sort values of "1".
     */
    fun getMineFollowList(page: Int): Observable<HttpContentBean<MineFollowBean>> {
        val params = mutableMapOf<String, String>()
        params["filter"] = "1"
        params["sort"] = "1"
        params["page"] = page.toString()
        params["padapi"] = "follow-followManage.php"

        return HFNetWorkManager.getInstance()
            .getRetrofit(HFNetConstants.BASE_URL, HFNetWorkManager.RetrofitType.RXJAVA_GSON, false)
            .create(MineFollowApi::class.java)
            .getMineFollowList(params)
    }

    fun getMineFansList(page: Int): Observable<HttpContentBean<MineFansBean>> {
        val params = mutableMapOf<String, String>()
        params["p"] = page.toString()
        params["padapi"] = "coop-mobile-fans.php"

        return HFNetWorkManager.getInstance()
            .getRXJsonRetrofit()
            .create(MineFollowApi::class.java)
            .getMineFansList(params)
    }


    /**
     * A null uid is sent as an empty tuid rather than failing, and follow_method is hardcoded to
     * "0" for every call.
     */
    fun addMineFollow(uid: String?): Observable<HttpContentBean<String>> {
        val params = HashMap<String, String>()
        params["tuid"] = uid ?: ""
        params["follow_method"] = "0"
        params["padapi"] = "coop-mobile-follow_add.php"

        return HFNetWorkManager.getInstance()
            .getRXJsonRetrofit()
            .create(MineFollowApi::class.java)
            .userFollowAdd(params)
    }

    /**
     * The uid to unfollow travels under the key "r", not under "tuid" as in addMineFollow.
     */
    fun cancelMineFollow(uid: String): Observable<HttpContentBean<String>> {
        val params = mutableMapOf<String, String>()
        params["r"] = uid
        params["padapi"] = "coop-mobile-follow_del.php"

        return HFNetWorkManager.getInstance()
            .getRXJsonRetrofit()
            .create(MineFollowApi::class.java)
            .cancelMineFollow(params)
    }
}
