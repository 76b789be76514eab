/*
 * Wraps ShuDongPostAdapter.updatePlaybackProgress as a function value, passing its string and
 * integer arguments through unchanged.
 */
package com.fv.live.shudong.activity

import com.fv.live.shudong.adapter.ShuDongPostAdapter

internal class ShuDongDetailActivityAudioPlayerUpdatePlaybackProgress(
  private val receiver: ShuDongPostAdapter,
) : (String, Int) -> Unit {
  override fun invoke(p1: String, p2: Int) {
    receiver.updatePlaybackProgress(p1, p2)
  }
}
