/*
 * Pairs one reply with its loaded child replies and flags for expanded, expandable, more-available
 * and loading states.
 */
package com.fv.live.shudong.adapter

import com.fv.live.shudong.bean.ShuDongReply

data class ShuDongReplyItem(
    val reply: ShuDongReply,
    val children: List<ShuDongReply>,
    val expanded: Boolean,
    val canExpand: Boolean,
    val hasMoreChildren: Boolean,
    val loadingChildren: Boolean
)
