/*
 * Keeps at most one pending bubble per user in HFKVStore as Gson JSON, plus per-user markers for
 * the day the bubble was shown and the day it was closed. save stores a bubble for a day unless
 * one for that day is already pending or the day is already marked, and bumps the changes counter
 * so collectors can call takePending. takePending returns the entry and marks the day shown; close
 * marks the day both closed and shown. The pending entry is not deleted; the day markers stop it
 * from being returned twice.
 */
package com.fv.live.shudong.util

import androidx.annotation.Keep
import com.fv.live.shudong.bean.UncleBubble
import com.google.gson.Gson
import com.hf.baselibcore.kvstore.HFKVStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object ShuDongUncleBubbleStore {

    /**
     * Kept from shrinking so Gson can still map its fields by name.
     */
    @Keep
    data class Entry(
        val uid: String,
        val day: String,
        val bubble: UncleBubble
    )

    private val gson = Gson()

    private val changeCounter = MutableStateFlow(0L)

    /**
     * Its value is only a count, not data; only save changes it.
     */
    val changes: StateFlow<Long> = changeCounter.asStateFlow()

    private fun pendingKey(uid: String) = "shudong_uncle_bubble_pending_$uid"

    private fun shownDayKey(uid: String) = "shudong_uncle_bubble_shown_day_$uid"

    private fun closedDayKey(uid: String) = "shudong_uncle_bubble_closed_day_$uid"

    @Synchronized
    fun save(uid: String, day: String, bubble: UncleBubble) {
        if (uid.isBlank() || !bubble.show || bubble.content.isNullOrBlank()) return
        if (wasShownOrClosed(uid, day)) return
        val pending = loadPending(uid)
        if (pending?.day == day) return
        // A bubble for a new day overwrites an older pending one.
        HFKVStore.put(pendingKey(uid), gson.toJson(Entry(uid = uid, day = day, bubble = bubble)))
        changeCounter.value = changeCounter.value + 1
    }

    @Synchronized
    fun takePending(uid: String, day: String): Entry? {
        if (uid.isBlank() || wasShownOrClosed(uid, day)) return null
        val entry = loadPending(uid) ?: return null
        // Checks the stored entry again, since the JSON under this key is not proven to match the
        // arguments.
        if (entry.uid != uid || entry.day != day || !entry.bubble.show || entry.bubble.content.isNullOrBlank()) return null
        // 取出即视为当天已展示，记录 shown_day。
        HFKVStore.put(shownDayKey(uid), day)
        return entry
    }

    @Synchronized
    fun close(uid: String, day: String) {
        if (uid.isBlank()) return
        HFKVStore.put(closedDayKey(uid), day)
        HFKVStore.put(shownDayKey(uid), day)
    }

    fun wasShownOrClosed(uid: String, day: String): Boolean {
        return HFKVStore.getString(shownDayKey(uid), "") == day ||
            HFKVStore.getString(closedDayKey(uid), "") == day
    }

    private fun loadPending(uid: String): Entry? {
        // Any read or parse failure gives null rather than an exception.
        return runCatching {
            gson.fromJson(HFKVStore.getString(pendingKey(uid), ""), Entry::class.java)
        }.getOrNull()
    }
}
