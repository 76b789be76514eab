/*
 * Callbacks for entrance playback: start, stop, next item, animation start, resources.
 */
package com.fv.live.room.entrance

import com.fv.live.room.effect.VapInfo

interface VideoListener {

    fun onStartPlay(filePath: String?)

    fun onPlayNext()
    fun onStopPlay()

    fun onAnimStart()

    fun setFetchResource(vapInfoList: List<VapInfo>?)

}
