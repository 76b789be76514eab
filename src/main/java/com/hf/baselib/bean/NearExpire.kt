/*
 * Describes a near-expiry notice; all six fields are required and non-null.
 */
package com.hf.baselib.bean

data class NearExpire(
    val name: String,
    val popup: Int,
    val popupDelay: Int,
    val popupDuration: Int,
    val remainDays: Int,
    val url: String
)
