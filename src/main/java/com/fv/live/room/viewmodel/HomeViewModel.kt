/*
 * Runs a countdown that, when it ends, asks the repository for a room to enter automatically, then
 * either posts an AutoEnterRoomEvent or starts another countdown. checkAutoEnterRoom reads the
 * guide settings from app config and does nothing unless isPop is "1". It uses the guide time for
 * the first countdown and the turn interval after that. Each start cancels the running job, so
 * only one countdown runs at a time. The two flags remember whether a guide countdown has finished
 * and which interval the server last sent.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.viewModelScope
import com.fv.live.room.event.AutoEnterRoomEvent
import com.fv.live.room.repository.HomeRepository
import com.hf.baselib.extend.toSafeInt
import com.hf.baselib.extend.toSafeLong
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeViewModel : BaseViewModel<HomeRepository>() {

    companion object {
        const val TAG = "HomeViewModel"
    }

    /**
     * The one running countdown; each start cancels it before launching a new one.
     */
    private var job: Job? = null

    /**
     * Set once a guide countdown finishes; after that checkAutoEnterRoom uses the periodic
     * countdown.
     */
    private var countdownFinished = false

    /**
     * Interval from the last auto-enter response; 0 means use the config value instead.
     */
    private var turnTime = 0

    override fun createRepository(): HomeRepository {
        return HomeRepository()
    }

    fun checkAutoEnterRoom() {
        val appConfigInfo = GetAppInfoRepository.getAppConfigInfo()
        var isPop = false
        // These defaults apply when config or fields are missing, but with no guide data isPop
        // stays false and nothing starts.
        var guideTime = 60L
        var turnTm = 180
        appConfigInfo?.fastVoiceGuideData?.also {
            HFLog.d(TAG, "checkAutoEnterRoom fastVoiceGuideData $it")
            isPop = it.isPop == "1"
            guideTime = it.guideTm?.toSafeLong(60L) ?: 60L
            turnTm = it.trunTm?.toSafeInt(180) ?: 180
        }
        HFLog.d(TAG, "checkAutoEnterRoom isPop $isPop guideTm $guideTime turnTm $turnTm")
        if (!isPop) {
            return
        }
        // For example, a last response with trunTm "120" gives a 120 s countdown, while 0 or a
        // missing value falls back to config (180 by default).
        if (countdownFinished) {
            startPeriodCheckAutoEnterRoom(if (turnTime == 0) turnTm else turnTime)
        } else {
            startCheckAutoEnterRoom(guideTime)
        }
    }

    /**
     * 倒计时
     */
    fun startCheckAutoEnterRoom(time: Long) {
        HFLog.d(TAG, "startCheckAutoEnterRoom $time")
        job?.cancel()
        // Ticks once per second, so time 60 waits about 60 s before the request; 0 or less
        // requests at once.
        job = viewModelScope.launch {
            //倒计时
            var timing = time
            while (timing > 0) {
                HFLog.d(TAG, "startCheckAutoEnterRoom ${timing}s")
                delay(1000L)
                timing--
            }
            getAutoEnterRoomInfo()
            countdownFinished = true
        }
    }

    /**
     * 周期开启
     */
    fun startPeriodCheckAutoEnterRoom(turnTm: Int) {
        HFLog.d(TAG, "startPeriodCheckAutoEnterRoom $turnTm")
        job?.cancel()
        job = viewModelScope.launch {
            //倒计时
            var timing = turnTm
            while (timing > 0) {
                HFLog.d(TAG, "startPeriodCheckAutoEnterRoom ${timing}s")
                delay(1000L)
                timing--
            }
            // countdownFinished is left as it is, so later rounds stay periodic.
            getAutoEnterRoomInfo()
        }
    }

    fun getAutoEnterRoomInfo() {
        requestHttp({
            repository.getAutoEnterRoomInfo()
        }, {
            HFLog.d(TAG, "getAutoEnterRoomInfo success $it")
            it?.also {
                // Stored before branching, so the retry below already uses the new interval.
                turnTime = it.trunTm?.toSafeInt(0) ?: 0
                // A missing uid or alias means there is no room to enter, so the countdown
                // restarts; otherwise listeners get the whole response.
                if (it.roomInfo?.uid.isNullOrEmpty() ||
                    it.roomInfo?.alias.isNullOrEmpty()
                ) {
                    checkAutoEnterRoom()
                } else {
                    HFBus.getInstance().postEvent(AutoEnterRoomEvent(it))
                }
            }
        }, {
            HFLog.d(TAG, "getAutoEnterRoomInfo error $it")
            // A failed request also schedules another try through the same config check.
            checkAutoEnterRoom()
        })
    }

    fun refuseAutoEnterRoom(type: String) {
        requestHttp({
            repository.refuseAutoEnterRoom(type)
        }, {
            HFLog.d(TAG, "refuseAutoEnterRoom success $it")
        }, {
            HFLog.d(TAG, "refuseAutoEnterRoom error $it")
        })
    }

    fun stopCheckAutoEnterRoom() {
        // countdownFinished is not reset, so a later checkAutoEnterRoom resumes with the periodic
        // interval.
        job?.cancel()
        job = null
    }
}
