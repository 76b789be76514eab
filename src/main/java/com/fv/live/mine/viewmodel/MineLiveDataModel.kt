/*
 * Fetches live statistics and per-day reward data through the repository as coroutine requests,
 * and hands each successful result to the UI through a single-shot event. Each request function
 * starts launchHttp and attaches a success callback that logs the bean and writes it into the
 * matching lazily created event. A screen observes getLiveDataBean() or getLiveDataRewardBean()
 * and then calls getlivedata() or getlivedataReward(day). The two regions share nothing but the
 * repository.
 */
package com.fv.live.mine.viewmodel

import com.fv.live.mine.bean.LiveDataBean
import com.fv.live.mine.bean.LiveDataRewardBean
import com.fv.live.mine.repository.MineLiveDataRepository
import com.hf.baselib.net.coroutine.callback.CoroutineRequestCallBack
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class MineLiveDataModel : BaseViewModel<MineLiveDataRepository>() {

    val logTag: String = "MineLiveDataModel"

    override fun createRepository(): MineLiveDataRepository = MineLiveDataRepository()

    // region livedata statistics ---------------------------------
    private val liveDataBeanLazy = lazy{ createLiveDataBeanEvent() }
    /**
     * Only a success branch is attached to the callback; no failure handler is set in this class.
     * The model argument is always this same instance, passed in from getlivedata().
     */
    private fun bindLiveDataCallback(model: MineLiveDataModel, callback: CoroutineRequestCallBack<LiveDataBean>) = callback.onSuccess {
        handleLiveDataSuccess(model, it)
    }

    private fun handleLiveDataSuccess(model: MineLiveDataModel, it: LiveDataBean) {
        HFLog.d( "MineViewModel" ,"---getlivedata success $it")
        // Writing through the getter creates the event on first use, so the write never targets an
        // event that has not been built yet.
        model.getLiveDataBean().value = it
    }

    fun getlivedata() {
        launchHttp({ repository.getlivedata() }) { bindLiveDataCallback(this@MineLiveDataModel, this) }
    }

    fun getLiveDataBean(): HFSingleLiveEvent<LiveDataBean> = liveDataBeanLazy.value

    private fun createLiveDataBeanEvent(): HFSingleLiveEvent<LiveDataBean> = HFSingleLiveEvent()
    // endregion ---------------------------------

    // region livedata reward ---------------------------------
    private val liveDataRewardBeanLazy = lazy{ createLiveDataRewardBeanEvent() }
    private fun bindLiveDataRewardCallback(model: MineLiveDataModel, callback: CoroutineRequestCallBack<LiveDataRewardBean>) = callback.onSuccess {
        handleLiveDataRewardSuccess(model, it)
    }

    private fun handleLiveDataRewardSuccess(model: MineLiveDataModel, it: LiveDataRewardBean) {
        HFLog.d( "MineViewModel" ,"---getlivedataReward success $it")
        model.getLiveDataRewardBean().value = it
    }

    /**
     * day goes to the repository unchanged; its format is whatever repository.getlivedataReward
     * expects.
     */
    fun getlivedataReward(day:String) {
        launchHttp({ repository.getlivedataReward(day) }) { bindLiveDataRewardCallback(this@MineLiveDataModel, this) }
    }

    fun getLiveDataRewardBean(): HFSingleLiveEvent<LiveDataRewardBean> = liveDataRewardBeanLazy.value

    private fun createLiveDataRewardBeanEvent(): HFSingleLiveEvent<LiveDataRewardBean> = HFSingleLiveEvent()
    // endregion ---------------------------------

}
