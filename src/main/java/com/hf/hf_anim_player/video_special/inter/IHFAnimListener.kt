package com.hf.hf_anim_player.video_special.inter

/**
 * Playback events of a special-effect video, delivered on the main thread.
 */
interface IHFAnimListener {
    fun onVideoCreate()
    fun onVideoStart()
    fun onVideoComplete()
    fun onVideoDestroy()
    fun onFailed(errorType: Int, errorMsg: String?)
}
