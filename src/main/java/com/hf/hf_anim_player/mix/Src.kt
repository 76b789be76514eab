package com.hf.hf_anim_player.mix

import android.graphics.Bitmap
import android.graphics.Color

/**
 * One replaceable slot (image or text) of a mixed animation: its id and tag, size, kind, how its
 * content is loaded and fitted, and for text slots the text, colour, weight and alignment.
 */
class Src {

    enum class SrcType(val type: String) {
        UNKNOWN("unknown"),
        IMG("img"),
        TXT("txt"),
    }

    enum class LoadType(val type: String) {
        UNKNOWN("unknown"),
        LOCAL("local"),
        NET("net"),
    }

    enum class FitType(val type: String) {
        FIT_XY("fitXY"),
        CENTER_FULL("centerFull"),
    }

    enum class Style(val style: String) {
        DEFAULT("default"),
        BOLD("b"),
    }

    enum class TextAlign(val type: String) {
        LEFT("left"),
        RIGHT("right"),
        CENTER("center"),
    }

    var srcId = ""
    var w = 0
    var h = 0
    var srcType = SrcType.UNKNOWN
    var loadType = LoadType.UNKNOWN
    var srcTag = ""
    var bitmap: Bitmap? = null
    var txt = ""
    var style = Style.DEFAULT
    var color: Int = Color.BLACK
    var fitType = FitType.FIT_XY
    var textAlign = TextAlign.CENTER
    /** Set when the text carries its own colours, so the bitmap's colours are drawn as they are. */
    var useBitmapTextColor = false
}
