package com.hf.svga_player

/**
 * A decoded SVGA animation: its size, frame rate and frame count. This build has no SVGA decoder
 * (see SVGAParser), so entities only carry these values.
 */
class SVGAVideoEntity(
    val videoWidth: Double = 0.0,
    val videoHeight: Double = 0.0,
    val FPS: Int = 20,
    val frames: Int = 0
) {
    /** Releases the entity's decoded images; it is not drawn afterwards. */
    fun clear() {
    }
}
