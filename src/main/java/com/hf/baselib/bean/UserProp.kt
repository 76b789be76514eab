package com.hf.baselib.bean

/**
 * Describe:  用户属性
 */
data class UserProp(val num: Int, val extm: Long, val exnum: Int)
