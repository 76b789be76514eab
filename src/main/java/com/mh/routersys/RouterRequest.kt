package com.mh.routersys

/**
 * Parser output: the name used for registry lookup and optional parameter JSON.
 */
data class RouterRequest(
    val routerName: String,
    val routerParamJson: String?
)
