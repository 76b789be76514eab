/*
 * Holds the LiveData state for a video playback screen: the current item, the player state, the
 * off-screen switch, the background-preload flag, the video list, a single video URL and a preview
 * item. Both repository requests are bound to this view model's lifecycle and post what they
 * receive into LiveData, and server errors are only logged. slidePage and slideSelectRoom share
 * lastSlideTime with a one-second timer, which turns the preload flag back off once five seconds
 * pass with no slide.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.fv.live.room.bean.TeenagerVideoBean
import com.fv.live.room.bean.TeenagerVideoListBean
import com.fv.live.room.bean.TennAgerVideoBeanInfo
import com.fv.live.room.repository.TeenagerRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

/**
 * 青少年模式
 */
class TeenagerViewModel: BaseViewModel<TeenagerRepository>() {
    private val tag = "ShortPlayerViewModel"
    private var timerDisposable: Disposable? = null
    override fun createRepository(): TeenagerRepository {

        return  TeenagerRepository()}


    //记录当前播放直播间
    private val setCurPlayLive by lazy { newSetCurPlayLive() }
    private fun newSetCurPlayLive() = MutableLiveData<TeenagerVideoBean>()
    val setCurPlay get() = setCurPlayLive

    //当前播放器状态
    private val curPlayerStateLive by lazy {newCurPlayerStateLive()}
    /**
     * The player state starts at 0, so observers get a value before anything is posted.
     */
    private fun newCurPlayerStateLive() = MutableLiveData<Int>().apply { value = 0 }
    val curPlayerState get() = curPlayerStateLive

    //离屏播放开关
    private val playOffScreenOpenLive by lazy { newPlayOffScreenOpenLive() }
    /**
     * The off-screen switch starts on, so slideSelectRoom can run until something sets it to
     * false.
     */
    private fun newPlayOffScreenOpenLive() = MutableLiveData<Boolean>(true)
    val isPlayOffScreenOpen get() = playOffScreenOpenLive

    //预加载后台播放
    private val preloadPlayBackgroundLive by lazy { newPreloadPlayBackgroundLive() }
    /**
     * This starts with no value, and null is treated as inactive by the check in slideSelectRoom.
     */
    private fun newPreloadPlayBackgroundLive() = MutableLiveData<Boolean>()
    val preloadPlayBackground get() = preloadPlayBackgroundLive

    //预览整个播放的列表
    private val teenagerVideoBeanLive by lazy { newTeenagerVideoBeanLive() }
    private  fun newTeenagerVideoBeanLive() = MutableLiveData<TeenagerVideoListBean>()
    val teenagerVideoBean get() = teenagerVideoBeanLive

    private val teenagerVideoUrlLive by lazy { newTeenagerVideoUrlLive() }
    private  fun newTeenagerVideoUrlLive() = MutableLiveData<String>()
    val teenagerVideoUrl get() = teenagerVideoUrlLive

    private val showPreviewRoomLive by lazy { newShowPreviewRoomLive() }
    private fun newShowPreviewRoomLive() = MutableLiveData<TeenagerVideoBean>()
    val showPreviewRoom get() = showPreviewRoomLive

    fun getliveVideoInfo(vid : String){

        // Only the mp4 field of the reply is posted, to teenagerVideoUrl.
        repository.getliveVideoInfo(vid).to(bindLifecycle())
            .subscribe(object : HFHttpObserver<TennAgerVideoBeanInfo>() {
                override fun onSucceed(content: TennAgerVideoBeanInfo) {
                    teenagerVideoUrl.postValue(content.mp4)
                }
                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile("GiftViewModel", "getGiftTabListConfig  --onServiceError--" + e.toString())
                }
            })
    }

    fun getlivelistnew(){
        repository.getlivelistnew().to(bindLifecycle()).subscribe(object : HFHttpObserver<TeenagerVideoListBean>(){
            override fun onSucceed( content: TeenagerVideoListBean) {
                // The whole list reply is posted unchanged.
                teenagerVideoBean.postValue(content)
            }
            override fun onServiceError(e: HFServerException?) {
                HFLog.dToFile("GiftViewModel", "getGiftTabListConfig  --onServiceError--" + e.toString())
            }

        })
    }


    //翻页间隔时间，最后翻页时间，间隔多久没划算预加载隐藏
    private val intervalMillis = 1000L
    private val idleThresholdMillis = 5000L
    private var lastSlideTime = 0L
    //主动改变了页面
    fun slidePage(){
        // The timer only reads this timestamp, so each slide pushes the five-second idle limit
        // forward while preload is active.
        lastSlideTime = System.currentTimeMillis()
    }
    //开启预加载后台播放，空闲超时后关闭
    fun slideSelectRoom(){
        // A null switch passes this check, because only an explicit false stops it; while preload
        // is already on, the call returns without restarting the timer.
        if (isPlayOffScreenOpen.value == false || preloadPlayBackground.value == true){
            return
        }
        preloadPlayBackground.postValue(true)
        lastSlideTime = System.currentTimeMillis()
        // Any earlier timer is disposed first, so only one ticker measures idle time at a time.
        timerDisposable?.dispose()
        // The ticker fires every 1000 ms and is disposed through AutoDispose with this view model
        // as the scope.
        timerDisposable = Observable.interval(intervalMillis, TimeUnit.MILLISECONDS)
            .to(AutoDispose.autoDisposable(this))
            .subscribe {
                val nowTime = System.currentTimeMillis()
                val delTime = nowTime - lastSlideTime
                HFLog.d("slideSelectRoom", delTime.toString())
                // For example, if the last slide was at t=0, the ticks at 1 s to 5 s give delTime
                // of 5000 or less, and the tick near 6 s ends preload.
                if (delTime > idleThresholdMillis){
                    preloadPlayBackground.postValue(false)
                    timerDisposable!!.dispose()
                }
            }
    }
}
