package com.fv.live.shudong.activity

import com.fv.live.shudong.bean.ShuDongReply

/** Replies whose AI answer is still being generated come first: role 2, then role 1, then the rest. */
public class ShuDongDetailActivityRenderRepliesComparator : Comparator<ShuDongReply> {
  public override fun compare(a: ShuDongReply, b: ShuDongReply): Int {
    val orderA = when {
      a.isAiGenerating && a.aiRole == 2 -> 0
      a.isAiGenerating && a.aiRole == 1 -> 1
      else -> 2
    }
    val orderB = when {
      b.isAiGenerating && b.aiRole == 2 -> 0
      b.isAiGenerating && b.aiRole == 1 -> 1
      else -> 2
    }
    // Ties give 0, so a stable sort keeps incoming order within each rank; non-generating replies
    // all tie.
    return compareValues(orderA, orderB)
  }
}
