package com.hf.baselib.bean

/**
 * topGift数据
 */
data class InitTopGift (
 val countdown: Int,
 val intop: Int
)
