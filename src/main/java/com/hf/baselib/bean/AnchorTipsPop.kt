/*
 * Extends BaseMsg with content, to and type strings, each nullable and empty by default.
 */
package com.hf.baselib.bean

data class AnchorTipsPop (
    var content: String? = "",
    var to: String? = "",
    var type: String? = ""
):BaseMsg()
