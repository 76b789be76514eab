package com.hf.baselib.bean

/**
 * 头顶标签资源
 */
data class HeadRes(
    val baseUrl: String,
    //后缀名
    val fileExtName: String,
)
