/*
 * Wraps a nullable list of PK users, left null when not supplied.
 */
package com.fv.live.pk.bean

data class SinglePKHelpBean(var list: List<PkUserInfoBean>? = null)
