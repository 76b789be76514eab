/*
 * Splits a screen height in dp into a top inset, a chat strip and the game area between them. The
 * DisplayMetrics overload converts pixels to dp and delegates to the dp overload, which holds all
 * the arithmetic.
 */
package com.fv.live.room.util

import android.util.DisplayMetrics

object SudV2GameLayoutPolicy {

    data class Layout(
        val topInsetDp: Float,
        val bottomInsetDp: Float,
        val chatHeightDp: Float,
        val gameHeightDp: Float
    )

    fun calculate(displayMetrics: DisplayMetrics, topSystemInsetPx: Int = 0): Layout {
        /**
         * A zero or negative density falls back to 1, so the divisions below cannot blow up.
         */
        val density = displayMetrics.density.takeIf { it > 0f } ?: 1f
        return calculate(
            widthDp = displayMetrics.widthPixels / density,
            heightDp = displayMetrics.heightPixels / density,
            topSystemInsetDp = topSystemInsetPx / density
        )
    }

    fun calculate(widthDp: Float, heightDp: Float, topSystemInsetDp: Float = 0f): Layout {
        val topInset = topSystemInsetDp + 140f
        val bottomInset = 60f
        val gameAvailable = heightDp - topInset - bottomInset
        // The chat gets whatever remains after a game 1.4 times the width, held to 100–180dp. For
        // example, 360x800 with a 24dp inset gives topInset 164 and available 576. 576−504=72 is
        // raised to 100, so bottom is 160 and game is 476.
        val chatHeight = (gameAvailable - widthDp * 1.4f).coerceIn(100f, 180f)
        return Layout(
            topInsetDp = topInset,
            bottomInsetDp = bottomInset + chatHeight,
            chatHeightDp = chatHeight,
            gameHeightDp = (heightDp - topInset - (bottomInset + chatHeight)).coerceAtLeast(0f)
        )
    }
}
