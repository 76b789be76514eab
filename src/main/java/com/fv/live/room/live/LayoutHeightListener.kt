/*
 * One-shot layout listener. On the first global layout it unregisters itself, stores the root
 * view's height as screenHeight, then calls refreshChatOffsets.
 */
package com.fv.live.room.live

import android.view.ViewTreeObserver

class LayoutHeightListener(private val fragment: LiveRoomFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        fragment.screenHeight = fragment.binding.root.height

        fragment.refreshChatOffsets()
    }
}
