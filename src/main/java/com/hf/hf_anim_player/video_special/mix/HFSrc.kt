package com.hf.hf_anim_player.video_special.mix

/**
 * The app-side names of a slot's kind, load type, fit type and text alignment.
 */
class HFSrc {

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

    enum class TextAlign(val type: String) {
        LEFT("left"),
        RIGHT("right"),
        CENTER("center"),
    }
}
