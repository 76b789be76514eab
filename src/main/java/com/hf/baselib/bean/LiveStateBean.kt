/*
 * Carries a live stream's state as nullable strings and derives stopped, started, secret and
 * publish-type flags from content, flvtitle and publishtype.
 */
package com.hf.baselib.bean

import android.text.TextUtils
import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LiveStateBean(
        var flvtitle: String? = "",
        var content: String? = "",//视频状态(0停播，非 0直播中)
        var tm: String? = "",
        var from: String? = "",
        var to: String? = "",
        var videotype: String? = "",
        var recordtype: String? = "",
        var typeID: String? = "",
        var stream: String? = "",
        var publishtype: String? = ""
) : BaseMsg(), Serializable {

    companion object {
        private const val serialVersionUID: Long = 5471472939808198619
    }

    fun changePublishType(): Boolean {
        return TextUtils.equals("2", publishtype)
    }

    /**
     * 直播是否已停止播出
     */
    fun isLiveOver(): Boolean {
        // Null or empty content with a non-empty flvtitle makes both isLiveOver and isLiveStart
        // return false.
        return TextUtils.equals("0", content) || TextUtils.isEmpty(flvtitle)
    }

    /**
     * 直播已开启
     */
    fun isLiveStart(): Boolean {
        return !content.isNullOrEmpty() && !TextUtils.equals("0", content) && !TextUtils.isEmpty(flvtitle)
    }

    fun isSecret(): Boolean {
        // When flvtitle is non-empty, a content of "11" makes isLiveStart return true as well.
        return TextUtils.equals("11", content)
    }
}
