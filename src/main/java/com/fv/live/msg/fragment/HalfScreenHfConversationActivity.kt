/*
 * Shows the conversation screen as a bottom sheet over a transparent window, and a tap outside the
 * sheet closes it. The sheet height is 60% of the display height. While the activity is resumed, a
 * keyboard-height listener raises the sheet with a bottom margin. The listener is registered in
 * onResume and removed in onPause, so it is active only between those two calls. Going to a room
 * posts ResetRoomInfoData and finishes; in audit mode it does nothing.
 */
package com.fv.live.msg.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.msg.R
import com.hf.baselib.bean.ResetRoomInfoData
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.utils.KeyboardHeightHelper
import com.hf.sdk.func.communication.bus.HFBus
import io.rong.imkit.conversation.extension.IExtensionKeyboardBoardDisabled

@Route(path = "/msg/HalfScreenHfConversationActivity")
class HalfScreenHfConversationActivity : HfConversationActivity(), IExtensionKeyboardBoardDisabled {

    /**
     * Computed lazily on first use, which is in onCreate.
     */
    private val halfScreenHeight by lazy { measureHalfScreenHeight() }
    private val keyboardHeightHelper = KeyboardHeightHelper()

    private fun measureHalfScreenHeight(): Int {
        val displayMetrics = resources.displayMetrics
        val fullHeight = displayMetrics.heightPixels
        // The value is truncated toward zero. For example, heightPixels 2400 gives 1440.
        return (fullHeight * 0.6).toInt()
    }

    override fun gotoRoomWatchActivity(uid: String, rid: String) {
        // In audit mode no event is posted and the screen stays open.
        if (GetAppInfoRepository.isAudit()){
            return
        }
        HFBus.getInstance()
            .postEvent(ResetRoomInfoData(uid,rid))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            val params = attributes
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.BOTTOM
            attributes = params
            setBackgroundDrawableResource(android.R.color.transparent)
            findViewById<View>(R.id.cl_root).apply {
                fitsSystemWindows = false
                // Making the sheet clickable consumes taps inside it, so only taps outside the
                // sheet reach the content listener that finishes.
                isClickable = true
                layoutParams = layoutParams.apply {
                    // The cast requires cl_root's parent to be a FrameLayout.
                    height = halfScreenHeight
                    (this as FrameLayout.LayoutParams).gravity = Gravity.BOTTOM
                }
            }
        }
        findViewById<View>(android.R.id.content).setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
    }

    override fun initView() {
        super.initView()
        findViewById<View>(R.id.cl_root).apply {
            setBackgroundResource(com.hf.baselib.R.drawable.shape_f2f4f9_top_radius14)
        }
        findViewById<View>(R.id.v_line).visibility=View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // 移除键盘高度变化监听器
        keyboardHeightHelper.unregisterKeyboardHeightListener()
    }

    override fun onResume() {
        super.onResume()
        // 注册键盘高度变化监听
        keyboardHeightHelper.registerKeyboardHeightListener(this) { height, offset, isVisible ->
            val root = findViewById<View>(R.id.cl_root)
            val params = root.layoutParams as FrameLayout.LayoutParams
            // For example, height 800 and offset 100 give a margin of 700. Negative results are
            // clamped to 0, and a hidden keyboard resets the margin to 0.
            params.bottomMargin = if (isVisible) (height-offset).coerceAtLeast(0) else 0
            root.layoutParams = params
        }

    }
}
