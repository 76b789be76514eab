/*
 * Connects the room's entrance view models to an EntranceManager that draws effects into the host
 * container. attach creates the manager, gets both view models from the host's store and
 * subscribes to three sources. Welcome events are filtered before being shown, relation-entry
 * effects are always shown as mp4, and each mount-animation completion advances the manager.
 * Before attach, the other methods only store state or do nothing, since every call goes through a
 * nullable reference.
 */
package com.fv.live.room.entrance

import android.text.TextUtils
import android.widget.FrameLayout

import androidx.lifecycle.ViewModelProvider

import com.fv.live.room.bean.RelationEntryEffectBean
import com.fv.live.room.bean.WelcomeBean
import com.fv.live.room.viewmodel.EntranceViewModel
import com.fv.live.room.viewmodel.MountDynamicViewModel
import com.hf.baselib.consts.IdPropertyUtil
import com.hf.baselibcore.hflog.HFLog

class EntranceHandleImpl : EntranceHandle {

    private var entranceViewModel: EntranceViewModel? = null
    private var mEntranceManager: EntranceManager? = null
    private var mountDynamicViewModel: MountDynamicViewModel? = null
    /**
     * Kept so that an enable call made before attach still reaches the view model once attach
     * creates it.
     */
    private var enabled = true
    /**
     * The bottom offset is read at each showAnimation call, so setOffset only affects entrances
     * shown after it.
     */
    private var offset:Int = 0

    private val tag = "EntranceHandle"
    override fun attach(params: EntranceParams) {
        // The container must be a FrameLayout; any other view type makes this cast throw
        // ClassCastException.
        mEntranceManager =
            EntranceManager(params.container as FrameLayout, params.lifecycleOwner)

        entranceViewModel = ViewModelProvider(params.viewModelStoreOwner).get(
            EntranceViewModel::class.java
        )
        mountDynamicViewModel = ViewModelProvider(params.viewModelStoreOwner).get(
            MountDynamicViewModel::class.java
        )
        entranceViewModel?.registerEvent(params.lifecycleOwner)
        entranceViewModel?.mEntranceLiveData?.observe(params.lifecycleOwner) { welcomeBean: WelcomeBean ->
            dealWelcomeEvent(
                welcomeBean
            )
        }
        // Relation-entry effects skip the sf and visitor checks in dealWelcomeEvent and are
        // wrapped as an mp4 WelcomeBean.
        entranceViewModel?.relationEntryEffect?.observe(params.lifecycleOwner) { relationEntryEffectBean: RelationEntryEffectBean ->
            mEntranceManager?.showAnimation(
                offset,
                WelcomeBean(
                    msg = relationEntryEffectBean.msg,
                    // EntranceManager plays isMp4 entrances from resUrl with userMountVap
                    resUrl = relationEntryEffectBean.mp4,
                    isMp4 = true,
                    userMountVap = relationEntryEffectBean.buildDoubleVapInfo()
                )
            )
        }
        entranceViewModel?.enable(enabled)
        // The emitted value is ignored; every emission calls onPlayNext.
        mountDynamicViewModel?.animCompleteData?.observe(params.lifecycleOwner) { complete ->
            mEntranceManager?.onPlayNext()
        }
    }

    /**
     * Before attach this only records the flag, which attach then forwards.
     */
    override fun enable(enable: Boolean) {
        this.enabled = enable
        entranceViewModel?.enable(enable)
    }

    private fun dealWelcomeEvent(welcomeBean: WelcomeBean?) {
        HFLog.d(tag, "----dealWelcomeEvent-----$welcomeBean")
        if (welcomeBean != null) {
            // TextUtils.equals returns false for a null sf, so such events take the else branch
            // and are only logged.
            if (TextUtils.equals("1", welcomeBean.sf)) {
                if (!IdPropertyUtil.isVisitor(welcomeBean.uid)) {//只有注册用户才能进入
                    mEntranceManager?.showAnimation(offset,welcomeBean)
                }
            } else {
                HFLog.d(tag, "----dealWelcomeEvent-----sf != 1")
            }
        }
    }

    override fun removeEffects() {
        mEntranceManager?.removeEffects()
    }

    override fun setOffset(bottom: Int) {
        this.offset = bottom
    }
}
