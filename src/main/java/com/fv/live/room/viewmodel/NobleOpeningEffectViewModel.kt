/*
 * Plays noble opening effects one at a time: HFBus events are queued in NobleOpeningEffectQueue,
 * and playNext posts the head to effectData whenever no animation is running. The view calls
 * notifyAnimationFinished to clear the flag and pull the next item. While suspended, new items are
 * dropped and queued ones wait.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.fv.live.room.bean.NobleOpeningEffectBean
import com.fv.live.room.effect.noble.NobleOpeningEffectQueue
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class NobleOpeningEffectViewModel : BaseViewModel<BaseRepository>() {
    private val queue = NobleOpeningEffectQueue()
    private var suspended = false

    /** Emits the next effect to play */
    val effectData: HFSingleLiveEvent<NobleOpeningEffectBean> =
        HFSingleLiveEvent<NobleOpeningEffectBean>()

    override fun createRepository(): BaseRepository {
        return BaseRepository()
    }

    fun clear() {
        queue.clear()
    }

    private fun enqueue(item: NobleOpeningEffectBean?) {
        if (suspended) return
        queue.offer(item!!)
        playNext()
    }

    @Synchronized
    private fun playNext() {
        // Suspension is checked here too, so notifyAnimationFinished starts no queued item while
        // suspended.
        if (suspended || queue.isAnimationRunning) {
            return
        }
        // An empty queue leaves the flag false, so the next enqueue starts playback at once.
        val item = queue.poll() ?: return
        queue.isAnimationRunning = true
        HFLog.dToFile("NobleOpeningEffect", "play 4381 effect: ${item.mp4}")
        effectData.postValue(item)
    }

    fun notifyAnimationFinished() {
        queue.isAnimationRunning = false
        playNext()
    }

    fun registerEvent(lifecycleOwner: LifecycleOwner) {
        HFBus.getInstance().register(TAG, NobleOpeningEffectBean::class.java, lifecycleOwner) {
            enqueue(it)
        }
    }

    fun suspend(suspend: Boolean) {
        suspended = suspend
    }

    companion object {
        private const val TAG = "NobleOpeningEffect"
    }
}
