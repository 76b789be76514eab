/*
 * Asks the server whether an app upgrade is available and passes any non-null result to
 * subscribers of upgradeInfo. The flow keeps no replay, so only collectors that are already
 * subscribed when the result arrives will see it.
 */
package com.fv.live.ad.viewmodel

import androidx.lifecycle.ViewModel
import com.hf.baselib.bean.AppUpgradeBean
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.request.AppUpgradeRepository
import com.hf.baselibcore.hflog.HFLog
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Description: 版本更新相关逻辑处理
 */
class AppUpgradeViewModel: ViewModel() {

    //应用更新信息流，始终只发射一条消息，用 replay = 0，extraBufferCapacity = 1 即可
    private val upgradeFlow = MutableSharedFlow<AppUpgradeBean>(replay = 0, extraBufferCapacity = 1)

    //应用更新信息流，建议这里转成StateFlow？？
    val upgradeInfo: SharedFlow<AppUpgradeBean> = upgradeFlow.asSharedFlow()


    /**
     * 检测更新
     */
    fun checkUpgrade(){
        // The first lambda fetches the upgrade info, the second handles success and the third logs
        // the error message on failure; no other failure handling is done.
        requestHttp(
            { AppUpgradeRepository.getAppUpgrade() },
            { data ->
                HFLog.dToFile("AppUpgradeViewModel","checkUpgrade success: $data")
                // A null result is only logged. With replay = 0, a result emitted while nobody
                // collects upgradeInfo is dropped instead of buffered.
                if (data != null) upgradeFlow.emit(data)
            },
            { e ->
                HFLog.dToFile("AppUpgradeViewModel","checkUpgrade error: ${e.message}")
            }
        )
    }

    companion object
}
