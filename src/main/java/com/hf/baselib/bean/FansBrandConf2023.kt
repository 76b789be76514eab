/*
 * String-keyed maps of resource groups, where base may be null and user may not.
 */
package com.hf.baselib.bean

data class FansBrandConf2023(
    val base:  Map<String, FansResGroup>?,
    val user:  Map<String, FansResGroup>
)
