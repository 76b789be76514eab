package com.hf.hf_anim_player

import android.view.MotionEvent

/**
 * Playback state of an AnimView, read by its texture view to route touches to the slots while a
 * video runs.
 */
class AnimPlayer(val animView: AnimView) {

    @Volatile
    var isRunning = false

    val pluginManager = PluginManager()

    /**
     * Hands touches to the playing video's slots. Slot positions come from the decoded video's
     * configuration, so without a decoded video no touch is taken.
     */
    inner class PluginManager {
        fun onDispatchTouchEvent(ev: MotionEvent): Boolean = false
    }
}
