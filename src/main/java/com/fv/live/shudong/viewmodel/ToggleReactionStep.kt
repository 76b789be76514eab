package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.ShuDongReactionResult
import com.hf.baselib.net.bean.HttpContentBean

/**
 * An active reaction is cancelled; an inactive one is added.
 */
private suspend fun ShuDongViewModel.toggleReactionStep(
    active: Boolean,
    targetId: Int,
    targetType: String,
): HttpContentBean<ShuDongReactionResult> = if (active) {
    repository.cancelReaction(targetId, targetType)
} else {
    repository.addReaction(targetId, targetType)
}
