/*
 * Fetches the connect-seat video layout configuration and caches it as JSON in HFKVStore under
 * connect_layout_config. getLayoutConfig only builds the request. getConnectLayoutConfig
 * subscribes to it on an IO thread, observes on the main thread and writes the result.
 */
package com.fv.live.ad.repository

import com.fv.live.connectseat.api.RoomVideoLayoutConfigApi
import com.fv.live.connectseat.bean.VideoLayoutConfigBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselibcore.kvstore.HFKVStore
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

object SplashConfigRepository {

    fun getConnectLayoutConfig() {
        getLayoutConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : HFHttpObserver<VideoLayoutConfigBean>() {
                // A null body leaves any previously cached layout untouched; no error callback is
                // overridden here.
                override fun onSucceed(content: VideoLayoutConfigBean?) {
                    content?.let {
                        HFKVStore.put("connect_layout_config", JsonParseUtils.obj2Json(it))
                    }
                }
            })
    }

    /**
     * Returns a cold request that sends nothing until subscribed, so callers choose the schedulers
     * themselves.
     */
    fun getLayoutConfig(): Observable<HttpContentBean<VideoLayoutConfigBean>> {
        val map = HashMap<String, String>()
        map["padapi"] = "api-video-getVideoLayoutConfig.php"
        return HFNetWorkManager.getInstance().rxJsonRetrofit.create(
            RoomVideoLayoutConfigApi::class.java
        ).getLayoutConfig(map)
    }

}
