/*
 * Plays gift animations one at a time, in the order a GiftDynamicQueue hands them out.
 * registerGiftDynamic adds each gift event from the bus to the queue and calls playNextEffect.
 * playNextEffect does nothing while an animation is marked running. Otherwise it takes one entry
 * and posts it to the Lottie or VAP LiveData, or posts false to durationData when the queue is
 * empty. The view must call notifyCurrentAnimFinish after each animation, or nothing more plays.
 */
package com.fv.live.room.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData

import com.fv.live.room.bean.GiftEffectWrapBean
import com.fv.live.room.effect.giftanim.GiftDynamicQueue
import com.fv.live.room.repository.GiftDynamicRepository
import com.hf.baselib.bean.SendGiftBean
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class GiftDynamicViewModel : BaseViewModel<GiftDynamicRepository>() {
    private val queue = GiftDynamicQueue()
    /**
     * Each LiveData is created on the first read of its getter below.
     */
    private val vapEffectDataLazy = lazy { createVapEffectData() }
    private val lottieEffectDataLazy = lazy { createLottieEffectData() }
    private val durationDataLazy = lazy { createDurationData() }
    private val tag = "GiftDynamicViewModel"

    var ruid: String = ""

    /**
     * When true, new gift events are dropped before queuing, but entries already queued still
     * play.
     */
    private var isSuspended = false

    override fun createRepository(): GiftDynamicRepository {
        return GiftDynamicRepository()
    }

    fun cleanQueue() {
        queue.clean()
    }

    private fun createVapEffectData(): MutableLiveData<GiftEffectWrapBean> {
        return MutableLiveData<GiftEffectWrapBean>()
    }

    private fun createLottieEffectData(): MutableLiveData<GiftEffectWrapBean> {
        return MutableLiveData<GiftEffectWrapBean>()
    }

    private fun createDurationData(): HFSingleLiveEvent<Boolean> {
        return HFSingleLiveEvent<Boolean>()
    }

    val vapEffectData: MutableLiveData<GiftEffectWrapBean>
        get() = vapEffectDataLazy.value

    val lottieEffectData: MutableLiveData<GiftEffectWrapBean>
        get() = lottieEffectDataLazy.value


    val durationData: HFSingleLiveEvent<Boolean>
        get() = durationDataLazy.value


    /**
     * Called from the computation thread for bus events and from an IO thread after an animation
     * ends; the lock keeps the running check, poll and flag set together so two animations cannot
     * start at once.
     */
    @Synchronized
    fun playNextEffect() {
         if (queue.isAnimRunning()) {
            return
        }
        val bean = queue.poll()
        if (bean != null) {
            queue.notifyAnimRun(true)
            // Only gtype "7" goes to Lottie; every other value goes to VAP.
            if (bean.gtype == "7") {
                lottieEffectData.postValue(bean)
            } else {
                vapEffectData.postValue(bean)
            }
        } else {
            durationData.postValue(false)
        }
    }

    @MainThread
    fun notifyCurrentAnimFinish() {
        // Cleared before the next poll, otherwise playNextEffect would return early and the queue
        // would stall.
        queue.notifyAnimRun(false)
        // The next poll runs on an IO thread, so the main thread is not blocked.
        Observable.create<String> { emitter ->
            playNextEffect()
            emitter.onNext("finish")
            emitter.onComplete()
        }.subscribeOn(Schedulers.io())
            .to(bindLifecycle())
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {

                }

                override fun onNext(t: String) {

                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                }
            })
    }

    fun registerGiftDynamic() {
        HFBus.getInstance().register(tag, SendGiftBean::class.java)
            .observeOn(Schedulers.computation())
            .to(bindLifecycle())
            .subscribe({
                //这里拿到的收礼事件
                HFLog.dToFile(tag, "-----201-receive gift event--$it")

                if (isSuspended) return@subscribe
                queue.processEffect(it)
                playNextEffect()
            }, {
                HFLog.dToFile(tag, "-----201-error--$it")
            })

    }

    fun suspend(isSuspend: Boolean) {
        isSuspended = isSuspend
    }


}
