/*
 * Tracks sliding between short-video rooms and switches background preview playback off once
 * sliding has stopped for a while. slideSelectRoom sets preloadPlayBackground to true and starts a
 * one-second poll. slidePage and slideSelectRoom only refresh lastSlideTime, so each slide pushes
 * the timeout back. When more than idleTimeoutMillis passes with no slide, the poll posts false
 * and disposes itself. The other LiveData fields only carry state between the UI parts that share
 * this view model.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.MutableLiveData

import autodispose2.AutoDispose

import com.fv.live.room.bean.WatchRoomInfo
import com.fv.live.room.repository.ShortVideoSlideRepository
import com.hf.baselib.bean.SmallVideoBean
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

import java.util.concurrent.TimeUnit

class ShortVideoSlideViewModel : BaseViewModel<ShortVideoSlideRepository>() {

    val logTag = "ShortVideoSlideViewModel"


    val roomSlideData by lazy { MutableLiveData<RoomSlideData>() }
    val setCurRoom by lazy { MutableLiveData<SmallVideoBean>() }
    val isRoomHomeFragmentVisible by lazy { MutableLiveData<Boolean>(true) }
    val isCurTabSelected by lazy { MutableLiveData<Boolean>(true) }


    private var lastSlideTime: Long = 0 // 上次滑动时间
    private var idleTimeoutMillis: Long = 5 * 1000      //滑动空闲时间 ， 多久没滑动，停止预先播放正在滑动房间
    private var intervalMillis: Long = 1000             //空闲判断轮训间隔
    private var slideTimerDisposable: Disposable? = null

    /**
     * 展示预览的房间 ，那些房间如果滑动经过了则快速过去
     */
    val showPreviewRoom by lazy { MutableLiveData<WatchRoomInfo>() }

    /**
     * true 表示ui播放背景房间
     * false 表示ui请求原有背景房间
     * null 表示无背景房间
     */
    val preloadPlayBackground by lazy { MutableLiveData<Boolean?>() }

    val isPlayOffScreenOpen by lazy { MutableLiveData<Boolean>(true) }

    override fun createRepository(): ShortVideoSlideRepository {
        return ShortVideoSlideRepository()
    }


    /**
     * Only moves the idle clock forward. It does not start the poll, so it has no effect until
     * slideSelectRoom has set preloadPlayBackground to true.
     */
    fun slidePage() {
        lastSlideTime = System.currentTimeMillis()
    }

    fun slideSelectRoom() {
        // An explicit false turns this off. A null value does not block it.
        if (isPlayOffScreenOpen.value == false) {
            return
        }
        // While a poll is already running the value is true, so repeated selections do not start
        // another timer. postValue is applied later on the main thread, so a call made right after
        // may still read the old value.
        if (preloadPlayBackground.value == true) {
            return
        }
        preloadPlayBackground.postValue(true)
        lastSlideTime = System.currentTimeMillis()
        // Drops any earlier poll so that at most one interval is tied to the field.
        slideTimerDisposable?.dispose()
        slideTimerDisposable = Observable.interval(intervalMillis, TimeUnit.MILLISECONDS)
            .to(AutoDispose.autoDisposable(this))
            .subscribe(Consumer {
                // With lastSlideTime at 0 and ticks about 1000 ms apart, idleTime first goes above
                // 5000 at roughly the fifth or sixth tick. Any slidePage call in between restarts
                // that count.
                val idleTime = System.currentTimeMillis() - lastSlideTime
                HFLog.d("slideSelectRoom", idleTime.toString())
                if (idleTime > idleTimeoutMillis) {
                    // 空闲停止预加载动画
                    preloadPlayBackground.postValue(false)
                    // The field already holds this subscription, because it is assigned before the
                    // first tick, which comes one interval after subscribing.
                    slideTimerDisposable!!.dispose()
                }

            })
    }

}
