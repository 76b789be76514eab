/*
 * Builds the query maps for fetching the block list and for updating a user's block entry, then
 * sends them through BlackListApi on the RxJava JSON Retrofit. No schedulers are applied here, so
 * the subscriber decides which threads the request and its results use.
 */
package com.fv.live.settings.repository

import com.fv.live.settings.bean.BlackListBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class BlackListRepository : BaseRepository() {
    /**
     * 获取黑名单列表
     */
    fun getBlackList(): Observable<HttpContentBean<BlackListBean>> {
        // LinkedHashMap keeps all ahead of padapi in the query string.
        val parmas: MutableMap<String, String> = LinkedHashMap()
        parmas["all"] = "1"
        parmas["padapi"] = "im-rc-blackList.php"
        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(
            BlackListApi::class.java
        ).getBlackList(parmas)
    }

    /**
     * 更新黑名单
     */
    fun updateBlack(type: String, tuid: String): Observable<HttpContentBean<String>> {
        val map = HashMap<String, String>()
        map["type"] = type
        map["tuid"] = tuid
        map["padapi"] = "coop-mobile-addBadUser.php"

        return HFNetWorkManager.getInstance().getRXJsonRetrofit().create(
            BlackListApi::class.java
        ).updateBlack(map)
    }
}
