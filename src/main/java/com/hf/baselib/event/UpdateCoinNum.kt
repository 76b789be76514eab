package com.hf.baselib.event

import com.hf.baselib.bean.BaseMsg

/**
 * Data class carrying a coin count as a nullable string that defaults to empty.
 */
data class UpdateCoinNum(
    var coinNum: String? = ""
) : BaseMsg()
