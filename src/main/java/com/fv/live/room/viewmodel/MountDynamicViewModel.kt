/*
 * Queues mount effects from the event bus and plays them one at a time. registerMountDynamic hands
 * each PlayMountEvent's petShowInfo to MountDynamicQueue and starts playback when nothing is
 * running. playNextEffect polls the queue, marks it running and posts the bean to vapEffectData,
 * or posts false to animCompleteData once the queue is empty. The view calls
 * notifyCurrentAnimFinish after each animation, which clears the running flag and schedules the
 * next poll on an io thread.
 */
package com.fv.live.room.viewmodel

import android.annotation.SuppressLint
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import com.fv.live.room.bean.MountEffectWrapBean
import com.fv.live.room.effect.giftanim.MountDynamicQueue
import com.fv.live.room.event.PlayMountEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers

class MountDynamicViewModel : BaseViewModel<BaseRepository>() {
    companion object {
        private fun createVapEffectData(): MutableLiveData<MountEffectWrapBean> =
            MutableLiveData<MountEffectWrapBean>()

        private fun createAnimCompleteEvent(): HFSingleLiveEvent<Boolean> =
            HFSingleLiveEvent<Boolean>()

        /**
         * The emitter sends one value and then completes, so no subscription is left waiting for
         * bindLifecycle to dispose it.
         */
        @SuppressLint("CheckResult")
        private fun runPlayNext(
            vm: MountDynamicViewModel,
            observableEmitter: ObservableEmitter<String>
        ) {
            vm.playNextEffect()
            observableEmitter.onNext("finish")
            observableEmitter.onComplete()
        }
    }

    /**
     * Set through suspend; while true, incoming events are dropped instead of queued, but effects
     * already in the queue still play.
     */
    private var suspended = false
    private var ruid = ""

    private val tag = "GiftDynamicViewModel"
    private val queue = MountDynamicQueue()
    private val vapEffectDataLazy =
        lazy { createVapEffectData() }
    private val animCompleteDataLazy =
        lazy { createAnimCompleteEvent() }

    override fun createRepository(): BaseRepository {
        return BaseRepository()
    }

    val vapEffectData: MutableLiveData<MountEffectWrapBean> get() = vapEffectDataLazy.value

    val animCompleteData: HFSingleLiveEvent<Boolean> get() = animCompleteDataLazy.value

    @MainThread
    fun notifyCurrentAnimFinish() {
        // The flag must be cleared before playNextEffect runs, or its running check would return
        // at once and the queue would stall.
        queue.notifyAnimRun(false)
        Observable.create<String> {
            runPlayNext(this, it)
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

    /**
     * Synchronized because it is entered from the io thread of notifyCurrentAnimFinish and from
     * the computation thread of the bus subscription; checking, polling and setting the running
     * flag under one lock keeps the two from starting effects at the same time.
     */
    @Synchronized
    private fun playNextEffect() {
        if (queue.isAnimRunning()) {
            return
        }
        val gift = queue.poll()
        if (gift != null) {
            queue.notifyAnimRun(true)
            vapEffectData.postValue(gift)
        } else {
            // An empty queue posts false, which is how observers learn that the run of effects has
            // ended.
            animCompleteData.postValue(false)
        }
    }

    fun cleanQueue() {
        queue.clean()
    }

    fun registerMountDynamic() {
        HFBus.getInstance().register(tag, PlayMountEvent::class.java)
            .observeOn(Schedulers.computation())
            .to(bindLifecycle())
            .subscribe(object : Consumer<PlayMountEvent>{
                override fun accept(it: PlayMountEvent) {
                    HFLog.dToFile(tag, "------receive PetShow event--${it.petShowInfo}")
                    if (it.petShowInfo != null) {
                        if (!suspended){
                            queue.processEffect(it.petShowInfo!!)
                            // This check sits outside the lock; playNextEffect checks again under
                            // it, so a race here only costs a call that returns early.
                            if (!queue.isAnimRunning()) {
                                playNextEffect()
                            }
                        }
                    } else {
                        HFLog.dToFile(tag, "-----receive PetShow event-error--null")
                    }
                }
            },object : Consumer<Throwable>{
                override fun accept(it: Throwable) {
                    HFLog.dToFile(tag, "-----receive PetShow event-error--$it")
                }
            })
    }

    fun setRuid(ruid: String) {
        this.ruid = ruid
    }

    fun suspend(isSuspend: Boolean) {
        suspended = isSuspend
    }
}
