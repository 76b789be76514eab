/*
 * A bottom-sheet dialog that shows a fixed explanation of each room shielding option as one styled
 * text block. initView clears the parent container's background and wires the close button to
 * dismiss. initData builds a SpannableStringBuilder in which every title line is 14dp and dark and
 * every description is 12dp and grey, then hands it to a single TextView.
 */
package com.fv.live.room.dialog

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import com.fv.live.room.databinding.DialogShieldDescribeBinding
import com.fv.live.room.viewmodel.SwitchAcountViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment

class ShieldInfoDialogFragment: BaseVBVMBottomDialogFragment<DialogShieldDescribeBinding, SwitchAcountViewModel>() {
    override fun initView() {
        (binding.root.parent as? View)?.setBackgroundResource(R.color.transparent)
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }
    override fun initData() {
        val textSpanBox = listOf(
            "屏蔽进场消息" to "开启后系统会屏蔽公聊进场消息、进场浮层和进场动画。",
            "屏蔽全部礼物特效" to "开启后系统会自动屏蔽全部的动画礼物特效。",
            "只显示聊天内容" to "开启后公聊只显示聊天内容和底部进场消息，其他消息如系统消息等将不会在公聊显示。",
            "折叠进场消息" to "无标签的进场消息将会被自动折叠隐藏，降低屏幕干扰。",
            "屏蔽声效礼物声音" to "开启后系统会自动屏蔽声效礼物声音。",
            "徽章缩略显示" to "开启后，可调整顺序的徽章在移动端公聊区只展示前5个，PC端公聊区只展示前20个，若超出数量则缩略展示徽章总数量的数字，点击数字可打开该用户的微章墙",
        )
        val ssb = SpannableStringBuilder().apply {
            textSpanBox.forEach { (title, describe) ->
                val startIndex = length
                append(title).append("\n")
                // middleIndex marks the end of the title plus its newline. For the first entry, a
                // 6-character title gives startIndex 0 and middleIndex 7, so the title spans cover
                // the line break too.
                val middleIndex = length
                append(describe).append("\n\n")
                val endIndex = length
                // The true flag makes 14 a dip value. EXCLUSIVE_EXCLUSIVE stops later appends from
                // growing this span into the next entry.
                this.setSpan(AbsoluteSizeSpan(14, true), startIndex, middleIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.setSpan(ForegroundColorSpan(Color.parseColor("#121212")), startIndex, middleIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.setSpan(AbsoluteSizeSpan(12, true), middleIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                this.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), middleIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        binding.tvInfo.text = ssb
        // Setting this to null leaves the TextView with no movement method, so it handles no link
        // or cursor navigation.
        binding.tvInfo.movementMethod = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog created after the call, so it runs here in onCreate,
        // before the dialog exists.
        setStyle(STYLE_NORMAL, R.style.bottomDialogStyle)
    }
}
