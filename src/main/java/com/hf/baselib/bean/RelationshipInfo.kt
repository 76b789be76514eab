package com.hf.baselib.bean

/**
 * Every field is nullable yet defaults to an empty string, so readers must still handle null.
 */
data class RelationshipInfo(
    var uid: String? = "",//发起者id
    var rid: String? = "",//待接收者id
    var alias: String? = "",//称谓
    var picuser: String? = "",//情侣上墙者的id，只通知给这个人
    var title: String? = "",//结婚告示牌的文案
    var color: String? = ""//结婚告示牌的颜色
)
