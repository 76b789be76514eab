/*
 * Dialog window helpers for edge-to-edge system bars and bar icon tone. Each one returns quietly
 * when the dialog has no window, and the immersive pair ORs layout flags into the existing ones
 * rather than replacing them.
 */
package com.hf.baselib.extend

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 沉浸式状态栏：内容延伸到状态栏下方，状态栏透明
 */
fun Dialog.immersiveStatusBar() {
    val window = window ?: return
    // A bar color only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and the translucent
    // flag cleared, so both steps come before the color.
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // OR keeps the flags set elsewhere, and LAYOUT_STABLE plus LAYOUT_FULLSCREEN let content draw
    // under the status bar.
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    window.statusBarColor = Color.TRANSPARENT
}

/**
 * 沉浸式导航栏：内容延伸到导航栏下方，导航栏透明
 */
fun Dialog.immersiveNavigationBar() {
    val window = window ?: return
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    window.navigationBarColor = Color.TRANSPARENT
}

/**
 * 状态栏图标深色（isLight = true，适合浅色背景）或浅色
 */
fun Dialog.setLightStatusBar(isLight: Boolean) {
    val window = window ?: return
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isLight
}

/**
 * 导航栏图标深色（isLight = true）或浅色
 */
fun Dialog.setLightNavigationBar(isLight: Boolean) {
    val window = window ?: return
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = isLight
}
