/*
 * One entry with five non-null strings, including uid and creation time.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep

@Keep
data class BlacklistInfo(
    val alias: String,
    val picuser: String,
    val rid: String,
    val uid: String,
    val create_tm:String
)
