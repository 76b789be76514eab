/*
 * RouterParam holding one msg, nullable and defaulting to an empty string.
 */
package com.mh.routersys.evaluator.params

import com.mh.routersys.RouterParam

data class OpenToastParams(
    val msg: String? = ""
) : RouterParam()
