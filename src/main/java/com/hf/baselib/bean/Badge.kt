/*
 * One badge entry that Gson fills from the badge config JSON by matching field names to keys; id
 * becomes its map key.
 */
package com.hf.baselib.bean

import com.hf.baselibcore.bus.KeepEvent

data class Badge(
    var desc_link:String?,
    var desc_link_type:String?,
    var expose_desc:String?,
    var gif:BadgeGif?,
    var id:String?,
    var live_area:String?,
    var shape_type:String?,
    var static_img:BadgeStaticImg?,
    var title:String?
): KeepEvent
