/*
 * RouterParam holding a read-only money amount as text, defaulting to an empty string.
 */
package com.mh.routersys.evaluator.params

import com.mh.routersys.RouterParam

data class OpenRechargeParams(val money: String? = "") : RouterParam()
