package com.hf

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.Window
import androidx.annotation.ColorInt
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * 工具类
 */
object HFStatusBarUtils {

    /**
     * 设置状态栏字体的暗色模式，不置灰
     *
     * @param activity
     * @return 是否设置成功
     */
    fun setStatusBarDarkMode(activity: Activity?): Boolean {
        // Every method here passes straight through to QMUIStatusBarHelper. Results and null
        // handling are whatever it returns.
        return QMUIStatusBarHelper.setStatusBarDarkMode(activity)
    }

    /**
     * 恢复状态栏字体的亮色模式，不置灰
     *
     * @param activity
     * @return 是否设置白色字体的效果成功
     */
    fun setStatusBarLightMode(activity: Activity?): Boolean {
        return QMUIStatusBarHelper.setStatusBarLightMode(activity)
    }

    fun translucent(activity: Activity) {
        QMUIStatusBarHelper.translucent(activity)
    }

    /**
     * The Window overloads act on the given window rather than on an Activity.
     */
    // QMUIStatusBarHelper only takes an Activity, so these set the light-status-bar flag on the
    // window's decor view themselves.
    fun setStatusBarDarkMode(window: Window?): Boolean {
        val decorView = window?.decorView ?: return false
        decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        return true
    }

    fun setStatusBarLightMode(window: Window?): Boolean {
        val decorView = window?.decorView ?: return false
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        return true
    }

    fun translucent(window: Window) {
        QMUIStatusBarHelper.translucent(window)
    }

    /**
     * 设置状态栏的透明以及指定颜色值，兼容5.0或者透明
     *
     * @param activity
     */
    fun translucent(activity: Activity, @ColorInt colorOn5x: Int) {
        QMUIStatusBarHelper.translucent(activity, colorOn5x)
    }

    /**
     * 设置状态栏的透明以及指定颜色值，兼容5.0或者透明
     *
     * @param window
     */
    fun translucent(window: Window, @ColorInt colorOn5x: Int) {
        QMUIStatusBarHelper.translucent(window, colorOn5x)
    }

    /**
     * 获取状态栏的高度
     *
     * @param context
     * @return
     */
    fun getStatusBarHeight(context: Context?): Int {
        // The library method is spelled getStatusbarHeight, with a lowercase b.
        return QMUIStatusBarHelper.getStatusbarHeight(context)
    }

    /**
     * 判断当前页面是否全屏
     *
     * @param activity 当前页面
     * @return true 当前页面全屏
     * false 当前页面不是全屏
     */
    fun isFullScreen(activity: Activity): Boolean {
        return QMUIStatusBarHelper.isFullScreen(activity)
    }
}
