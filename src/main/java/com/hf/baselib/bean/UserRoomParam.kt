package com.hf.baselib.bean

/**
 * Describe:用户房间参数
 */
data class UserRoomParam(val `1`: Int,
                         val `2`: Int,
                         val `3`: Int,
                         val `4`: Int,
                         val `5`: Int,
                         val `6`: Int)
