/*
 * Runs a two-step overlay that guides the user to send a gift. In step 1, a tap on the avatar or
 * the background calls the open-gift-box callback and swaps the step groups to step 2. In step 2,
 * the send button calls the send callback and hides the view, and a background tap only hides it.
 * The callbacks come from `listenStep`, and the avatar is placed below the status bar on creation.
 */
package com.fv.live.room.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.fv.live.room.databinding.LayoutSendGiftGuideBinding
import com.hf.baselib.utils.DensityUtil
import io.rong.imkit.utils.StatusBarUtil

/**
 * 送礼引导
 */
class SendGiftGuideView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutSendGiftGuideBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts at 1 and is raised only by `advanceToStep2`; the background click checks whether it
     * is still 1.
     */
    private var step = 1
    private var openGiftBoxCallback: (() -> Unit)? = null
    private var sendGiftCallback: (() -> Unit)? = null

    init {
        setupListeners()
    }

    private fun setupListeners() {
        // 头像下移到状态栏以下
        (binding.ivAvatar.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // For example, a 24px status bar at density 3 gives a top margin of 213 + 24 = 237px.
            val statusBarHeight = StatusBarUtil.getStatusBarHeight(context)
            topMargin = DensityUtil.dip2px(71f) + statusBarHeight
        }
        // 点击头像进入第二步
        binding.ivAvatar.setOnClickListener {
            advanceToStep2()
        }

        // 点击发送按钮
        binding.ivSendGift.setOnClickListener {
            sendGiftCallback?.invoke()
            visibility = GONE
        }

        // 点击背景关闭引导界面
        binding.viewBg.setOnClickListener {
            if (step == 1) {
                advanceToStep2()
            } else {
                this.visibility = GONE
            }
        }
    }

    /**
     * The open-gift-box callback runs before the groups swap. The avatar stays clickable, so
     * tapping it again in step 2 calls the callback again and raises `step` past 2.
     */
    private fun advanceToStep2() {
        openGiftBoxCallback?.invoke()
        binding.groupStep1.visibility = View.INVISIBLE
        binding.groupStep2.visibility = View.VISIBLE
        step++
    }

    /**
     * Callbacks are optional; before this is called, clicks still change steps and visibility but
     * notify no one.
     */
    fun listenStep(onOpenGiftBox: () -> Unit, onSendGift: () -> Unit) {
        this.openGiftBoxCallback = onOpenGiftBox
        this.sendGiftCallback = onSendGift
    }

    fun setAvatarUrl(url: String) {
        binding.ivAvatar.setImageURI(url)
    }

}
