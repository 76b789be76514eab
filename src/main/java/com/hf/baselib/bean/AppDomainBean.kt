/*
 * Holds two domain strings and isReqWithDuoDuo, all nullable; isReqWithDuoDuo is a String, not a
 * Boolean.
 */
package com.hf.baselib.bean

data class AppDomainBean(
    val domain: String?,
    val mDomain: String?,
    val isReqWithDuoDuo: String?
)
