package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.LevelTaskData

private suspend fun ShuDongViewModel.handleLevelTasks(data: LevelTaskData, requestId: Int, retry: Int) {
    // A response whose requestId no longer matches counter is dropped, state included.
    if (requestId != counter) return
    accountEvents.emit(data)
    taskLoadState.value = if (data.tasks.isEmpty()) {
        ShuDongTaskLoadState.EMPTY
    } else {
        ShuDongTaskLoadState.CONTENT
    }
    // Re-polls while any task is processing; retry 0 to 3 allow four follow-ups.
    if (data.tasks.any { it.status == "processing" } && retry < 4) {
        loadTasksInternal(requestId, retry + 1)
    }
}
