/*
 * Shows a bottom-sheet dialog with two actions: one opens the teenager settings screen through the
 * router, and the other closes the dialog. Each click is reported to the click tracker before its
 * action runs.
 */
package com.fv.live.home.fragment

import android.os.Bundle
import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.fv.live.home.R
import com.fv.live.home.databinding.DialogTeenagerBinding
import com.fv.live.home.viewmodel.TeenagerViewModel
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.routerlib.facade.HFRouterManager

class TeenagerDialogFragment : BaseVBVMBottomDialogFragment<DialogTeenagerBinding,TeenagerViewModel>() {

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        binding.setTeenager.setOnClickListener {
            Tracker.onClick(it)
            HFRouterManager.getInstance().navigateTo(activity,"/setting/TeenagerActivity")
        }
        binding.tvClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }
    }
    override fun initData() {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect if it is called before the dialog is created, which is why it
        // is in onCreate.
        setStyle(STYLE_NORMAL,com.hf.baselib.R.style.bottomDialogStyle)
    }
}
