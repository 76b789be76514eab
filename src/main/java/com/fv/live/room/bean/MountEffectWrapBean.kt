/*
 * Holds one mount animation message: an mp4 clip with its loop count and priority, plus a list of
 * VapBeanInfo entries. The lookup methods below pick entries by matching both source type and
 * source tag, and read text, router, crop or alignment settings from them.
 */
package com.fv.live.room.bean

import android.text.TextUtils
import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.VapBeanInfo
import com.hf.baselib.utils.CollectionUtils

/**
 * 座驾的坐下动画bean.
 */
data class MountEffectWrapBean(
    var petId: String? = "",
    var formId: String? = "",
    var mp4: String = "",
    var loopTime: Int = 1,

    var priority: Int = 0,//动画优先级
    var vapInfo: List<VapBeanInfo>? = null,
) : BaseMsg(), Comparable<MountEffectWrapBean> {

    /**
     * Reports every pair as equal, so a stable sort keeps these beans in their existing order.
     */
    override fun compareTo(other: MountEffectWrapBean): Int {
        return 0
    }

    /**
     * Returns the content of the first entry whose srcType and srcTag both match. A null list, no
     * match or null content all give "".
     */
    fun getVapContent(srcType: String, srcTag: String): String {
        if (CollectionUtils.isEmpty(vapInfo)) {
            return ""
        }
        for (item in vapInfo!!) {
            if (TextUtils.equals(srcType, item.srcType) && TextUtils.equals(srcTag, item.srcTag)) {
                return item.content ?: ""
            }
        }
        return ""
    }


    /**
     * Uses the same first-match rule as getVapContent but returns the router. A null or missing
     * router gives "".
     */
    fun getVapRouter(srcType: String, srcTag: String): String {
        if (CollectionUtils.isEmpty(vapInfo)) {
            return ""
        }
        for (item in vapInfo!!) {
            if (TextUtils.equals(srcType, item.srcType) && TextUtils.equals(srcTag, item.srcTag)) {
                return item.router ?: ""
            }
        }
        return ""
    }

    /**
     * Unlike the lookups above, this checks every matching entry. It is true if any entry with
     * this type and tag has imageScaleType exactly "centerCrop".
     */
    fun isVapImageCenterCrop(srcType: String, srcTag: String): Boolean {
        if (CollectionUtils.isEmpty(vapInfo)) {
            return false
        }
        return vapInfo!!.any {
            TextUtils.equals(
                srcType,
                it.srcType
            ) && TextUtils.equals(srcTag, it.srcTag) && TextUtils.equals("centerCrop", it.imageScaleType)
        }
    }

    /**
     * True if any entry with this type and tag has textAlign exactly "right". A null or empty list
     * gives false.
     */
    fun isVapTextAlignRight(srcType: String, srcTag: String): Boolean {
        if (CollectionUtils.isEmpty(vapInfo)) {
            return false
        }
        return vapInfo!!.any {
            TextUtils.equals(
                srcType,
                it.srcType
            ) && TextUtils.equals(srcTag, it.srcTag) && TextUtils.equals("right", it.textAlign)
        }
    }
}
