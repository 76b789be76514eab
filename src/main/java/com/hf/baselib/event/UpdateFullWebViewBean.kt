package com.hf.baselib.event

/**
 * Plain data class wrapping a nullable url and does not extend BaseMsg.
 */
data class UpdateFullWebViewBean(
    var url: String?
)
