/*
 * Holds one nullable-field entry of the home room list, where type chooses between list, base-info
 * and empty entries and defaults to the list kind.
 */
package com.fv.live.room.api

import androidx.annotation.Keep

@Keep
data class HomeRoomItemBean(
    val uid: String?,
    val rid: String?,
    val alias: String?,
    val picuser: String?,
    val count: String?,
    val flvtitle: String?,
    val pospic: String?,
    val userMood: String?,
    val provinceName: String?,
    val weight: String?,
    val voiceList: List<VoiceListItemBean>?,
    val updateTm: String?,
    var type: Int = TYPE_HOME_LIST, //0 home-list 1 base-info 2 empty
    var baseInfoBean: HomeBaseInfoContentBean?,
    val posLableAry: PosLableAry?,
    var hasSendStatistic: Boolean = false,
    val wholeWheatRankBorder: String? = null
) {
    companion object {
        const val TYPE_HOME_LIST = 0
        const val TYPE_BASE_INFO = 1
        const val TYPE_EMPTY = 2

        /**
         * Fills every string with an empty string and the voice list with an empty mutable list,
         * keeps type at TYPE_HOME_LIST, and leaves both nested beans null.
         */
        fun createEmptyRoomItem() = HomeRoomItemBean("", "", "", "", "", "", "", "", "", "", mutableListOf(), "", TYPE_HOME_LIST, null, null)
    }

}
