/*
 * Holds one avatar frame record: a numeric id and frame type plus several string image addresses
 * and a width. Each field is nullable and defaults to 0 or an empty string, and the class is
 * Serializable.
 */
package com.hf.baselib.bean

import java.io.Serializable

/**
 * 用户头像框类
 */

data class FrameBean(
        var icld: Int? = 0,                                //用户id
        var frameType: Int? = 0,                           //头像框类型
        var frame: String? = "",                           //头像框地址
        var avatarHead: String? = "",                      //头顶图标地址
        var avatarList: String? = "",                      //列表页头像框地址
        var avatarTop: String? = "",                       //头顶徽章
        var avatarWidth: String? = ""                      //列表页头像宽
) : Serializable{

        companion object {
                /**
                 * A fixed serialVersionUID keeps serialized instances readable after compatible
                 * class changes; changing it makes previously serialized data fail to deserialize.
                 */
                private const val serialVersionUID = 1927155405434415193L
        }

}
