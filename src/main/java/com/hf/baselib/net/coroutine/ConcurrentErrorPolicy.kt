package com.hf.baselib.net.coroutine

/**
 * launchConcurrent 中子任务失败的处理方式：
 * FAIL_SAFE 一个失败不影响其它；FAIL_FAST 第一个失败即取消其它
 */
enum class ConcurrentErrorPolicy {
    FAIL_SAFE,
    FAIL_FAST
}
