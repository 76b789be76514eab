/*
 * Turns entry events from HFBus into UI events for a live room. registerEvent subscribes two
 * handlers, tied to the given LifecycleOwner, for WelcomeBean and RelationEntryEffectBean. The
 * companion handlers take the view model explicitly and drop every event while enabled is false,
 * so enable(true) must be called before anything reaches mEntranceLiveData or relationEntryEffect.
 * Both paths also check the room's block-entry-messages state.
 */
package com.fv.live.room.viewmodel

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import com.fv.live.room.bean.RelationEntryEffectBean
import com.fv.live.room.bean.WelcomeBean
import com.fv.live.room.repository.EntranceRepository
import com.fv.live.room.util.PropManager
import com.hf.baselib.utils.RoomBlockConfigHelp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

// 入场欢迎语
class EntranceViewModel : BaseViewModel<EntranceRepository>() {

    companion object {


        @JvmStatic
        protected fun createEntranceLiveData(): HFSingleLiveEvent<WelcomeBean> =
            HFSingleLiveEvent()

        private const val TAG = "EntranceViewModel"

        private fun handleWelcomeBean(model: EntranceViewModel, data: WelcomeBean) {
            HFLog.d(TAG, "WelcomeBean:" + data)
            if (!model.enabled) {
                return
            }
            // A bean that carries a prop or a mount id, and whose resource is not yet checked, is
            // handed to PropManager to play its effect.
            if ((!TextUtils.isEmpty(data.prop) || !TextUtils.isEmpty(data.userMountId)) && !data.isResChecked) {
                // 判断是否携带进场特效
                HFLog.d(TAG, "---findCarSvgaAndPlay " + data)
                PropManager.findCarSvgaAndPlay(data)
            }
            HFLog.d(TAG, "---isResChecked " + data.isResChecked)

            // 用户选择屏蔽进场消息时不发送消息
            if ((data.isResChecked || TextUtils.isEmpty(data.prop)) && RoomBlockConfigHelp.getBlockEntryMessagesState() == 0) {
                model.mEntranceLiveData.postValue(data)
            }
        }


        /**
         * 处理亲密度进场消息
         */
        private fun handleRelationEntryEffect(
            model: EntranceViewModel,
            data: RelationEntryEffectBean
        ) {
            // Any nonzero block state suppresses the intimacy entry effect, the same as for
            // welcome messages.
            if (!model.enabled || RoomBlockConfigHelp.getBlockEntryMessagesState() != 0)
                 return

            model.relationEntryEffect.postValue(data)

        }


        @JvmStatic
        protected fun createRelationEntryEffect(): HFSingleLiveEvent<RelationEntryEffectBean> =
            HFSingleLiveEvent()

    }

    override fun createRepository(): EntranceRepository = EntranceRepository()

    /**
     * Starts false, so events that arrive before enable(true) are dropped rather than queued.
     */
    private var enabled = false
    fun enable(enable: Boolean) {
        enabled = enable
    }

    // 进入房间了
    private val entranceLiveDataLazy: Lazy<HFSingleLiveEvent<WelcomeBean>> =
        lazy { createEntranceLiveData() }
    val mEntranceLiveData: HFSingleLiveEvent<WelcomeBean> get() = entranceLiveDataLazy.value

    // 亲密度进场特效
    private val relationEntryEffectLazy: Lazy<HFSingleLiveEvent<RelationEntryEffectBean>> =
        lazy { createRelationEntryEffect() }
    val relationEntryEffect: HFSingleLiveEvent<RelationEntryEffectBean> get() = relationEntryEffectLazy.value

    fun registerEvent(lifecycleOwner: LifecycleOwner) {
        HFBus.getInstance().register(
            "EntranceViewModel",
            WelcomeBean::class.java,
            lifecycleOwner
        ) { data ->
            handleWelcomeBean(this, data)
        }

        HFBus.getInstance().register(
            "EntranceViewModel-RelationEntry",
            RelationEntryEffectBean::class.java,
            lifecycleOwner
        ) { data ->
            handleRelationEntryEffect(this, data)
        }
    }

}
