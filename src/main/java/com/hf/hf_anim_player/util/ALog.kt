package com.hf.hf_anim_player.util

import android.util.Log

/**
 * Logging of the animation player, tagged with the calling component.
 */
object ALog {

    var isDebug = false

    @JvmStatic
    fun i(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun d(tag: String, msg: String) {
        if (isDebug) Log.d(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String, tr: Throwable) {
        Log.e(tag, msg, tr)
    }
}
