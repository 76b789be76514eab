/*
 * RouterParam holding a required, non-null pid; as a data class it compares by value.
 */
package com.mh.routersys.evaluator.params

import com.mh.routersys.RouterParam

data class GiftBoxParam(val pid: String) : RouterParam()
