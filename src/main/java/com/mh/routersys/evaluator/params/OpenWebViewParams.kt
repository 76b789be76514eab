/*
 * RouterParam where url and type default to empty, but isServiceCenter, a string, must be passed.
 */
package com.mh.routersys.evaluator.params

import com.mh.routersys.RouterParam

data class OpenWebViewParams(
    val url: String? = "",
    val type: String? = "",
    val isServiceCenter: String?
) : RouterParam()
