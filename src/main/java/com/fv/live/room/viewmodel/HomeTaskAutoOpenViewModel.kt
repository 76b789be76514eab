/*
 * Tracks one auto-open item through a one-shot lifecycle. offer puts the first eligible item into
 * Pending, and claim moves that same item to Claimed. From there, markConsumed ends it in
 * Consumed, or restorePending returns it to Pending so it can be claimed again. Every transition
 * is synchronized and checks the current state and item, so stale or mismatched calls change
 * nothing.
 */
package com.fv.live.room.viewmodel

import androidx.lifecycle.ViewModel
import com.fv.live.room.api.HomeAutoOpenItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 首页自动打开实体单次触发状态机。
 *
 * 只允许第一条有效自动打开项进入 Pending，之后依次 Claimed、Consumed。
 */
class HomeTaskAutoOpenViewModel : ViewModel() {
    sealed interface AutoOpenState {
        object Empty : AutoOpenState

        data class Pending(
            val item: HomeAutoOpenItem,
        ) : AutoOpenState

        data class Claimed(
            val item: HomeAutoOpenItem,
        ) : AutoOpenState

        object Consumed : AutoOpenState
    }

    private val mutableState = MutableStateFlow<AutoOpenState>(AutoOpenState.Empty)

    val state: StateFlow<AutoOpenState> = mutableState.asStateFlow()

    // 只在尚未接收过任何项时接受第一条 open == 1 且 url 非空的项。
    @Synchronized
    fun offer(items: List<HomeAutoOpenItem?>?) {
        // After any item has been offered, later lists are ignored, even once it is Consumed.
        if (mutableState.value !is AutoOpenState.Empty) return
        val item = items
            ?.firstOrNull { candidate -> candidate != null && candidate.open == 1 && !candidate.url.isNullOrBlank() }
            ?: return
        mutableState.value = AutoOpenState.Pending(item)
    }

    @Synchronized
    fun claim(item: HomeAutoOpenItem): Boolean {
        val current = mutableState.value
        // A second claimer, or one holding a different item, gets false, so only one caller opens
        // it.
        if (current !is AutoOpenState.Pending || current.item != item) return false
        mutableState.value = AutoOpenState.Claimed(item)
        return true
    }

    @Synchronized
    fun markConsumed(item: HomeAutoOpenItem) {
        val current = mutableState.value
        if (current is AutoOpenState.Claimed && current.item == item) {
            mutableState.value = AutoOpenState.Consumed
        }
    }

    @Synchronized
    fun restorePending(item: HomeAutoOpenItem) {
        val current = mutableState.value
        // Consumed is never reverted, because only Claimed goes back to Pending.
        if (current is AutoOpenState.Claimed && current.item == item) {
            mutableState.value = AutoOpenState.Pending(item)
        }
    }
}
