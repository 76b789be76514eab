/*
 * Callback interface reporting keyboard shown or hidden, with a height.
 */
package com.fv.live.room.publicchat.listener

/**
 * 输入板出现的时候，有些view要进行操作。
 */
interface OnKeyBoardListener {
    fun onKeyBoardChange(isShow: Boolean, height: Int)
}
