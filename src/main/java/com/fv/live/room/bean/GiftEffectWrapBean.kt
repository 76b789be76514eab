/*
 * Wraps one gift or ride effect to play, with its media URLs, play time, priority and total price.
 * It also carries a list of vap entries that the two lookups search by source type and tag. Its
 * ordering puts higher-priced normal gifts first.
 */
package com.fv.live.room.bean

import android.text.TextUtils
import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.VapBeanInfo
import com.hf.baselib.utils.CollectionUtils

/**
 * 座驾礼物包装
 */
data class GiftEffectWrapBean(
        var showType: Int = 0, //showType =0 普通礼物展示 ，showType！=0 或连击动画播放
        var giftId: String? = "",
        var mp4: String = "",
        var lottieUrl: String = "",
        var gtype: String = "",
        var loopTime: Int = 1,//礼物播放时长
        var priority: Int = 0,//优先级
        var priceSum: Long = 0,//总价
        var vapInfo: List<VapBeanInfo>? = null //vap信息
) : BaseMsg(), Comparable<GiftEffectWrapBean> {

    /**
     * Only a receiver with showType 0 ranks by price, and the sign is negated so a larger priceSum
     * sorts first (500 against 100 gives -1). Any other showType on the receiver returns 0,
     * whatever the other's price.
     */
    override fun compareTo(other: GiftEffectWrapBean): Int {
        return if (this.showType == 0) {
            -this.priceSum.compareTo(other.priceSum)
        } else 0
    }

    /**
     * 获取vap view的内容
     */
    fun getVapContent(srcType: String, srcTag: String): String {

        // A null or empty list returns an empty string here, before the non-null assertion below.
        if (CollectionUtils.isEmpty(vapInfo)) {
            return ""
        }
        for (vapBeanInfo in vapInfo!!) {
            // The first entry that matches both type and tag wins. If its content is null, the
            // result is an empty string and later entries are not searched.
            if (TextUtils.equals(srcType, vapBeanInfo.srcType) && TextUtils.equals(srcTag, vapBeanInfo.srcTag)) {
                return vapBeanInfo.content ?: ""
            }
        }
        return ""
    }

    /**
     * 获取vap view的router内容
     */
    fun getVapRouter(srcType: String, srcTag: String): String {
        // This is the same lookup as getVapContent, but it returns the matched entry's router
        // instead.
        if (CollectionUtils.isEmpty(vapInfo)) {
            return ""
        }
        for (vapBeanInfo in vapInfo!!) {
            if (TextUtils.equals(srcType, vapBeanInfo.srcType) && TextUtils.equals(srcTag, vapBeanInfo.srcTag)) {
                return vapBeanInfo.router ?: ""
            }
        }
        return ""
    }


}
