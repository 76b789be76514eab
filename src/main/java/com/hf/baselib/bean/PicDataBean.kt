/*
 * Not Serializable; picList defaults to null, both style strings to empty.
 */
package com.hf.baselib.bean

class PicDataBean(
    var picList: List<PicList>? = null,
    var spicStyle: String? = "",
    var bpicStyle: String? = ""
)
