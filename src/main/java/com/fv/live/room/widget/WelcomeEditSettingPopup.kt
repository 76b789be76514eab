/*
 * A small fixed-size popup holding the welcome edit setting layout, which closes when its tip is
 * tapped.
 */
package com.fv.live.room.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.databinding.PopupWelomeEditSettingBinding
import com.hf.baselib.utils.DensityUtil

class WelcomeEditSettingPopup(val context: Context) : PopupWindow() {

    private val binding: PopupWelomeEditSettingBinding
    var rootView: View? = null

    init {
        binding = PopupWelomeEditSettingBinding.inflate(LayoutInflater.from(context), null, false)
        contentView = binding.root
        rootView = contentView
        // Being focusable and outside-touchable, with a background drawable set, lets a tap
        // outside close the popup; the drawable is transparent, so it adds no visible frame.
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The size is fixed at 250 by 128 dp, converted to pixels by DensityUtil, rather than
        // measured from the content.
        width = DensityUtil.dip2px(250F)
        height = DensityUtil.dip2px(128F)
        initViews()
        setupTipClick()
    }

    private fun initViews() {
    }

    private fun setupTipClick(){

        binding.tvTip?.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }

}
