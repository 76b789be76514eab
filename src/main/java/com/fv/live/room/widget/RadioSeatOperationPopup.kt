/*
 * Builds a small popup for one radio seat, with a title and jump, invite and cancel actions. Every
 * action dismisses the popup before it runs its callback. showAbove measures the content, works
 * out an offset that centres the popup just above the anchor, relative to the anchor's root view,
 * and shows it there. The root view and offsets are also saved in fields.
 */
package com.fv.live.room.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.databinding.PopupRadioSeatOperationBinding
import com.hf.baselib.utils.DensityUtil

/**
 * 电台麦位操作弹框
 */
class RadioSeatOperationPopup(
    context: Context,
    seat: String?,
    showInvite: Boolean,
    private val onJump: () -> Unit,
    private val onInvite: () -> Unit
) : PopupWindow() {

    // 弹窗绑定
    private val binding: PopupRadioSeatOperationBinding =
        PopupRadioSeatOperationBinding.inflate(LayoutInflater.from(context), null, false)

    // 根
    private var rootView : View?= null

    // 显示坐标
    private var xOffset = 0
    private var yOffset = 0

    init {

        contentView = binding.root

        // Together with the outside-touchable flag and the background below, a touch outside the
        // popup dismisses it.
        isFocusable = true

        isOutsideTouchable = true


        // A transparent background is set so the outside-touch dismissal can take effect.
        setBackgroundDrawable(ColorDrawable(0))

        // This fixed 65dp width is what showAbove uses to centre the popup.
        width = DensityUtil.dip2px(65f)

        height = WindowManager.LayoutParams.WRAP_CONTENT

        // Seat "88" gets its own title. Any other value is formatted into the general title, and
        // null becomes "".
        binding.tvSeatTitle.text = if (seat == "88") {
            context.getString(R.string.invite_seat_boss_title)
        } else {
            context.getString(R.string.invite_seat_title, seat ?: "")
        }

        // GONE takes the invite row out of the layout, so showAbove measures a shorter popup.
        binding.tvInvite.visibility = if (showInvite) View.VISIBLE else View.GONE

        binding.tvJump.setOnClickListener { view ->
            Tracker.onClick(view)
            // The popup is dismissed first, so it is already closed when the callback opens other
            // UI.
            dismiss()
            onJump.invoke()
        }

        binding.tvInvite.setOnClickListener { view ->
            Tracker.onClick(view)
            dismiss()
            onInvite.invoke()
        }

        binding.tvCancel.setOnClickListener { view ->
            Tracker.onClick(view)
            dismiss()
        }

    }

    /**
     * 显示在锚点View的上方居中
     */
    fun showAbove(anchor: View) {
        val anchorLocation = IntArray(2)
        // Both screen positions are needed because subtracting them gives the anchor's offset
        // inside the root view, which showAtLocation expects with NO_GRAVITY.
        anchor.getLocationOnScreen(anchorLocation)
        val parent = anchor.rootView
        val parentLocation = IntArray(2)
        parent.getLocationOnScreen(parentLocation)
        // 测量自身高度
        val widthSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
        // The content is measured now, before it is shown, because measuredHeight stays 0 until a
        // measure pass runs. An unspecified height gives the natural wrap height.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        contentView.measure(widthSpec, heightSpec)
        val popupHeight = contentView.measuredHeight
        // 计算X坐标，使弹窗居中对齐item
        val offsetX = anchorLocation[0] - parentLocation[0] + (anchor.width - this.width) / 2
        // 计算Y坐标，使弹窗在item正上方
        val offsetY = anchorLocation[1] - parentLocation[1] - popupHeight - DensityUtil.dip2px(2f)
        // For example, take an anchor at screen (300, 800), width 200, a root at (0, 0), a
        // 130px-wide popup, a height of 150 and a 4px gap. Then x = 300 + 35 = 335 and y = 800 −
        // 150 − 4 = 646.
        rootView = parent
        xOffset = offsetX
        yOffset = offsetY
        showAtLocation(parent, Gravity.NO_GRAVITY, offsetX, offsetY)
    }

}
