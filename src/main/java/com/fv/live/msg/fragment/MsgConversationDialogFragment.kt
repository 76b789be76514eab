/*
 * Bottom sheet that hosts a MsgConversationFragment in its fcv container and keeps
 * RongYunManager.inDialog true while its view exists. While the flag is set, taps in that list
 * open the half-screen chat. The back button does not dismiss the sheet; it posts
 * ConversationDialogCloseEvent(true) for a listener elsewhere.
 */
package com.fv.live.msg.fragment

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.msg.databinding.DialogConversationMainBinding
import com.fv.live.msg.event.ConversationDialogCloseEvent
import com.fv.live.msg.utils.RongYunManager
import com.fv.live.msg.viewmodel.MsgViewModel
import com.hf.baselib.R
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment
import com.hf.sdk.func.communication.bus.HFBus

@Route(path = "/msg/MsgConversationDialogFragment")
class MsgConversationDialogFragment :
    BaseVBVMBottomDialogFragment<DialogConversationMainBinding, MsgViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL,R.style.bottomDialogStyle)
    }

    override fun initView() {
        val fragment = MsgConversationFragment()
        // handlePortraitClickEvent reads this flag on each tap to choose between the half-screen
        // and full chat activity.
        RongYunManager.inDialog = true
        childFragmentManager.beginTransaction()
            .replace(binding.fcv.id, fragment, "my_tag")
            .commit()
    }

    override fun initData() {
        setonclick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The tag must match the one passed to replace in initView, or the child is not found and
        // stays attached.
        val myFragment = childFragmentManager.findFragmentByTag("my_tag")
        myFragment?.let {
            childFragmentManager.beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
        // Cleared so that lists shown outside a dialog open the full chat activity again.
        RongYunManager.inDialog = false
    }

    fun setonclick(){
        binding.ivBack.setOnClickListener {
            Tracker.onClick(it)
            HFBus.getInstance().postEvent(ConversationDialogCloseEvent(true))
        }
    }
}
