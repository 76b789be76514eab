package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.LevelTaskData
import com.fv.live.shudong.repository.ShuDongRepository
import com.hf.baselib.net.bean.HttpContentBean
import kotlinx.coroutines.delay

/**
 * Retry 0 runs at once, so only follow-up polls pay the 1500 ms pause.
 */
private suspend fun ShuDongViewModel.fetchLevelTasks(retry: Int): HttpContentBean<LevelTaskData> {
    // Retries wait a little before asking again
    if (retry > 0) delay(1500L)
    return (repository as ShuDongRepository).getLevelTasks()
}
