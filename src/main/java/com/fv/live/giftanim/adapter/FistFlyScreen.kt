/*
 * Moves a view once across the full screen width, from right to left, at constant speed.
 */
package com.fv.live.giftanim.adapter

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import com.hf.baselib.utils.DensityUtil

/**
 * 全屏移动特效
 */
object FistFlyScreen {

    fun startAnimator(view: View, animator: Animator.AnimatorListener?) {
        // Moves from +width to -width; on a 1080 px screen that is 2160 px.
        val ofFloat = ObjectAnimator.ofFloat(
            view,
            "translationX",
            DensityUtil.getScreenWidth().toFloat(),
            -DensityUtil.getScreenWidth().toFloat()
        )
        // Over 7000 ms, the 2160 px example moves at about 309 px per second.
        ofFloat.duration = 7000
        ofFloat.interpolator = LinearInterpolator()
        if (animator != null) ofFloat.addListener(animator)
        ofFloat.start()
    }
}
