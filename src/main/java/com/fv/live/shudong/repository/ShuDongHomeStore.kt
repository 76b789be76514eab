/*
 * Runs home-page loads one at a time behind a mutex and keeps at most one cached response, matched
 * on uid, ticket, day and a generation counter. Calling invalidate bumps the generation, so a load
 * that began earlier fails its next check and its snapshot no longer matches. Load checks the
 * generation and the caller's account test both before and after the request.
 */
package com.fv.live.shudong.repository

import com.fv.live.shudong.bean.ShuDongHome
import com.hf.baselib.net.bean.HttpContentBean
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

object ShuDongHomeStore {
    private data class Snapshot(
        val uid: String,
        val ticket: String,
        val generation: Long,
        val day: String,
        val response: HttpContentBean<ShuDongHome>
    )

    private val loadMutex = Mutex()
    private val generation = AtomicLong()
    private var cachedSnapshot: Snapshot? = null

    fun invalidate() {
        generation.incrementAndGet()
    }

    suspend fun load(
        uid: String,
        ticket: String,
        day: String,
        reuseCached: Boolean,
        isCurrentAccount: () -> Boolean,
        request: suspend () -> HttpContentBean<ShuDongHome>
    ): HttpContentBean<ShuDongHome> {
        // Read before taking the lock, so an invalidate() issued while this call waits for the
        // mutex still cancels it.
        val requestGeneration = generation.get()
        fun ensureCurrent() {
            if (requestGeneration != generation.get() || !isCurrentAccount()) {
                throw CancellationException("树洞首页账号已变化")
            }
        }

        return loadMutex.withLock {
            ensureCurrent()
            if (reuseCached && uid.isNotBlank()) {
                val cached = cachedSnapshot?.takeIf {
                    it.uid == uid &&
                        it.ticket == ticket &&
                        it.day == day &&
                        it.generation == requestGeneration
                }
                if (cached != null) {
                    return@withLock cached.response
                }
            }

            // Cleared before the request, so a request that fails or is cancelled leaves no stale
            // entry behind.
            cachedSnapshot = null
            val response = request()
            ensureCurrent()
            // Only a non-blank uid with flag "001" and non-null content is cached; any other
            // response clears the cache.
            cachedSnapshot = if (uid.isNotBlank() && response.flag == "001" && response.content != null) {
                Snapshot(uid, ticket, requestGeneration, day, response)
            } else {
                null
            }
            response
        }
    }
}
