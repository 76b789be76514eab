package com.fv.live.room.manager

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Watches the soft keyboard of an activity window and reports its height in px (0 when hidden)
 * together with the height of the navigation bar area that is covered even without a keyboard.
 * One listener at a time; register again replaces it.
 */
class RoomKeyboardManager {

    interface KeyboardHeightListener {
        fun onKeyboardHeightChanged(height: Int, navHeight: Int)
    }

    private var decorView: View? = null
    private var globalListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun registerKeyboardHeightListener(activity: Activity, listener: KeyboardHeightListener) {
        unregisterKeyboardHeightListener()
        val decor = activity.window.decorView
        var baseline = -1
        var lastHeight = -1
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            decor.getWindowVisibleDisplayFrame(rect)
            val covered = (decor.rootView.height - rect.bottom).coerceAtLeast(0)
            // The smallest covered part seen is the navigation bar; the keyboard is what lies above it.
            if (baseline < 0 || covered < baseline) baseline = covered
            val height = covered - baseline
            val keyboardHeight = if (height > decor.rootView.height / 6) height else 0
            if (keyboardHeight != lastHeight) {
                lastHeight = keyboardHeight
                listener.onKeyboardHeightChanged(keyboardHeight, baseline)
            }
        }
        decor.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        decorView = decor
        globalListener = layoutListener
    }

    fun unregisterKeyboardHeightListener() {
        val decor = decorView
        val layoutListener = globalListener
        if (decor != null && layoutListener != null) {
            decor.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
        decorView = null
        globalListener = null
    }
}
