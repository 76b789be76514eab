/*
 * Loads the anchor's poster list and applies a chosen poster through PosterSettingRepository,
 * running each request on an io thread and handling it on the main thread. Results go out through
 * three lazily created events: the list, the response text of an accepted selection, and the
 * server error message of a failed one.
 */
package com.fv.live.room.viewmodel

import com.fv.live.room.bean.PosterListWrapBean
import com.fv.live.room.repository.PosterSettingRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PosterSettingViewModel :BaseViewModel<PosterSettingRepository>(){

    override fun createRepository(): PosterSettingRepository {
        return PosterSettingRepository()
    }

    private val anchorPostersLazy = lazy { HFSingleLiveEvent<PosterListWrapBean>() }
    private val useSelectPosterLazy = lazy { HFSingleLiveEvent<String>() }
    private val usePosterErrorLazy = lazy { HFSingleLiveEvent<String>() }

    /**
     * 获取主播海报列表
     */
    fun getAnchorPosters(){
        // Only success is handled here; a failed load posts nothing to the list event.
        repository.getAnchorPosters().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<PosterListWrapBean>(){
                override fun onSucceed(content: PosterListWrapBean) {
                    getAnchorPostersLiveData().postValue(content)
                }
            })
    }
    fun getAnchorPostersLiveData() = anchorPostersLazy.value
    fun getUsePosterError() = usePosterErrorLazy.value

    /**
     * 选择该海报使其生效
     */
    fun useSelect(id:String){
        repository.useSelectPoster(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>(){
                override fun onSucceed(content: String) {
                    getUseSelectPosterLiveData().postValue(content)
                }

                override fun onServiceError(e: HFServerException?) {
                    // The base handling runs first; then the message goes to getUsePosterError,
                    // and it is null when e or its message is null.
                    super.onServiceError(e)
                    getUsePosterError().postValue(e?.message)
                }
            })
    }

    fun getUseSelectPosterLiveData() = useSelectPosterLazy.value

}
