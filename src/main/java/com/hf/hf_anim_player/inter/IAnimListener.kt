package com.hf.hf_anim_player.inter

import com.hf.hf_anim_player.AnimConfig

/**
 * Playback events of an AnimView. They may arrive on the player's worker thread.
 */
interface IAnimListener {
    fun onVideoStart()
    fun onVideoRender(frameIndex: Int, config: AnimConfig?)
    fun onVideoComplete()
    fun onVideoDestroy()
    fun onFailed(errorType: Int, errorMsg: String?)
}
