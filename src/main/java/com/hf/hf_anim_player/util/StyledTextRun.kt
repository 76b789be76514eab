package com.hf.hf_anim_player.util

/**
 * A piece of slot text with one style: colour and background colour (CSS strings), font weight
 * and font size in px, each null when not set.
 */
data class StyledTextRun(
    val text: String,
    val color: String? = null,
    val backgroundColor: String? = null,
    val fontWeight: Int? = null,
    val fontSizePx: Float? = null,
) {
    fun hasSameStyle(other: StyledTextRun): Boolean =
        color == other.color &&
            backgroundColor == other.backgroundColor &&
            fontWeight == other.fontWeight &&
            fontSizePx == other.fontSizePx
}
