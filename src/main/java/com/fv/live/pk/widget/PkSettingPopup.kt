/*
 * A small focusable popup offering two actions, each of which posts an event on HFBus and then
 * dismisses the popup. The content is inflated once at construction with a fixed 80x78 dp size and
 * a transparent background. Together with the outside-touchable setting, this lets taps outside
 * the popup close it.
 */
package com.fv.live.pk.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.bytedance.applog.tracker.Tracker
import com.fv.live.pk.databinding.PopupPkSettingBinding
import com.fv.live.pk.event.PkPlayEvent
import com.fv.live.pk.event.PkSettingEvent
import com.hf.baselib.utils.DensityUtil
import com.hf.sdk.func.communication.bus.HFBus

class PkSettingPopup(val context: Context) : PopupWindow() {

    var rootView: View? = null
    private var binding: PopupPkSettingBinding? = null

    init {

        binding = PopupPkSettingBinding.inflate(LayoutInflater.from(context), null, false)
        contentView = binding?.root
        // rootView exposes the same view that was set as the content view.
        rootView = contentView
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        width = DensityUtil.dip2px(80f)
        height = DensityUtil.dip2px(78f)
        initViews()
        bindClickListeners()
    }

    private fun initViews() {

    }

    private fun bindClickListeners() {
        binding?.tvTip?.setOnClickListener {
            Tracker.onClick(it)
            // The popup only announces the tap; whatever subscribes to PkPlayEvent decides what
            // happens.
            HFBus.getInstance().postEvent(PkPlayEvent())
            // Dismissing right after posting closes the popup whether or not anything handles the
            // event.
            dismiss()
        }
        binding?.tvSetting?.setOnClickListener {
            Tracker.onClick(it)
            HFBus.getInstance().postEvent(PkSettingEvent())
            dismiss()
        }
    }

}
