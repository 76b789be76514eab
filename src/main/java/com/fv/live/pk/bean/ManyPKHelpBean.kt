/*
 * Response body for manyTopList: outer groups plus three optional identity fields.
 */
package com.fv.live.pk.bean

data class ManyPKHelpBean(var list: List<PKHelpOuterBean>, var initialUid: String? = "", var isOurSide: Boolean? = null, var hosterUid: String? = "")
