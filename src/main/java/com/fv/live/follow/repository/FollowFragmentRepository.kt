/*
 * Builds the network streams for the follow list and for the filtered follow list. Each call
 * creates a FollowApi proxy from the shared network manager's Retrofit, using the base URL, the
 * RxJava-Gson type and false as the third argument. Neither method subscribes, so the caller picks
 * the threads and decides when the request runs.
 */
package com.fv.live.follow.repository

import com.fv.live.follow.api.FollowApi
import com.fv.live.follow.bean.FollowInfoBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.config.HFNetConstants
import com.hf.sdk.func.mvvm.model.BaseRepository
import io.reactivex.rxjava3.core.Observable

class FollowFragmentRepository : BaseRepository() {
    private val logTag = FollowFragmentRepository::class.java.simpleName

    //关注列表
    fun getFollowList(): Observable<HttpContentBean<FollowInfoBean>> {
        // A new FollowApi proxy is created on every call. Both methods pass the same three
        // arguments, so both requests go to the same base URL.
        return HFNetWorkManager.getInstance()
            .getRetrofit(
                HFNetConstants.BASE_URL,
                HFNetWorkManager.RetrofitType.RXJAVA_GSON,
                false
            )
            .create(FollowApi::class.java)
            .getFollowList()
    }

    //关注页筛选
    fun liveFollowFilter(filter: Int): Observable<HttpContentBean<FollowInfoBean>> {
        // The filter is wrapped in a one-entry map under the key "filter". For example, filter 2
        // gives {filter=2}, which is passed to FollowApi.liveFollowFilter.
        val hashMap = mutableMapOf<String, Int>().apply {
            put("filter", filter)
        }
        return HFNetWorkManager.getInstance()
            .getRetrofit(
                HFNetConstants.BASE_URL,
                HFNetWorkManager.RetrofitType.RXJAVA_GSON,
                false
            )
            .create(FollowApi::class.java)
            .liveFollowFilter(hashMap)
    }
}
