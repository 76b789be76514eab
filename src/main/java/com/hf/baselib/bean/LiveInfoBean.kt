/*
 * Mutable Serializable holder for one live stream's data; every field has a default, so text
 * fields start empty, videotype starts at "1" and is non-null, and the three nested objects start
 * null.
 */
package com.hf.baselib.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Keep stops code shrinking from removing or renaming the class and its fields.
 */
@Keep
data class LiveInfoBean(
    var id:String? = "",
    var uid:String? = "",
    var title:String? = "",
    var category:String? = "",
    var pic:String? = "",
    var starttime:String? = "",
    var endtime:String? = "",
    var type:String? = "",
    var typeextra:String? = "",
    var recordtype:String? = "",
    var putip:String? = "",
    var uploadip:String? = "",
    var videotype:String = "1",
    var livetype:String? = "",
    var videotypes:String? = "",
    var h264:String? = "",
    var h264version:String? = "",
    var sound:String? = "",
    var uploadip2:String? = "",
    var flag:String? = "",
    var automation:String? = "",
    var isvideo:String? = "",
    var content:LiveContentWrap ? = null,
    var memo:LiveMemo? = null,
    var pos_pic:String? = "",
    var pospic:String? = "",
    var large_pic:String? = "",
    var stream:String? = "",
    var secflvtitle:String? = "",
    var flvtitle:String? = "",
    var xflvtitle:String? = "",
    var flvtitleTemp:String? = "",
    var flvAdrr:String? = "",
    var rioUid:String? = "",
    var spredPic:String? = "",
    var state:String? = "",
    var zegoMiniGameUrl:String? = "",
    var zegoMiniGame:MiniGameBean? = null,
    ): Serializable{
    /**
     * A private const val in a companion becomes a private static final field on LiveInfoBean,
     * where Java serialization looks for the version id.
     */
    companion object {
        /**
         * A fixed id keeps earlier serialized instances readable after fields change.
         */
        private const val serialVersionUID = -5592768606079322859L
    }
}
