/*
 * Router parameter carrying one required, non-null uid string.
 */
package com.mh.routersys.evaluator.params

import com.mh.routersys.RouterParam

data class ProfileCardParam(
    val uid: String
) : RouterParam()
