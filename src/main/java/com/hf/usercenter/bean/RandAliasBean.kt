/*
 * Read-only holder of a single nullable alias string, null by default.
 */
package com.hf.usercenter.bean

data class RandAliasBean(
    val alias: String? = null
)
