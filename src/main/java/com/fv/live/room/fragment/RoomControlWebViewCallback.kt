/*
 * Answers a web view's layout queries for the room screen by measuring views of the
 * RoomControlFragment. Vertical values are given relative to the room title view's top on screen.
 * The chat area's right edge is given in absolute screen pixels. The player query reads the first
 * child of the activity's video_layout.
 */
package com.fv.live.room.fragment

import android.view.View
import android.view.ViewGroup

import com.fv.live.room.R
import com.fv.live.webview.callback.JHWebViewFragmentCallbackImpl
import com.hf.baselibcore.hflog.HFLog

/**
 * 房间相关webView 回调
 */

class RoomControlWebViewCallback(private val fragment: RoomControlFragment) : JHWebViewFragmentCallbackImpl() {

    override fun getRoomHeaderHeight(): Int {
        return fragment.binding.layoutTitle.height
    }

    override fun getRoomChatAreaRight(): Int {
        val chatRoot = fragment.binding.flChat.findViewById<View>(R.id.ll_root_layout)
        val xy = IntArray(2)
        chatRoot.getLocationOnScreen(xy)
        // Right edge in screen pixels. For example, a chat root at x = 20 with width 300 gives
        // 320.
        return xy[0] + chatRoot.width
    }

    override fun getRoomChatAreaTop(): Int {
        val chatXy = IntArray(2)
        val headerXy = IntArray(2)

        fragment.binding.flChat.getLocationOnScreen(chatXy)
        fragment.binding.roomTitleView.getLocationOnScreen(headerXy)

        HFLog.wToFile(fragment.TAG, "chatView y = ${chatXy[1]}; " + "roomTitleView y = ${headerXy[1]}")
        // Chat top minus title top, for example 600 - 80 = 520. The value is an offset from the
        // header, not from the screen top.
        return chatXy[1] - headerXy[1]
    }

    override fun getRoomChartletOneBottom(): Int? {
        return null
    }

    override fun getRoomPlayerTopAndBottom(): IntArray {
        var top = 0
        var bottom = 0
        fragment.activity?.let {
            it.findViewById<ViewGroup>(R.id.video_layout)?.let { vl ->
                if (vl.childCount > 0) {
                    val child = vl.getChildAt(0)

                    val playerXy = IntArray(2)
                    val headerXy = IntArray(2)
                    child.getLocationOnScreen(playerXy)
                    fragment.binding.roomTitleView.getLocationOnScreen(headerXy)

                    top = playerXy[1] - headerXy[1]
                    bottom = child.height
                }
            }
        }

        // Returns [top, top + height]. When the activity, video_layout or its first child is
        // missing, both values stay 0, giving [0, 0].
        return intArrayOf(top, top + bottom)
    }
}
