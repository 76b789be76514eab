package com.fv.live.shudong.viewmodel

import com.fv.live.shudong.bean.ShuDongReplyPage

private suspend fun ShuDongViewModel.handleInitialAiPage(
    page: ShuDongReplyPage,
    generation: Int,
    conversationId: String,
    seen: Set<String>,
) {
    if (generation != initialPollingGeneration) return
    val doneReplies = page.list
        .filter {
            it.isAi &&
                it.id.isNotBlank() &&
                it.content.isNotBlank() &&
                it.status == 1 &&
                it.auditStatus != 2
        }
    errorEvents.emit(doneReplies)
    // Rechecked because emit can suspend and the generation may change meanwhile.
    if (generation != initialPollingGeneration) return
    // Roles with a done reply are dropped; when none remain, polling ends.
    initialAiRoles = initialAiRoles - doneReplies.map { it.aiRole }.toSet()
    if (initialAiRoles.isEmpty()) return

    // Without a fresh next cursor, polling restarts from the first page and seen resets.
    val nextCursor = page.nextCursor
        .takeIf { page.hasMore && it.isNotBlank() && it !in seen }

    pollInitialAiReplies(
        conversationId = conversationId,
        generation = generation,
        cursor = nextCursor,
        seen = if (nextCursor == null) emptySet() else seen + nextCursor,
    )
}
