/*
 * Shows a floating dialog pinned to the top of the screen with the current live duration from
 * LiveRoomTimeViewModel, and closes it when the status icon is tapped. newInstance puts the top
 * margin into the arguments Bundle, and onCreate reads it back into a companion field. The base
 * class drives setup through initView, initData and fixRoomDialogWindows. AdsConfigEvent(false) is
 * posted on start and AdsConfigEvent(true) on dismiss.
 */
package com.fv.live.room.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.Observer
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.databinding.ViewLiveStateBinding
import com.fv.live.room.viewmodel.LiveRoomTimeViewModel
import com.hf.baselib.event.AdsConfigEvent
import com.hf.baselib.utils.DensityUtil
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus

/**
 * 直播状态浮窗
 * 功能：
 * 贴顶显示当前直播时长，点击状态图标关闭。
 */
class HoldLiveStateDialogFragmen() :
    RoomCommonStyleDialogFragment<ViewLiveStateBinding, LiveRoomTimeViewModel>() {

    companion object {
        // 通过参数 "top_margin" 传入的顶部边距
        @JvmField
        var topMargin: Float = 0f

        fun newInstance(topMargin: Float): HoldLiveStateDialogFragmen {
            val fragmen = HoldLiveStateDialogFragmen()
            val args = Bundle()
            args.putFloat("top_margin", topMargin)
            fragmen.arguments = args
            return fragmen
        }
    }

    override fun isParentActivity(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            topMargin = it.getFloat("top_margin")
        }
    }

    override fun initView() {

        binding.run {
            ivStatusIcon.setOnClickListener {
                Tracker.onClick(it)
                dismiss()
            }
        }

    }

    override fun initData() {
        // 监听直播时长
        viewModel.liveTimeLiveData.observe(viewLifecycleOwner, Observer { value: String? ->
            HFLog.d("liveTimeLiveData", "------当前直播时间----" + value)
            // Null or empty emissions are skipped, so the last shown duration stays on screen.
            if (!value.isNullOrEmpty()) {
                binding.tvLiveTime.text = value
            }
        })
    }

    /**
     * 固定Dialog样式
     */
    override fun fixRoomDialogWindows() {
        val window = dialog?.window
        window?.let {
            val layoutParams = window.attributes
            window.setGravity(Gravity.TOP)
            // 状态栏默认有Dialog时隐藏
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // With gravity TOP, y is an offset down from the top edge; the width is the screen
            // width minus 22dp, e.g. 1080px at density 3 gives 1014px.
            layoutParams.width = DensityUtil.getScreenWidth() - DensityUtil.dip2px(22F)
            layoutParams.y = DensityUtil.dip2px(50F)
            layoutParams.height = DensityUtil.dip2px(132F)
            window.attributes = layoutParams
        }
    }

    override fun onStart() {
        super.onStart()
        HFBus.getInstance().postEvent(AdsConfigEvent(false))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        HFBus.getInstance().postEvent(AdsConfigEvent(true))
    }
}
