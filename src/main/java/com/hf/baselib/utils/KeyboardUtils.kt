/*
 * Keeps one keyboard-height listener per window in a WeakHashMap, so a window no longer referenced
 * elsewhere drops out of the map. Registering replaces the window's earlier listener, and each
 * window keeps its own baseline.
 */
package com.hf.baselib.utils

import android.graphics.Rect
import android.view.ViewTreeObserver
import android.view.Window
import java.util.WeakHashMap

/**
 * 软键盘高度监听，按窗口注册：键盘收起时回调 0
 */
object KeyboardUtils {

    private val listeners = WeakHashMap<Window, ViewTreeObserver.OnGlobalLayoutListener>()

    @JvmStatic
    fun registerKeyboardHeightListener(window: Window, listener: (height: Int) -> Unit) {
        unregisterKeyboardHeightListener(window)
        val decorView = window.decorView
        var baseline = -1
        var lastHeight = -1
        val globalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            val covered = (decorView.rootView.height - rect.bottom).coerceAtLeast(0)
            if (baseline < 0 || covered < baseline) baseline = covered
            // 去掉键盘收起时底部本就被遮挡的部分（导航栏）
            val height = covered - baseline
            // Rises of no more than 1/6 of the root height count as 0: on a 2400px screen,
            // anything up to 400px above the baseline is ignored.
            val keyboardHeight = if (height > decorView.rootView.height / 6) height else 0
            // The callback fires only when the value changes, so repeated layouts with the
            // keyboard up call it once.
            if (keyboardHeight != lastHeight) {
                lastHeight = keyboardHeight
                listener(keyboardHeight)
            }
        }
        decorView.viewTreeObserver.addOnGlobalLayoutListener(globalListener)
        listeners[window] = globalListener
    }

    @JvmStatic
    fun unregisterKeyboardHeightListener(window: Window) {
        listeners.remove(window)?.let {
            window.decorView.viewTreeObserver.removeOnGlobalLayoutListener(it)
        }
    }
}
