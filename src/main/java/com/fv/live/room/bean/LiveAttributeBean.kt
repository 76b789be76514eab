/*
 * Holds a live room's region flags, city, theme tag and notices as a Serializable value.
 */
package com.fv.live.room.bean

import java.io.Serializable

data class LiveAttributeBean(
    val isDisProvice: Int, // 0:不是省份的衍生,"1"是
    val areaStatus: Int, //1是区,2是省份
    val city: String,
    val liveTheme: String, //直播标签
    val noticeList: List<LiveNoticeListList>

):Serializable{
    companion object {
        /**
         * A fixed id keeps serialized instances readable after class changes.
         */
        private const val serialVersionUID = 7623509339589100150L
    }
}
