/*
 * Stretches the video to match its parent on both axes, ignoring the video's own size, and records
 * the layout size as the size in use.
 */
package com.hf.hf_anim_player.util

import android.widget.FrameLayout

/**
 * 使视频的宽和高拉伸到屏幕的宽高
 */
class ScaleTypeFitXY : IScaleType {
    /**
     * 记录使用的宽高
     */
    private var realWidth = 0
    private var realHeight = 0
    override fun getLayoutParam(layoutWidth: Int, layoutHeight: Int, videoWidth: Int, videoHeight: Int, layoutParams: FrameLayout.LayoutParams): FrameLayout.LayoutParams {
        layoutParams.width = -1
        layoutParams.height = -1
        realWidth = layoutWidth
        realHeight = layoutHeight
        return layoutParams
    }

    override fun getRealSize(): Pair<Int, Int> = Pair(realWidth, realHeight)
}
