package com.hf.hf_anim_player.util

import android.widget.FrameLayout

/**
 * How the video view is sized inside its layout for a scale type; remembers the size it chose.
 */
interface IScaleType {

    fun getLayoutParam(
        layoutWidth: Int,
        layoutHeight: Int,
        videoWidth: Int,
        videoHeight: Int,
        layoutParams: FrameLayout.LayoutParams
    ): FrameLayout.LayoutParams

    fun getRealSize(): Pair<Int, Int>
}
