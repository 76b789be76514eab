/*
 * Pairs a mutable uid list with a mutable PkUserInfoBean list, both defaulting to null.
 */
package com.fv.live.pk.bean

data class PKHelpOuterBean(var uid: MutableList<String>? = null, var top10: MutableList<PkUserInfoBean>? = null)
