package com.mh.routersys

import com.hf.baselib.bean.BaseMsg

/**
 * Executor result pairing a flag code with content, later serialized to JSON.
 */
data class RouterResult<T>(
    val flag: String,
    val content: T
) : BaseMsg()
