package com.hf.hf_anim_player.util

/**
 * Cuts styled runs to a maximum width: when they are too wide the text is shortened from the end
 * and "…" is appended in the style of the last kept run.
 */
object StyledTextEllipsizer {

    private const val ELLIPSIS = "\u2026"

    fun ellipsize(runs: List<StyledTextRun>, maxWidth: Int, measure: (StyledTextRun) -> Float): List<StyledTextRun> {
        if (runs.isEmpty()) return runs
        if (runs.sumOf { measure(it).toDouble() } <= maxWidth) return runs

        val result = mutableListOf<StyledTextRun>()
        var used = 0f
        for (run in runs) {
            val ellipsisWidth = measure(run.copy(text = ELLIPSIS))
            var end = run.text.length
            while (end > 0) {
                val piece = run.copy(text = run.text.substring(0, end))
                if (used + measure(piece) + ellipsisWidth <= maxWidth) break
                end--
            }
            val whole = used + measure(run) + ellipsisWidth <= maxWidth
            if (whole) {
                result += run
                used += measure(run)
                continue
            }
            if (end > 0) {
                result += run.copy(text = run.text.substring(0, end) + ELLIPSIS)
            } else if (result.isNotEmpty()) {
                val last = result.removeAt(result.lastIndex)
                result += last.copy(text = last.text + ELLIPSIS)
            } else if (ellipsisWidth <= maxWidth) {
                result += run.copy(text = ELLIPSIS)
            }
            return result
        }
        return result
    }
}
