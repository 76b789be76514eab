/*
 * Immutable data class grouping one non-null BigR, Common and Talent value.
 */
package com.hf.baselib.bean

data class PopupConf constructor(
        val bigR: BigR,
        val common: Common,
        val talent: Talent
)
