package com.fv.live.room.bean

import com.hf.baselib.bean.BaseMsg
import java.util.HashMap

/**
 *
 * @property state String
 * @property rid String
 * @property uid String
 * @property ltm Long
 * @property isBegin String
 * @property rounds String
 * @property info HashMap<String, RadioConnect922InfoItemBean>
 */
data class RadioConnectSeatPk922Bean(
    var state:String? = "",
    var rid:String? = "",
    var uid:String? = "",
    var ltm:Long,
    var isBegin:String?,
    var rounds:String? = "",
    var info:HashMap<String, RadioConnect922InfoItemBean>
) : BaseMsg()
