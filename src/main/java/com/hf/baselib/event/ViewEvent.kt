package com.hf.baselib.event

/**
 * View 生命周期事件：附着到窗口 / 从窗口移除
 */
enum class ViewEvent {
    ATTACH,
    DETACH
}
