/*
 * Runs the gift panel's network requests through the repository and hands the results to the UI.
 * The tab list config goes into single-fire live events, with a separate event for its error
 * message. Upgrade info and gift experience go into shared flows, where null means the request
 * failed. The tab config call uses a lifecycle-bound observer, and the other calls use requestHttp
 * with success and error lambdas. The shared flows are built with no replay, so a collector must
 * already be subscribed when a request completes or it misses that result.
 */
package com.fv.live.gift.viewmodel

import com.fv.live.gift.bean.GiftEmpiricalBean
import com.fv.live.gift.bean.GiftTabInfoBean
import com.fv.live.gift.bean.UserUpgradeBean
import com.fv.live.gift.repository.GiftRepository
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.net.exception.HFHttpException
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class GiftViewModel : BaseViewModel<GiftRepository>() {

    private val giftConfigErrorLazy = lazy { HFSingleLiveEvent<String>() }
    val giftConfigError get() = giftConfigErrorLazy.value

    private val giftTabConfigLazy = lazy { HFSingleLiveEvent<GiftTabInfoBean>() }
    val giftTabConfigSuccess get() = giftTabConfigLazy.value

    private val userUpgradeFlowLazy = lazy { MutableSharedFlow<UserUpgradeBean?>() }
    /**
     * Built at construction from the same lazy instance that getUserUpgradeFlow returns, so
     * collecting either one sees the same emissions.
     */
    val userUpgradeInfoSharedFlow: SharedFlow<UserUpgradeBean?> = getUserUpgradeFlow()

    private val giftEmpiricalMutableFlow = MutableSharedFlow<GiftEmpiricalBean?>()

    private val giftEmpiricalSharedFlow : SharedFlow<GiftEmpiricalBean?> = giftEmpiricalMutableFlow

    fun getGiftEmpirical(giftId: String, num: Int, isCanSend: Boolean) {
        requestHttp({
            repository.getGiftEmpirical(giftId, num)
        }, { bean ->
            bean.isCanSend = isCanSend
            // The caller's isCanSend flag is set on the response before emitting, so collectors
            // get it together with the result.
            giftEmpiricalMutableFlow.emit(bean)
        }, { e : HFHttpException ->
            HFLog.d(TAG, "getGiftEmpirical error: $e")
            // Null is emitted on failure so that collectors are still woken and can treat the
            // attempt as failed.
            giftEmpiricalMutableFlow.emit(null)
        })
    }

    val giftEmpiricalFlow : SharedFlow<GiftEmpiricalBean?>
        get() = giftEmpiricalSharedFlow

    /**
     * 获取Tab礼物列表
     */
    fun getGiftTabListConfig(rid: String) {
        repository.giftTabListConfig(rid).to(bindLifecycle()).subscribe(object : HFHttpObserver<GiftTabInfoBean>() {
            override fun onSucceed(content: GiftTabInfoBean) {
                HFLog.dToFile(TAG, "getGiftTabListConfig  --onSucceed--$content")
                giftTabConfigSuccess.value = content
            }

            override fun onServiceError(e: HFServerException?) {
                HFLog.dToFile(TAG, "getGiftTabListConfig  --onServiceError--$e")
                // When the server exception is null, no message is posted and giftConfigError
                // observers hear nothing.
                e?.run {
                    giftConfigError.value = message
                }
            }
        })
    }

    /**
     * 获取用户等级升级礼物信息
     */
    fun getUserUpgradeInfo(rid: String, tid: String) {
        requestHttp({
            repository.getUserUpgradeInfo(rid, tid)
        }, { bean ->
            HFLog.d(TAG, "getUserUpgradeInfo  --onSucceed--$bean")
            getUserUpgradeFlow().emit(bean)
        }, { e ->
            HFLog.d(TAG, "getUserUpgradeInfo  --onServiceError--$e")
            getUserUpgradeFlow().emit(null)
        })
    }

    fun getUserUpgradeFlow() = userUpgradeFlowLazy.value

    /**
     * 上报全麦送礼
     */
    fun reportWholeWheatWave(rid: String, propId: String, num: String) {
        // The outcome is only logged, and nothing is published to observers.
        requestHttp({
            repository.reportWholeWheatWave(rid, propId, num)
        }, { bean ->
            HFLog.d(TAG,"reportWholeWheatWave  --onSucceed--$bean")
        }, { e ->
            HFLog.d(TAG,"reportWholeWheatWave  --onServiceError--$e")
        })
    }

    companion object {
        const val TAG = "GiftViewModel"
    }

    override fun createRepository() = GiftRepository()
}
