package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.ShuDongSummonResult
import com.hf.baselib.net.bean.HttpContentBean
import kotlinx.coroutines.delay
import java.util.concurrent.CancellationException

private suspend fun ShuDongViewModel.pollXiaotingStep(
    attempt: Int,
    postId: String,
): HttpContentBean<ShuDongSummonResult> {
    delay(3000L)
    // Checked after the wait, since a newer attempt or post may have started meanwhile.
    if (attempt != attempts || currentPostId != postId) {
        throw CancellationException("Xiaoting polling stopped")
    }
    // Read once so all three birthday fields come from the same value.
    val pendingBirthday = birthday
    return repository.summonXiaoting(
        postId,
        pendingBirthday.first,
        pendingBirthday.second,
        pendingBirthday.third,
    )
}
