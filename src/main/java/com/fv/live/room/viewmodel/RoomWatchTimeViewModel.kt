/*
 * Counts seconds spent in a room with an RxJava interval that startTimer starts and stopTimer
 * disposes, and keeps the latest count in duration.
 */
package com.fv.live.room.viewmodel

import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RoomWatchTimeViewModel : BaseViewModel<BaseRepository>() {


    private var timerDisposable: Disposable? = null

     var duration : Long = 0

    override fun createRepository(): BaseRepository {
        return BaseRepository()
    }


    fun startTimer() {
        // Disposes any running timer first, so a restart never leaves two intervals running.
        stopTimer()
        // Emits 0 at once, then 1, 2 and so on each second, so duration holds whole seconds since
        // the last start. stopTimer keeps the last value.
        Observable.interval(0, 1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { timerDisposable = it }
            .to(this.bindLifecycle())
            .subscribe {
                duration=it
                HFLog.d("RoomWatchTimeViewModel","-----进房时长:$duration")
            }
    }

    fun stopTimer() {
        timerDisposable?.dispose()
    }

}
