/*
 * RouterParam holding one url, nullable but defaulting to an empty string.
 */
package com.mh.routersys.evaluator.params

import com.mh.routersys.RouterParam

data class CustomServiceParams(
        var url: String? = ""
) : RouterParam()
