/*
 * Loads the page data for one short video by its id and publishes it through shortVideoInfo. The
 * request runs on the io scheduler and the result is delivered on the main thread. The
 * subscription is bound to the view model's lifecycle, so a late reply after teardown is not
 * delivered.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.MutableLiveData

import com.fv.live.room.repository.ShortVideoRepository
import com.hf.baselib.bean.PlayVideoPageBean
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class ShortVideoViewModel : BaseViewModel<ShortVideoRepository>() {

    val logTag = "ShortVideoViewModel"

    val shortVideoInfo by lazy { createShortVideoInfo() }

    override fun createRepository(): ShortVideoRepository {
        return ShortVideoRepository()
    }

    fun createShortVideoInfo(): MutableLiveData<PlayVideoPageBean> {
        return MutableLiveData<PlayVideoPageBean>()
    }

    /**
     * Only success is handled here. Failures fall to HFHttpObserver's own handling, and
     * shortVideoInfo keeps its previous value.
     */
    fun getVideoInfo(vid: String) {
        (getRepository() as ShortVideoRepository).getVideoInfo(vid)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle()).subscribe(object : HFHttpObserver<PlayVideoPageBean>() {
                override fun onSucceed(content: PlayVideoPageBean?) {
                    HFLog.d(logTag, "getVideoInfo--$vid, content = $content")
                    // setValue is allowed here because of observeOn(mainThread). A null content is
                    // passed on to observers as it is.
                    shortVideoInfo.setValue(content)
                }

            })
    }

}
