/*
 * Sends heart-match requests (start, cancel, status lookup, accept, refuse) through the repository
 * with requestHttp and logs each step. Start, cancel and status results go out on three shared
 * flows that the screen reads through the getters. Accept and refuse only show a toast. A screen
 * must already be collecting a flow before its request finishes, or it misses that result.
 */
package com.fv.live.room.viewmodel

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import com.fv.live.room.bean.GetHeartMatchInfoBean
import com.fv.live.room.repository.HomeCrushChallengeRepository
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.volcanoengine.event.CrushChallengeStatisticEvent
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hjq.toast.Toaster
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class HomeCrushChallengeViewModel : BaseViewModel<HomeCrushChallengeRepository>() {
    companion object {
        const val TAG = "HomeCrushChallengeViewModel"
    }

    /**
     * Built with no replay and no buffer, so emit waits until every current collector takes the
     * value, and a value sent while nothing collects is lost.
     */
    private val mutableCancelMatchFlow = MutableSharedFlow<Boolean>()
    private val cancelMatchFlow: SharedFlow<Boolean> = mutableCancelMatchFlow

    private val mutableStartMatchFlow = MutableSharedFlow<Boolean>()
    private val startMatchFlow: SharedFlow<Boolean> = mutableStartMatchFlow

    /**
     * Carries the match info on success and null on failure, so collectors must read null as an
     * error.
     */
    private val mutableCheckMatchStatusFlow = MutableSharedFlow<GetHeartMatchInfoBean?>()
    private val checkMatchStatusFlow: SharedFlow<GetHeartMatchInfoBean?> = mutableCheckMatchStatusFlow

    override fun createRepository(): HomeCrushChallengeRepository {
        return HomeCrushChallengeRepository()
    }

    fun getCancelMatchFlow() = cancelMatchFlow

    fun getStartMatchFlow() = startMatchFlow

    /**
     * On success, emits true, then sends the match loading statistic with the returned id. On
     * error, emits false and shows the server message only when it is non-empty.
     */
    fun startHeartMatch() {
        HFLog.d(TAG, "startHeartMatch")
        requestHttp(request = {
            repository.startHeartBeatMatch()
        }, success= {
            HFLog.d(TAG, "startHeartMatch success : $it")
            mutableStartMatchFlow.emit(true)

            //发送开始匹配事件
            V6StatisticProxy.sendV6StatisticsEvent(CrushChallengeStatisticEvent.matchLoadingEvent("match", it.id))
        }, onError = {
            HFLog.e(TAG, "startHeartMatch error : $it")
            mutableStartMatchFlow.emit(false)
            if (it.errorMessage?.isNotEmpty() == true) {
                Toaster.showShort(it.errorMessage)
            }
        })
    }

    /**
     * Emits true or false on the cancel flow and shows no toast on either path.
     */
    fun deleteHeartMatch() {
        HFLog.d(TAG, "deleteHeartMatch")
        requestHttp(request = {
            repository.deleteHeartMatch()
        }, success= {
            HFLog.d(TAG, "deleteHeartMatch success : $it")
            mutableCancelMatchFlow.emit(true)
        }, onError = {
            HFLog.e(TAG, "deleteHeartMatch error : $it")
            mutableCancelMatchFlow.emit(false)
        })
    }

    fun getHeartMatchInfo() {
        HFLog.d(TAG, "getHeartMatchInfo")
        requestHttp(request = {
            repository.getHeartMatchInfo()
        }, success= {
            HFLog.d(TAG, "getHeartMatchInfo success : $it")
            mutableCheckMatchStatusFlow.emit(it)
        }, onError = {
            HFLog.e(TAG, "getHeartMatchInfo error : $it")
            mutableCheckMatchStatusFlow.emit(null)
        })
    }

    /**
     * Passes both ids to the repository as given, even when null, and shows the success value
     * itself as the toast text.
     */
    fun acceptHeartMatch(firstId : String? , secondId : String?) {
        HFLog.d(TAG, "acceptHeartMatch")
        requestHttp(request = {
            repository.acceptHeartMatch(firstId, secondId)
        }, success= {
            Toaster.showShort(it)
            HFLog.d(TAG, "acceptHeartMatch success : $it")
        }, onError = {
            HFLog.e(TAG, "acceptHeartMatch error : $it")
            Toaster.showShort(it.message)
        })
    }

    /**
     * Works like acceptHeartMatch but sends the refuse request.
     */
    fun refuseHeartMatch(firstId : String?, secondId : String?) {
        HFLog.d(TAG, "refuseHeartMatch")
        requestHttp(request = {
            repository.refuseHeartMatch(firstId, secondId)
        }, success= {
            Toaster.showShort(it)
            HFLog.d(TAG, "refuseHeartMatch success : $it")
        }, onError = {
            HFLog.e(TAG, "refuseHeartMatch error : $it")
            Toaster.showShort(it.message)
        })
    }

    /**
     * Read-only view of the status flow that getHeartMatchInfo fills.
     */
    fun getCheckMatchStatusBean() = checkMatchStatusFlow

}
