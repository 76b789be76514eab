/*
 * Models one tool entry as a type code, a drawable resource id and a label, carried as a BaseMsg,
 * and its companion builds the default list of tools in fixed order.
 */
package com.fv.live.room.bean

import com.fv.live.room.R
import com.hf.baselib.bean.BaseMsg

data class ItemHoldAllBean(
    val type: Int,
    var iconId: Int,
    var toolText: String
): BaseMsg() {

    /**
     * Prints only the three constructor properties, with toolText wrapped in single quotes.
     */
    override fun toString(): String {
        return "ItemHoldAllBean(type=$type, iconId=$iconId, toolText='$toolText')"
    }

    companion object {
        /**
         * Type codes run from 1002 to 1008; sticky, large font and transfer have codes here but no
         * entry in the default list.
         */
        const val TYPE_STICKY = 1002//置顶
        const val TYPE_LARGE_FONT = 1003//大字体
        const val TYPE_MIRROR = 1004//镜像
        const val TYPE_CAMERA_SWITCH = 1005//摄像头切换
        const val TYPE_TRANSFER_AUDIENCE = 1006//转推
        const val TYPE_SOUND = 1007//音量
        const val TYPE_LEAVE = 1008//离开

        /**
         * Builds a new mutable list on each call, so a caller may edit iconId or toolText without
         * changing later results; order is mirror, switch, mute, exit.
         */
        fun getDefaultDataList(): java.util.ArrayList<ItemHoldAllBean> {
            return arrayListOf(
                ItemHoldAllBean(
                    type = TYPE_MIRROR,
                    iconId = R.drawable.icon_live_tool_mirror_normal,
                    toolText = "镜像"
                ),
                ItemHoldAllBean(
                    type = TYPE_CAMERA_SWITCH,
                    iconId = R.drawable.icon_live_tool_switch_normal,
                    toolText = "翻转"
                ),
                ItemHoldAllBean(
                    type = TYPE_SOUND,
                    iconId = R.drawable.icon_live_tool_mute_normal,
                    toolText = "静音"
                ),
                ItemHoldAllBean(
                    type = TYPE_LEAVE,
                    iconId = R.drawable.icon_live_tool_exit_normal,
                    toolText = "离开"
                )
            )
        }
    }
}
