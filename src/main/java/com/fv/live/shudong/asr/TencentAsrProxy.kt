/*
 * Defers creating the speech-recognition manager until first use and builds its config from cached
 * app configuration. A failed attempt leaves it uninitialized, so a later call tries again.
 */
package com.fv.live.shudong.asr

import android.app.Application
import com.hf.baselib.request.AppConfRepository

/**
 * 腾讯 ASR 懒加载代理：
 * - 在 ensureInitialized 时才读取配置并初始化 SDK
 */
object TencentAsrProxy {

    /**
     * Volatile so the unsynchronized fast-path read sees a completed initialization.
     */
    @Volatile
    private var initialized: Boolean = false

    fun isAvailable(): Boolean {
        // Checks only that a positive numeric app id is cached; the secret id and secret key are
        // validated in ensureInitialized.
        return parseAppId() != null
    }

    fun ensureInitialized(application: Application): Boolean {
        if (initialized) return true
        synchronized(this) {
            if (initialized) return true
            // A missing or blank key, secretId, secretKey or app id throws inside this block, as
            // does a failure in init or setup, and the method returns false.
            return runCatching {
                val cached = AppConfRepository.getCached()
                val key = cached?.tencentAsrKey ?: error("Required value was null.")
                val secretId = key.secretId?.trim()?.takeIf { it.isNotEmpty() } ?: error("Required value was null.")
                val secretKey = key.secretKey?.trim()?.takeIf { it.isNotEmpty() } ?: error("Required value was null.")
                val appId = parseAppId() ?: error("Required value was null.")

                val config = TencentAsrConfig(
                    appId = appId,
                    secretId = secretId,
                    secretKey = secretKey
                )
                TencentAsrManager.init(application, config).setup()
                initialized = true
                true
            }.getOrElse {
                false
            }
        }
    }

    private fun parseAppId(): Int? {
        // Trims the cached text and parses it as an Int. Values like "abc", "0" or "-5" yield
        // null.
        val raw = AppConfRepository.getCached()?.tencentAsrKey?.appId?.trim()
        val parsed = raw?.toIntOrNull()
        return parsed?.takeIf { it > 0 }
    }
}
