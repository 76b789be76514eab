/*
 * Lets the attached player's plugins claim touch events while it is running, and hands every other
 * event to the standard TextureView dispatch.
 */
package com.hf.hf_anim_player.textureview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.TextureView
import com.hf.hf_anim_player.AnimPlayer

class InnerTextureView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {

    var player: AnimPlayer? = null

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // An event counts as handled only if a player is set and running, the event is non-null
        // and the plugin manager returns true; any null falls through to super.
        val handled: Boolean = player?.isRunning == true && ev?.let {
            player?.pluginManager?.onDispatchTouchEvent(it) == true
        } ?: false
        return if (handled) true else {
            super.dispatchTouchEvent(ev)
        }
    }
}
