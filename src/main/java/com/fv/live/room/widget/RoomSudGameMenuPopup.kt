/*
 * Shows a small dropdown menu with two actions for the room's game panel: close (or exit) the game
 * and collapse it. Each item dismisses the popup and then runs the matching callback from the
 * constructor, and `isCaptain` only decides which close label is shown.
 */
package com.fv.live.room.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.fv.live.room.databinding.PopupRoomSudGameMenuBinding
import com.hf.baselib.R
import com.hf.baselib.utils.DensityUtil

class RoomSudGameMenuPopup(
    context: Context,
    isCaptain: Boolean,
    private val onCloseGame: () -> Unit,
    private val onCollapseGame: () -> Unit
) : PopupWindow() {

    private val binding = PopupRoomSudGameMenuBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = binding.root
        width = DensityUtil.dip2px(120f)
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Focusable plus outside-touchable, together with the transparent background below, lets a
        // tap outside the menu or the back key dismiss it.
        isFocusable = true
        isOutsideTouchable = true
        elevation = DensityUtil.dip2px(6f).toFloat()
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        binding.tvCloseGame.setText(
            if (isCaptain) R.string.room_sud_close_game else R.string.room_sud_exit_game
        )
        // The popup is dismissed before the callback runs, so the callback never sees the menu
        // still showing.
        binding.tvCloseGame.setOnClickListener {
            dismiss()
            onCloseGame()
        }

        binding.tvCollapseGame.setOnClickListener {
            dismiss()
            onCollapseGame()
        }
    }

    fun showBelow(anchor: View) {
        // The x offset `anchor.width - width` lines up the popup's right edge with the anchor's
        // right edge. For example, a 40px anchor and a 120dp popup at density 3 (360px) give an
        // offset of -320px.
        val verticalOffset = DensityUtil.dip2px(4f)
        // 根据容器边缘对齐，而非图标中心
        showAsDropDown(anchor, anchor.width - this@RoomSudGameMenuPopup.width, verticalOffset)
    }
}
