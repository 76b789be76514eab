/*
 * Queues special gift effects that arrive on HFBus and hands them to the UI one at a time.
 * registerGiftDynamic takes each bean on a computation thread and adds it to giftDynamicQueue. It
 * starts playback if nothing is running. playNextEffect posts the next effect to vapEffectData and
 * marks it running, or posts false to durationData when the queue is empty. The UI must call
 * notifyCurrentAnimFinish after each effect. That clears the running flag and takes the next
 * effect on an io thread. While suspended is true, incoming effects are dropped.
 */
package com.fv.live.room.viewmodel

import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData

import com.fv.live.room.bean.GiftEffectWrapBean
import com.fv.live.room.effect.giftanim.GiftDynamicQueue
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 特殊动效处理
 */
class SpecialDynamicHandleViewModel : BaseViewModel<BaseRepository>() {
    /**
     * 当前住播suid
     */
    var ruid: String = ""

    @JvmField
    val logTag = "SpecialDynamicHandleViewModel"

    /**
     * 动画队列
     */
    private val giftDynamicQueue = GiftDynamicQueue()
    val vapEffectData by lazy { MutableLiveData<GiftEffectWrapBean>() } // 执行vap特效数据
    val durationData by lazy { HFSingleLiveEvent<Boolean>() }           // 特殊礼物展示时间


    override fun createRepository(): BaseRepository {
        return BaseRepository()
    }

    /**
     * The subscription is tied to the view model's lifecycle. Errors on the bus stream are only
     * logged to file.
     */
    fun registerGiftDynamic() {
        HFBus.getInstance()
            .register(logTag, GiftEffectWrapBean::class.java)
            .observeOn(Schedulers.computation())
            .to(bindLifecycle())
            .subscribe({ giftEffectWrapBean: GiftEffectWrapBean ->
                HFLog.dToFile(logTag, "---收到--4020---$giftEffectWrapBean")
                // Beans that arrive while suspended are discarded, not kept for later.
                if (!suspended) {
                    giftDynamicQueue.processEffect(giftEffectWrapBean)
                    // This is a quick check on the computation thread. playNextEffect checks again
                    // under its lock, because the finish path calls it from an io thread.
                    if (!giftDynamicQueue.isAnimRunning()) {
                        playNextEffect()
                    }
                }
            }, { throwable: Throwable -> HFLog.dToFile(logTag, "---收到--4020--error-$throwable") })
    }

    fun cleanQueue() {
        giftDynamicQueue.clean()
    }

    /**
     * The running flag is cleared right away on the calling thread. A bean arriving before the io
     * task runs may therefore start the next effect itself. The synchronized check in
     * playNextEffect lets only one caller take it.
     */
    @MainThread
    fun notifyCurrentAnimFinish() {
        // 立马设置标志为结束
        giftDynamicQueue.notifyAnimRun(false)
        // The Observable only moves playNextAndFinish onto the io scheduler. Its single value and
        // its completion are ignored.
        Observable.create { emitter: ObservableEmitter<String> ->
            playNextAndFinish(
                this,
                emitter
            )
        }
            .subscribeOn(Schedulers.io())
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
     * Synchronized on this instance, so the bus path and the finish path cannot both poll an
     * effect and mark it running.
     */
    @Synchronized
    private fun playNextEffect() {
        if (!giftDynamicQueue.isAnimRunning()) {
            val effect = giftDynamicQueue.poll()
            if (effect != null) {
                giftDynamicQueue.notifyAnimRun(true)
                vapEffectData.postValue(effect)
            } else {
                // An empty queue when no effect is running posts false, which is the UI's signal
                // that the effect sequence has ended.
                durationData.postValue(false)
            }
        }
    }

    /**
     * Only changes whether new beans are accepted. Effects already queued or running are not
     * touched.
     */
    fun suspend(isSuspend: Boolean) {
        suspended = isSuspend
    }

    companion object {

        private fun playNextAndFinish(
            model: SpecialDynamicHandleViewModel,
            emitter: ObservableEmitter<String>
        ) {
            /**
             * 结束流程
             */
            model.playNextEffect()
            // The observer ignores this value, and the stream then completes; it only carries the
            // work onto the io thread.
            emitter.onNext("finish")
            emitter.onComplete()
        }
    }

    /**
     * 当前禁用动效
     */
    @JvmField
    var suspended = false
}
