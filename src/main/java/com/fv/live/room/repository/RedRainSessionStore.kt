/*
 * Persists red-rain session records as JSON in HFKVStore, one entry per account, room and rain id,
 * plus a per-room index holding the rain id of the latest-opened session. All work runs on
 * Dispatchers.IO, and one Mutex per instance serializes load and save; latest reads the index
 * unlocked, then goes through load.
 */
package com.fv.live.room.repository

import com.fv.live.room.bean.RedRainSessionKey
import com.fv.live.room.bean.RedRainSessionRecord
import com.google.gson.Gson
import com.hf.baselibcore.kvstore.HFKVStore

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class RedRainSessionStore {
    private val gson = Gson()
    private val mutex = Mutex()

    private fun storageKey(key: RedRainSessionKey): String {
        // For account a, room 5 and rain 7 the key is red_rain_v1_a_5_7.
        return "${STORAGE_PREFIX}_${key.accountUid}_${key.roomUid}_${key.rainId}"
    }

    suspend fun latest(accountUid: String, roomUid: Long): RedRainSessionRecord? = withContext(Dispatchers.IO) {
        val indexKey = "${LATEST_PREFIX}_${accountUid}_${roomUid}"
        // A missing, blank or non-numeric index yields null without reading any record.
        val rainId = HFKVStore.getString(indexKey, "")?.toLongOrNull() ?: return@withContext null
        load(RedRainSessionKey(accountUid, roomUid, rainId))
    }

    suspend fun load(key: RedRainSessionKey): RedRainSessionRecord? = withContext(Dispatchers.IO) {
        mutex.withLock {
            val raw = HFKVStore.getString(storageKey(key), "") ?: ""
            if (raw.isBlank()) return@withContext null
            gson.fromJson(raw, RedRainSessionRecord::class.java)
                .also { check(it != null && it.key == key) }
        }
    }

    suspend fun save(record: RedRainSessionRecord) = withContext(Dispatchers.IO) {
        mutex.withLock {
            val key = storageKey(record.key)
            val value = gson.toJson(record)
            HFKVStore.put(key, value)
            // Reading the value back makes a failed write throw rather than pass silently.
            check(HFKVStore.getString(key, "") == value) { "RedRain state persistence failed" }

            // Point the room's latest index at this rain unless a newer-opened one is already stored
            val indexKey = "${LATEST_PREFIX}_${record.key.accountUid}_${record.key.roomUid}"
            val latestRainId = HFKVStore.getString(indexKey, "")?.toLongOrNull() ?: 0L
            // The current latest record is read inline because calling load here would suspend on
            // the Mutex already held; an index of 0 or a blank record leaves latest null.
            val latest = latestRainId.takeIf { it > 0 }?.let { latestId ->
                HFKVStore.getString(storageKey(record.key.copy(rainId = latestId)), "")
                    ?.takeIf { it.isNotBlank() }
                    ?.let { gson.fromJson(it, RedRainSessionRecord::class.java) }
            }
            // Ties go to the record being saved: with a stored openTm of 100, saving 100 moves the
            // index, while saving 90 leaves it.
            if (latest == null || record.openTm >= latest.openTm) {
                HFKVStore.put(indexKey, record.key.rainId.toString())
                check(HFKVStore.getString(indexKey, "") == record.key.rainId.toString()) {
                    "RedRain session index persistence failed"
                }
            }
        }
    }

    companion object {
        private const val STORAGE_PREFIX = "red_rain_v1"
        private const val LATEST_PREFIX = "red_rain_latest"
    }
}
