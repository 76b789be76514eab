package com.fv.live.room.effect.giftanim

import android.animation.Animator
import android.widget.FrameLayout

import com.airbnb.lottie.LottieAnimationView
import com.hf.baselibcore.hflog.HFLog

/**
 * Lottie 高级动效播放器
 *
 * 专门处理 gtype == "7" 的礼物动效播放
 *
 * 生命周期流程：
 * 1. play() → setAnimationFromUrl() 加载资源，View 保持 alpha=0
 * 2. onCompositionLoaded → 资源就绪，调用 playAnimation() 开播
 * 3. onAnimationStart → 动画真正开始渲染，显示 View
 * 4. onAnimationEnd → 播放结束，隐藏 View；非手动 cancel 时触发 onAnimEnd
 *
 * 注意：Lottie 主动 cancelAnimation() 会触发 onAnimationEnd，需用 skipEndCallback 区分
 */
class GiftLottiePlayer(container: FrameLayout) {

    val tag = GiftLottiePlayer::class.java.simpleName

    val lottieView: LottieAnimationView
    var onAnimEnd: (() -> Unit)? = null

    // cancelAnimation() 会触发 onAnimationEnd，用此标记跳过误触发的结束回调
    private var skipEndCallback = false

    init {
        lottieView = LottieAnimationView(container.context).apply {
            // Hidden until onAnimationStart, so no empty frame shows while loading.
            alpha = 0f
            isClickable = false
            // Keeps the gift playing when system animations are turned off; otherwise it would end
            // at once.
            setIgnoreDisabledSystemAnimations(true)
        }
        container.addView(
            lottieView,
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
        )
        lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                HFLog.dToFile(tag, "onAnimationStart")
                // 内容已就绪，才真正显示，避免播放前的空白帧闪烁
                skipEndCallback = false
                lottieView.alpha = 1f
            }

            override fun onAnimationEnd(animation: Animator) {
                HFLog.dToFile(tag, "onAnimationEnd")
                lottieView.alpha = 0f
                // cancelAnimation() 会触发此回调，需跳过，避免误触发 onAnimEnd
                if (skipEndCallback) {
                    skipEndCallback = false
                    return
                }
                onAnimEnd?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
                HFLog.dToFile(tag, "onAnimationCancel")
                // The Animator follows a cancel with onAnimationEnd; this flag makes that end call
                // skip onAnimEnd once.
                skipEndCallback = true
                lottieView.alpha = 0f
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        // 加载失败时静默跳过，不影响下一个礼物排队
        lottieView.setFailureListener { e ->
            HFLog.dToFile(tag, "lottie load failed: ${e?.message}")
            lottieView.alpha = 0f
            // A load failure counts as the end, so the caller can move to the next gift.
            onAnimEnd?.invoke()
        }
    }

    /**
     * 播放 Lottie 礼物动效
     * @param url 资源 URL
     * @param loopTime 循环次数（1 表示播 1 次，2 表示播 2 次，最多 20 次）
     * @param onEnd 动效播放完毕回调
     */
    fun play(url: String, loopTime: Int, onEnd: () -> Unit) {
        // An empty URL reports the end at once without touching the view.
        if (url.isEmpty()) {
            onEnd()
            return
        }
        onAnimEnd = onEnd
        // Clears a skip left by an earlier stop() so this play's end is not swallowed.
        skipEndCallback = false
        // 设置循环次数：loopTime=1 表示播完整一次，repeatCount 需要 -1
        lottieView.repeatCount = (loopTime - 1).coerceIn(0, 19)
        // Drops listeners from earlier plays, otherwise each would call playAnimation again.
        lottieView.removeAllLottieOnCompositionLoadedListener()
        // View 保持 alpha=0，等资源就绪后在 onAnimationStart 才显示
        lottieView.setAnimationFromUrl(url)
        // 资源就绪后调用 playAnimation() 才真正开始渲染
        lottieView.addLottieOnCompositionLoadedListener { composition ->
            HFLog.dToFile(tag, "onCompositionLoaded, calling playAnimation")
            lottieView.playAnimation()
        }
    }

    fun stop() {
        // Set before cancelling so the end callback caused by the cancel does not fire onAnimEnd.
        skipEndCallback = true
        lottieView.cancelAnimation()
        // Stops a load still in flight from starting playback after stop().
        lottieView.removeAllLottieOnCompositionLoadedListener()
        lottieView.alpha = 0f
        // A load that fails after stop() must not report an end for this stopped play.
        onAnimEnd = null
    }
}
