/*
 * Holds a relation badge's id, type codes, level and optional icon URL, defaulting to zero or
 * empty.
 */
package com.fv.live.msg.bean

data class FastVoiceRelationBadgeBean(
    var relationId: Long=0,
    var groupType: Int=0,
    var iconUrl: String? = "",
    var level: Int=0,
    var relationType: Int=0,
)
