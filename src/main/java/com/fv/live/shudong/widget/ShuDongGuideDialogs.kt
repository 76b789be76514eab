/*
 * Makes a dialog window draw edge to edge behind transparent system bars, and copies the host
 * activity's system UI visibility so the bar styling matches.
 */
package com.fv.live.shudong.widget

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.view.WindowManager
import androidx.core.view.WindowCompat

internal fun Window.applyEdgeToEdge(activity: Activity) {
    setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Clearing the translucent flags lets the transparent bar colours below take effect, and
    // clearing the dim flag removes the shade behind the dialog.
    clearFlags(
        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or
            WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION or
            WindowManager.LayoutParams.FLAG_DIM_BEHIND
    )
    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    statusBarColor = Color.TRANSPARENT
    navigationBarColor = Color.TRANSPARENT
    @Suppress("DEPRECATION")
    decorView.systemUiVisibility = activity.window.decorView.systemUiVisibility
    WindowCompat.setDecorFitsSystemWindows(this, false)
}
