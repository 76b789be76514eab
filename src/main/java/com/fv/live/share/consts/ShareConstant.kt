/*
 * Holds string constants in two groups: spage values "0" to "7" and stype values "1" and "2".
 */
package com.fv.live.share.consts

object ShareConstant {

    const val spage_home = "0"
    const val spage_room_live = "1"
    const val spage_room_voice = "2"
    const val spage_three_video = "3"
    const val spage_small_video = "4"
    const val spage_user_home = "5"
    const val spage_open_h5 = "6"
    const val spage_three_video_list = "7"

    /**
     * These reuse the strings "1" and "2" that spage also uses, so a value alone does not show
     * which group it came from.
     */
    const val stype_live = "1"
    const val stype_voice = "2"
}
