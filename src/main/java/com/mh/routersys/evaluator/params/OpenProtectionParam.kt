/*
 * RouterParam with mutable ruid and rid, each defaulting to an empty string.
 */
package com.mh.routersys.evaluator.params

import com.mh.routersys.RouterParam

data class OpenProtectionParam(var ruid: String? = "", var rid: String? = "") : RouterParam()
