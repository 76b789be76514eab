/*
 * Mutable holder for a radio item: its string fields default to empty, while userInfo has no
 * default and must be passed.
 */
package com.hf.baselib.bean

class RadioBean(
    var module: String = "",
    var uid: String = "",
    var recid: String = "",
    var liveid: String = "",
    var rank_num: String = "",
    var poster_id: String = "",
    var recSrc: String = "",
    var recsrc: String = "",
    var anchor_area: String = "",
    var userInfo: UserInfo,
) {

}
