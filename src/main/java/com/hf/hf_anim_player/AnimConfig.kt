package com.hf.hf_anim_player

/**
 * The layout of an alpha animation video: its frame size and rate, frame count, and where the
 * colour and alpha halves sit in each decoded frame.
 */
class AnimConfig {
    var width = 0
    var height = 0
    var videoWidth = 0
    var videoHeight = 0
    var fps = 0
    var totalFrames = 0
    var isMix = false
}
