/*
 * Reports keyboard state for one activity at a time by watching global layout of its decor view.
 * Registering first removes any earlier listener. The decor view and listener are kept so
 * unregisterKeyboardHeightListener can detach them, and they stay referenced until it is called.
 */
package com.hf.baselib.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * 监听软键盘高度：height 为窗口底部被遮挡的高度，offset 为键盘收起时底部本就被遮挡的高度（导航栏），
 * isVisible 表示键盘是否弹出
 */
class KeyboardHeightHelper {

    private var decorView: View? = null
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    fun registerKeyboardHeightListener(
        activity: Activity,
        listener: (height: Int, offset: Int, isVisible: Boolean) -> Unit
    ) {
        unregisterKeyboardHeightListener()
        val view = activity.window.decorView
        var baseline = -1
        var lastHeight = -1
        val globalListener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val covered = (view.rootView.height - rect.bottom).coerceAtLeast(0)
            // baseline keeps the smallest covered height seen, taken as the keyboard-hidden state.
            // With a 126px navigation bar and a 900px keyboard, covered is 1026 while baseline
            // stays 126.
            if (baseline < 0 || covered < baseline) baseline = covered
            // Layouts with an unchanged covered height are skipped, so the callback fires only on
            // change.
            if (covered == lastHeight) return@OnGlobalLayoutListener
            lastHeight = covered
            // 超过屏幕高度 1/6 的遮挡视为键盘
            val isVisible = covered - baseline > view.rootView.height / 6
            listener(covered, baseline, isVisible)
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(globalListener)
        decorView = view
        layoutListener = globalListener
    }

    fun unregisterKeyboardHeightListener() {
        val view = decorView
        val l = layoutListener
        if (view != null && l != null) {
            view.viewTreeObserver.removeOnGlobalLayoutListener(l)
        }
        decorView = null
        layoutListener = null
    }
}
