/*
 * A countdown that runs once per second on the Android main thread and reports the seconds left,
 * ending with onFinish. The Flowable is built once in the constructor. Each startTimer subscribes
 * to it again, so the count starts over from the full total time, and stopTimer or onDestroy
 * disposes the subscription. The running flag follows these calls and the stream's emissions.
 */
package com.fv.live.pk.utils

import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class PkRoomTimer(totalTime: Long) {

    private var listener: OnCountDownTimerListener? = null

    private var flowable: Flowable<Long>? = null
    private var timerDisposable: Disposable? = null
    private var running = false
    fun isRunning() = running

    init {
        initFlowable(totalTime)
    }

    private fun initFlowable(totalTime: Long) {
        // With a total time of zero no Flowable is built, so startTimer does nothing and no
        // listener is ever called.
        if (0L == totalTime) {
            return
        }
        // The stream emits 0 through totalTime, with the first value at once. For totalTime 3 it
        // emits 0, 1, 2 and 3, so the listener gets 3, 2, 1 and 0 and then onFinish.
        flowable = Flowable.intervalRange(
            0,
            totalTime + 1,
            0,
            1,
            TimeUnit.SECONDS
        )
            .onBackpressureLatest()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { aLong: Long? ->
                if (listener != null) {
                    HFLog.d(
                        TAG,
                        "===PkRoomTimer===totalTime=>totalTime:${totalTime} ,aLong=>${aLong}"
                    )
                    // The seconds left are totalTime minus the tick, so tick 1 of a 10-second
                    // timer reports 9.
                    listener?.onNext(totalTime - aLong!!)
                }
                // The flag is set on every tick, even when no listener is attached.
                running = true
            }
            .doOnComplete {
                if (listener != null) {
                    HFLog.d(TAG, "===PkRoomTimer---init---onFinish====")
                    listener?.onFinish()
                }
                running = false
            }
    }


    /**
     * The listener is cleared before the subscription is disposed, so no callback reaches a
     * listener that is being torn down.
     */
    fun onDestroy() {
        listener = null
        stopTimer()
    }

    interface OnCountDownTimerListener {
        fun onNext(time: Long)
        fun onFinish()
    }

    fun setOnCountDownTimerListener(pOnCountDownTimerListener: OnCountDownTimerListener?) {
        HFLog.d(TAG, "=============PkRoomTimer---setOnCountDownTimerListener==============")
        listener = pOnCountDownTimerListener
    }

    fun startTimer() {
        if (flowable != null) {
            HFLog.d(TAG, "=============PkRoomTimer---startTimer==============")
            // The earlier subscription is disposed first, so a second startTimer restarts the
            // count and does not leave two countdowns running.
            timerDisposable?.dispose()
            timerDisposable = flowable?.subscribe()
            running = true
        }
    }

    fun stopTimer() {
        if (timerDisposable != null) {
            timerDisposable?.dispose()
            timerDisposable = null
            // The flag is reset only when a subscription existed, so a stop without a start leaves
            // it as it was.
            running = false
        }
    }

    companion object {
        const val TAG = "PkRoomTimer"
    }

}
