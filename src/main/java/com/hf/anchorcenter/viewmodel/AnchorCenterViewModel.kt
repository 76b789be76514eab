/*
 * Exposes two one-shot LiveData events that a screen observes for the center info and pre-live
 * responses. Each public fetch method runs the matching repository suspend call through
 * launchHttp. In the callback block, it registers an onSuccess handler that assigns the result to
 * its event's value. The events are created lazily by companion factory functions, so the first
 * access creates them, whether that comes from an observer or from a success handler.
 */
package com.hf.anchorcenter.viewmodel

import com.hf.anchorcenter.bean.AnchorCenterBean
import com.hf.anchorcenter.repository.AnchorCenterRepository
import com.hf.baselib.bean.PreLiveBean
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselib.net.coroutine.callback.CoroutineRequestCallBack
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class AnchorCenterViewModel : BaseViewModel<AnchorCenterRepository>() {
    private val logTag = "AnchorCenterViewModel"

    override fun createRepository(): AnchorCenterRepository {
        return AnchorCenterRepository()
    }

    companion object {
        fun createAnchorCenterInfoLiveData(): HFSingleLiveEvent<AnchorCenterBean> {
            return HFSingleLiveEvent()
        }

        private fun setupAnchorCenterInfoCallback(
            model: AnchorCenterViewModel,
            requestCallBack: CoroutineRequestCallBack<AnchorCenterBean>
        ) {
            requestCallBack.onSuccess { bean ->
                postAnchorCenterInfo(model, bean)
            }
        }

        private fun postAnchorCenterInfo(
            model: AnchorCenterViewModel,
            bean: AnchorCenterBean
        ) {
            model.anchorCenterInfoLiveData.value = bean
        }

        fun createPreLiveLiveData(): HFSingleLiveEvent<PreLiveBean> {
            return HFSingleLiveEvent()
        }

        private fun postPreLive(
            model: AnchorCenterViewModel,
            bean: PreLiveBean
        ) {
            model.preLiveLiveData.value = bean
        }

        private fun setupPreLiveCallback(
            model: AnchorCenterViewModel,
            requestCallBack: CoroutineRequestCallBack<PreLiveBean>
        ) {
            requestCallBack.onSuccess { bean ->
                postPreLive(model, bean)
            }
        }
    }

    val anchorCenterInfoLiveData: HFSingleLiveEvent<AnchorCenterBean> by lazy {
        createAnchorCenterInfoLiveData()
    }

    val preLiveLiveData: HFSingleLiveEvent<PreLiveBean> by lazy {
        createPreLiveLiveData()
    }

    /**
     * Registers no failure handler, so only a successful response reaches
     * anchorCenterInfoLiveData.
     */
    fun getAnchorCenterInfo() {
        launchHttp({
            repository.getAnchorCenterInfo()
        }) {
            // Here "this" is the CoroutineRequestCallBack receiver of the block. It is passed
            // along with the view model so the companion helper can reach that model's LiveData.
            setupAnchorCenterInfoCallback(this@AnchorCenterViewModel, this)
        }
    }

    /**
     * Same flow as getAnchorCenterInfo, delivering the result to preLiveLiveData instead.
     */
    fun getPreLive() {
        launchHttp({
            repository.getPreLive()
        }) {
            setupPreLiveCallback(this@AnchorCenterViewModel, this)
        }
    }
}
