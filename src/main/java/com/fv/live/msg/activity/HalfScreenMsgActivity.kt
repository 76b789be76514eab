/*
 * Adds MsgConversationFragment to the fl container under a status bar placeholder. The shared
 * RongYunManager.inDialog flag stays true from initView until this activity's onDestroy.
 */
package com.fv.live.msg.activity

import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.msg.databinding.ActivityHalfScreenMsgBinding
import com.fv.live.msg.fragment.MsgConversationFragment
import com.fv.live.msg.utils.RongYunManager
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.tools.ScreenTools

/**
 * The message list on its own screen, in half-screen mode: a tapped conversation opens the
 * half-screen chat (RongYunManager.inDialog, read by MsgConversationFragment).
 */
@Route(path = "/msg/HalfScreenMsgActivity")
class HalfScreenMsgActivity : BaseViewBindingActivity<ActivityHalfScreenMsgBinding>() {

    override fun initView() {
        HFStatusBarUtils.setStatusBarLightMode(this)
        binding.statusBar.layoutParams = ConstraintLayout.LayoutParams(
            ScreenTools.getScreenWidth(this),
            AppInfoUtils.getStatusBar()
        )
        // The flag is set before the fragment transaction is queued, so it is already true when
        // the fragment starts.
        RongYunManager.inDialog = true
        supportFragmentManager.beginTransaction()
            .replace(binding.fl.id, MsgConversationFragment())
            .commitAllowingStateLoss()
    }

    override fun initData() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the shared flag when this screen is destroyed.
        RongYunManager.inDialog = false
    }
}
