/*
 * RouterParam holding one ruid, which is nullable and has no default.
 */
package com.mh.routersys.evaluator.params

import com.mh.routersys.RouterParam

data class ModuleParam(val ruid: String?) : RouterParam()
