package com.v6.core.sdk

import android.content.Context
import java.io.File

/**
 * Loads the xmagic beauty SDK from its downloaded library folder and starts its licence check.
 */
object XMagicSdkManager {
    private const val TAG = "XMagicSdkManager"

    /**
     * @return false when soPath holds no libraries; the licence check starts only otherwise.
     */
    fun loadSdk(context: Context, soPath: String): Boolean {
        val libs = File(soPath).listFiles { file -> file.name.endsWith(".so") }
        if (libs.isNullOrEmpty()) {
            LeveledLog.logError(TAG, "loadSdk: no libraries in $soPath")
            return false
        }
        XMagicLicense.checkLicense(context.applicationContext ?: context)
        return true
    }
}
