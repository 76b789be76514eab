/*
 * Wraps the activity's beginReplyTo as a function value, passing each ShuDongReply straight
 * through.
 */
package com.fv.live.shudong.activity

import com.fv.live.shudong.bean.ShuDongReply

internal class ShuDongDetailActivityBeginReplyTo(
  private val receiver: ShuDongDetailActivity,
) : (ShuDongReply) -> Unit {
  override fun invoke(p1: ShuDongReply) {
    receiver.beginReplyTo(p1)
  }
}
