/*
 * Wraps ShuDongPostAdapter.updatePlayback as a function value taking a nullable string and a
 * ShuDongAudioPlayer.State, forwarding both unchanged.
 */
package com.fv.live.shudong.activity

import com.fv.live.shudong.adapter.ShuDongPostAdapter
import com.fv.live.shudong.widget.ShuDongAudioPlayer

internal class ShuDongDetailActivityAudioPlayerUpdatePlayback(
  private val receiver: ShuDongPostAdapter,
) : (String?, ShuDongAudioPlayer.State) -> Unit {
  override fun invoke(p1: String?, p2: ShuDongAudioPlayer.State) {
    receiver.updatePlayback(p1, p2)
  }
}
