/*
 * Drives the video room layout requests and turns their results into LiveData, log lines or
 * toasts. Each method takes a repository observable, subscribes on IO, observes on the main thread
 * and binds to the lifecycle before subscribing. Only getLayoutConfig stores a result. The other
 * three report through logs or toasts, so the UI reads the config by observing getConfigBean after
 * calling getLayoutConfig.
 */
package com.fv.live.connectseat.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fv.live.connectseat.bean.SetVideoLayoutSuccessBean
import com.fv.live.connectseat.bean.VideoLayoutConfigBean
import com.fv.live.connectseat.repository.RoomVideoLayoutConfigRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RoomVideoLayoutConfigViewModel : BaseViewModel<RoomVideoLayoutConfigRepository>() {

    private val tag = "RoomVideoLayoutConfigViewModel"
    /**
     * The LiveData is created on first use of getConfigBean, and later calls return that same
     * instance.
     */
    private val configBeanLazy = lazy { createConfigBean() }

    /**
     * Holds the most recently fetched layout config.
     */
    private fun createConfigBean() = MutableLiveData<VideoLayoutConfigBean>()

    override fun createRepository(): RoomVideoLayoutConfigRepository {
        return RoomVideoLayoutConfigRepository()
    }

    fun getConfigBean() = configBeanLazy.value

    /**
     * Issues no request until called. Observers see nothing until the first success.
     */
    fun getLayoutConfig() {
        repository.getLayoutConfig()
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.to(bindLifecycle())
            ?.subscribe(object : HFHttpObserver<VideoLayoutConfigBean>() {
                override fun onSucceed(content: VideoLayoutConfigBean?) {
                    // content may be null, and a null value is posted as is, so observers must
                    // handle null.
                    getConfigBean().postValue(content)
                }
            })
    }

    /**
     * The outcome is only logged, and nothing is posted back to the UI.
     */
    fun setVideoLayout(layout: String) {
        repository.setVideoLayout(layout)
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.to(bindLifecycle())
            ?.subscribe(object : HFHttpObserver<SetVideoLayoutSuccessBean>() {
                override fun onSucceed(content: SetVideoLayoutSuccessBean?) {
                    HFLog.d(tag, "-------setVideoLayout  success-----" + content)
                }

                override fun onServiceError(e: HFServerException?) {
                    HFLog.d(tag, "-------setVideoLayout  onServiceError-----" + e)
                }
            })
    }

    /**
     * The sound and tuid captured by the callbacks are included in the log lines, so each log can
     * be traced to its request.
     */
    fun setVideoSound(sound:String,tuid:String){
        repository.setVideoSound(sound, tuid)
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.to(bindLifecycle())
            ?.subscribe(object : HFHttpObserver<String>(){
                override fun onSucceed(content: String?) {
                    HFLog.d(tag,"----setVideoSound--onSucceed---$sound-----$tuid")
                }

                override fun onServiceError(exception: HFServerException?) {
                    // A server error also shows its message to the user before logging the sound,
                    // tuid and exception.
                    Toaster.showShort(exception?.message)
                    HFLog.d(tag,"----setVideoSound---onServiceError--"
                            + sound +"-----" + tuid + "---" + exception)
                }
            })
    }

    /**
     * No error callback is overridden here, so this class adds no handling for failures.
     */
    fun changeVideoSeat(tuid:String){
        repository.changeVideoSeat(tuid)
            .subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.to(bindLifecycle())
            ?.subscribe(object : HFHttpObserver<String>(){
                override fun onSucceed(content: String?) {
                    // On success the server's returned text is shown directly as a toast.
                    Toaster.showShort(content)
                }
            })
    }

}
