/*
 * Root of the badge config JSON: a badge list and a ver string.
 */
package com.hf.baselib.bean

import com.hf.baselibcore.bus.KeepEvent

data class BadgeConfig(
    var badges: List<Badge>?,
    var ver:String?
) : KeepEvent
