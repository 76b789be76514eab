/*
 * Carries an mp4 value plus VapBeanInfo entries, which are looked up by source type and tag.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.VapBeanInfo

/**
 *desc:贵族开通直播间动画
 */
@Keep
data class NobleOpeningEffectBean(
    var mp4:String? = "",
    var vapInfo: List<VapBeanInfo>? = null
) : BaseMsg(){

    /**
     * The first entry matching both type and tag wins; a null list, no match or null content gives
     * an empty string.
     */
    fun getVapContent(srcType:String,srcTag:String):String{
        val info = vapInfo?.find {
            it.srcType == srcType && it.srcTag == srcTag
        }
        return info?.content ?: ""
    }

}
