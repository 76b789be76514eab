/*
 * Scales the video keeping its aspect ratio until it fits inside the layout, then centers it,
 * leaving empty bands on one axis. getLayoutParam applies and records that size, and getRealSize
 * returns the last recorded size.
 */
package com.hf.hf_anim_player.util

import android.view.Gravity
import android.widget.FrameLayout

/**
 * 使视频的宽和高等比缩放到屏幕适应
 */
class ScaleTypeFitCenter : IScaleType {
    /**
     * 记录使用的宽高
     */
    private var realWidth = 0
    private var realHeight = 0

    fun computeFitSize(layoutWidth: Int, layoutHeight: Int, videoWidth: Int, videoHeight: Int): Pair<Int, Int> {
        val containerWidth = layoutWidth.toFloat()
        val containerHeight = layoutHeight.toFloat()
        val videoRatio = videoWidth / videoHeight.toFloat()
        val containerRatio = containerWidth / containerHeight
        var targetW = layoutWidth
        var targetH = layoutHeight
        // For example, a 1080x1920 layout and a 1920x1080 video keep the width at 1080 and shrink
        // the height to 607.
        if (containerRatio > videoRatio) {
            // 用户设置的宽大
            targetW = (videoRatio * containerHeight).toInt()
        } else {
            // 用户设置的高大
            targetH = (containerWidth / videoRatio).toInt()
        }
        return targetW to targetH
    }

    override fun getLayoutParam(layoutWidth: Int, layoutHeight: Int, videoWidth: Int, videoHeight: Int, layoutParams: FrameLayout.LayoutParams): FrameLayout.LayoutParams {
        val (targetW, targetH) = computeFitSize(layoutWidth, layoutHeight, videoWidth, videoHeight)
        // A result with both sides non-positive leaves the params and the recorded size untouched.
        if (targetW <= 0 && targetH <= 0) return layoutParams
        realWidth = targetW
        realHeight = targetH
        layoutParams.width = targetW
        layoutParams.height = targetH
        layoutParams.gravity = Gravity.CENTER
        return layoutParams
    }

    override fun getRealSize(): Pair<Int, Int> = Pair(realWidth, realHeight)
}
