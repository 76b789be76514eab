/*
 * Carries one poster id, which defaults to an empty string.
 */
package com.hf.baselib.bean

data class UserInfo(
    var poster_id:String = ""
)
