/*
 * Builds the parameter maps for the search-related server scripts and hands each to a Retrofit
 * service interface, one method per request. Each map names its server script under "padapi",
 * except in the invite-code bind, which passes the name separately. The four Observable-returning
 * methods use the Rx Retrofit instance, while the bind is a suspend function on the coroutine
 * instance. No state is kept between calls, and each call creates its service proxy afresh.
 */
package com.fv.live.search.repository

import com.fv.live.search.api.AnchorInviteRewardApi
import com.fv.live.search.api.SearchResultApi
import com.fv.live.search.bean.AnchorInviteBindBean
import com.fv.live.search.bean.SearchAiBean
import com.fv.live.search.bean.SearchBean
import com.fv.live.search.bean.SearchRecommendBean
import com.fv.live.search.bean.SearchResultBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class SearchResultRepository : BaseRepository() {
    /**
     * The page number goes out as a string in "p". The view model passes 1 for a first search and
     * larger values for further pages, so one script serves both.
     */
    fun search(kwd: String, act: String, page: Int): Observable<HttpContentBean<SearchBean>> {
        val map = HashMap<String, String>().apply {
            this["key"] = kwd
            this["padapi"] = "coop-mobile-imSearchNew.php"
            this["act"] = act
            this["p"] = page.toString()
        }
        return HFNetWorkManager.getInstance().rxJsonRetrofit.create(SearchResultApi::class.java).search(map)
    }

    /**
     * This keyword lookup sends the text as "wd" with a fixed "type" of "2", not as the "key"
     * field that search uses.
     */
    fun searchKwd(kwd: String): Observable<HttpContentBean<SearchResultBean>> {
        val map = HashMap<String, String>().apply {
            this["wd"] = kwd
            this["type"] = "2"
            this["padapi"] = "api-sou.php"
        }
        return HFNetWorkManager.getInstance().rxJsonRetrofit.create(SearchResultApi::class.java).searchKwd(map)
    }

    /**
     * This takes no input. The fixed "init" act is the only thing that varies the request beyond
     * the script name.
     */
    fun getSearchGuess(): Observable<HttpContentBean<SearchRecommendBean>> {
        val map = HashMap<String, String>().apply {
            this["act"] = "init"
            this["padapi"] = "room-searchRecData.php"
        }
        return HFNetWorkManager.getInstance().rxJsonRetrofit.create(SearchResultApi::class.java).searchGuess(map)
    }

    fun getSearchAi(): Observable<HttpContentBean<SearchAiBean>> {
        val map = HashMap<String, String>().apply {
            this["padapi"] = "sse-char-getHotProblemList.php"
        }
        return HFNetWorkManager.getInstance().rxJsonRetrofit.create(SearchResultApi::class.java).searchAi(map)
    }

    /**
     * 绑定主播邀请码。
     */
    suspend fun bindAnchorInviteCode(code: String): HttpContentBean<AnchorInviteBindBean> {
        // Unlike the calls above, this one posts its script name as "padapi" in the query with the
        // code in the form body. It is a suspend call on the coroutine Retrofit instead of
        // returning an Observable.
        val map = HashMap<String, String>().apply {
            // The code is sent as given, with no trimming or empty check here, so an empty string
            // still reaches the server.
            this["code"] = code
        }
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(AnchorInviteRewardApi::class.java)
            .bind(padapi = "anchorInviteReward-bind.php", params = map)
    }
}
