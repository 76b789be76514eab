/*
 * Holds one item's values as a mutable data class whose equals, hashCode and copy use every
 * constructor property.
 */
package com.fv.live.home.bean

/**
 * Only sect is non-nullable.
 */
data class NewItem(
    var live_id: String?,
    var uid: String?,
    var rid: String?,
    var alias: String?,
    var userpic: String?,
    var pic: String?,
    var title: String?,
    var isvideo: String?,
    var livetype: String?,
    var online: String?,
    var flvTitle: String?,
    var border: String?,
    var popularity: String?,
    var sectId: String?,
    var weight: Int?,
    var wealthrank: WealthRank?,
    var sect: Sect
)
