/*
 * Holds room-effect UI signals as observables that are created lazily on first access. The effect
 * toggle and entrance visibility are HFSingleLiveEvent instances, and the offset is a plain
 * MutableLiveData.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fv.live.room.repository.RoomEffectRepository
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class RoomEffectViewModel : BaseViewModel<RoomEffectRepository>() {

    /**
     * 是否开启动效
     */
    val enable by lazy { createEnableEvent() }
    /**
     * setOffset delegates to this Lazy, so the LiveData is built the first time setOffset is read.
     */
    private val setOffsetLazy = lazy { createSetOffsetLiveData() }
    val setOffset: MutableLiveData<Int> by setOffsetLazy

    val entranceVisible by lazy { createEntranceVisibleEvent() }

    override fun createRepository(): RoomEffectRepository = RoomEffectRepository()

    private companion object {
        fun createEnableEvent(): HFSingleLiveEvent<Boolean> {
            return HFSingleLiveEvent()
        }

        fun createEntranceVisibleEvent(): HFSingleLiveEvent<Int> {
            return HFSingleLiveEvent()
        }

        fun createSetOffsetLiveData(): MutableLiveData<Int> {
            return MutableLiveData()
        }
    }
}
