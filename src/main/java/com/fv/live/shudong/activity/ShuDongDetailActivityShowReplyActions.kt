/*
 * Wraps the activity's showReplyActions as a reply-taking function value and returns its Boolean
 * result.
 */
package com.fv.live.shudong.activity

import com.fv.live.shudong.bean.ShuDongReply

internal class ShuDongDetailActivityShowReplyActions(
  private val receiver: ShuDongDetailActivity,
) : (ShuDongReply) -> Boolean {
  override fun invoke(p1: ShuDongReply): Boolean = receiver.showReplyActions(p1)
}
