/*
 * Holds the data for a paired entrance effect and turns it into the list of VAP fill-ins used to
 * render it. buildDoubleVapInfo starts from the existing vapInfo entries, centers text ones and
 * crops image ones, then appends the two names, two pictures and the message only for tags not yet
 * present.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.VapBeanInfo

/**
 * 情侣进场效果数据
 */
@Keep
data class RelationEntryEffectBean(
    var eid: Long = 0,
    var propid: Long = 0, //道具ID
    var effectType: Int = 0, //效果类型
    var propType: Int = 0,
    var mp4: String? = "",
    var msg: String? = "",
    var toPic: String? = "",
    var byPic: String? = "",
    var toName: String? = "",
    var byName: String? = "",
    var repeat: Int = 0,
    var isSutuShow: Int = 0,
    var vapInfo: MutableList<VapBeanInfo>? = null
) : BaseMsg() {

    // Adds an entry for the given tag unless content is empty or the tag is already present
    private fun addIfMissing(target: MutableList<VapBeanInfo>, srcType: String, srcTag: String, content: String?) {
        if (content.isNullOrEmpty()) return
        if (target.any { it.srcTag == srcTag }) return
        target.add(VapBeanInfo(srcType, srcTag, content, textAlign = if ("txt" == srcType) "center" else "", imageScaleType = if ("img" == srcType) "centerCrop" else ""))
    }

    fun buildDoubleVapInfo(): List<VapBeanInfo> {
        val mp4List = vapInfo ?: emptyList()
        val list = mp4List.map {
            if (it.srcType == "txt") {
                it.copy(textAlign = "center")
            } else if (it.srcType == "img") {
                it.copy(imageScaleType = "centerCrop")
            } else it
        }.toMutableList()
        // Existing entries win: if vapInfo already has a "tname" entry, toName is skipped. A null
        // or empty field adds nothing, so an empty vapInfo with only msg set yields one entry.
        addIfMissing(list, "txt", "tname", toName)
        addIfMissing(list, "img", "tpic", toPic)
        addIfMissing(list, "txt", "bname", byName)
        addIfMissing(list, "img", "bpic", byPic)
        addIfMissing(list, "txt", "msg", msg)
        return list
    }
}
