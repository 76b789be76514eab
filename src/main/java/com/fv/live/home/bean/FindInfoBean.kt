/*
 * Holds one user entry's profile, picture and video details as a Java-serializable value.
 */
package com.fv.live.home.bean

import com.hf.baselib.bean.ColourfulNickInfoBean
import com.hf.baselib.bean.PicDataBean
import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists; only mid is non-null.
 */
data class FindInfoBean(
    var picData: PicDataBean? = null,
    var videoData: VideoData? = null,
    var uid: String? = "",
    var rid: String? = "",
    var alias: String? = "",
    var cnInfo: ColourfulNickInfoBean? = null,
    var type: Int? = 0,
    var picuser: String? = "",
    var isOnline: String? = "",
    var isLive: Int? = 0,
    var mag: String? = "",
    var city: String? = "",
    var age: String? = "",
    var sex: String? = "",
    var tm: String? = "",
    var mid: String = "",
    var distance: String? = "", //距离
) : Serializable {
    companion object {
        /**
         * Pinned so stored copies stay readable after field changes; non-null nested beans must
         * also be Serializable.
         */
        private const val serialVersionUID = 2367647080422850664L
    }
}
