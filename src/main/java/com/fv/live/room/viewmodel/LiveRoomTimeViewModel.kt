/*
 * Counts live seconds with an Rx interval bound to the lifecycle. On the main thread it publishes
 * formatted text through liveTimeLiveData and keeps the raw count for getPublishTime. beginTime
 * does nothing while a timer exists. stopTime clears the timer, so the next beginTime counts from
 * zero again.
 */
package com.fv.live.room.viewmodel

import com.hf.baselib.utils.TimeUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class LiveRoomTimeViewModel : BaseViewModel<BaseRepository>() {

    private var timerDisposable: Disposable? = null
    /**
     * interval emits 0 after the first second, so the count trails real time: after 5 s it holds
     * 4.
     */
    private var elapsedSeconds = 0L

    fun beginTime() {
        if (timerDisposable != null) {
            return
        }
        timerDisposable = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe { time ->
                HFLog.d("LiveRoomTimeViewModel", "-------beginTime------$time")
                elapsedSeconds = time
                liveTimeLiveData.value = TimeUtils.getHmsBySecond2(time)
            }
    }

    fun stopTime() {
        timerDisposable?.dispose()
        // Clearing it lets beginTime start again; elapsedSeconds keeps its last value until the
        // next tick.
        timerDisposable = null
    }

    fun getPublishTime(): String {
        return elapsedSeconds.toString()
    }

    override fun createRepository(): BaseRepository {
        return BaseRepository()
    }

    val liveTimeLiveData: HFSingleLiveEvent<String> by lazy {
        HFSingleLiveEvent<String>()
    }

}
