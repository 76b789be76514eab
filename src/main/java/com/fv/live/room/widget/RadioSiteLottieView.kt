/*
 * Shows a user's head decoration at a seat, either as a Lottie animation from a URL or as an
 * avatar frame drawn by AvatarFrameView. Loading one kind clears the other. mUrl and hasLoadUrl
 * record what is currently shown. Lottie playback waits for the composition to load. The listener
 * attached afterwards decides whether the Lottie child hides itself when playback ends. onDestroy
 * drops the Lottie view, so later Lottie calls do nothing, but the avatar frame view is kept.
 */
package com.fv.live.room.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.fv.live.room.R
import com.hf.baselib.utils.v6lottie.LottieUtlis
import com.hf.baselib.widget.avatar.AvatarFrameView
import com.hf.baselibcore.hflog.HFLog
import java.lang.ref.WeakReference

class RadioSiteLottieView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Nullable so onDestroy can drop it. Every use goes through a safe call.
     */
    private var lottieView: LottieAnimationView? = null
    private lateinit var avatarFrameView: AvatarFrameView
    /**
     * Holds the URL currently shown, or "" when nothing is shown. Every clear, cancel and destroy
     * path resets it.
     */
    var mUrl: String = ""
    var hasLoadUrl: Boolean = false

    init {
        initViews(context)
    }

    private fun initViews(context: Context) {
        // The inflated content is attached straight to this layout.
        LayoutInflater.from(context).inflate(R.layout.view_radio_lottie, this, true)
        lottieView = findViewById(R.id.lottie_radio_dynamic_head_frame)

        avatarFrameView = AvatarFrameView(context)
        // It is added after the inflated content, so it draws above the Lottie view.
        addView(avatarFrameView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }


    fun loadAvatarFrame(url: String?, type: Int) {
        resetLottieView()
        avatarFrameView.loadAvatarFrame(url, type)
        // Success is read back from the frame view. mUrl is kept only when a frame loaded and the
        // URL is non-empty.
        hasLoadUrl = avatarFrameView.hasAvatarFrame
        mUrl = if (hasLoadUrl && !url.isNullOrEmpty()) {
            url
        } else {
            ""
        }
        // When no frame loaded, the whole container is hidden, not just the Lottie child.
        visibility = if (hasLoadUrl) View.VISIBLE else View.GONE
    }

    fun setAvatarFrameSizeRatio(type: Int, widthRatio: Float, heightRatio: Float) {
        avatarFrameView.setAvatarFrameSizeRatio(type, widthRatio, heightRatio)
    }

    fun clearAvatarFrameSizeRatio(type: Int) {
        avatarFrameView.clearAvatarFrameSizeRatio(type)
    }

    fun setAvatarFrameSizeDp(type: Int, widthDp: Int, heightDp: Int) {
        avatarFrameView.setAvatarFrameSizeDp(type, widthDp, heightDp)
    }

    fun clearAvatarFrame() {
        avatarFrameView.clearAvatarFrame()
        hasLoadUrl = false
        mUrl = ""
    }

    /**
     * repeatCount为动画循环执行次数
     *
     * -1：无限循环
     * 0：执行一次
     * 1：执行两次
     * 循环数往下排列；执行次数=循环次数+1
     */
    fun loadLottie(url: String?, repeatCount: Int) {
        try {
            val localUrl = url ?: ""
            // A null or empty URL returns before anything changes, so the current display and
            // fields stay as they are.
            if (localUrl.isEmpty()) {
                return
            }

            avatarFrameView.clearAvatarFrame() // 清除头像框
            lottieView?.apply {
                setRepeatCount(repeatCount) //循环次数
                // Old listeners are removed first, so repeated calls do not stack several
                // play-on-load callbacks or visibility listeners.
                removeAllLottieOnCompositionLoadedListener()
                removeAllAnimatorListeners()
                LottieUtlis.setLottieFailListener(this) {
                    it.printStackTrace()
                }
                // This listener shows the Lottie child on start and hides it on end or cancel.
                // After a finite run the container stays visible and hasLoadUrl stays true.
                addAnimatorListener(AnimListener(this))
                LottieUtlis.loadUrl(this, localUrl)
                setAnimationFromUrl(localUrl)
                // Playback is started from this callback because a URL composition only becomes
                // available after it loads.
                addLottieOnCompositionLoadedListener {
                    playAnimation()
                }
            }
            mUrl = localUrl
            hasLoadUrl = true
            visibility = View.VISIBLE
            HFLog.d("RadioSiteLottieView", "loadLottie url : $localUrl")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadLottie(url: String?, repeatCount: Int, listener: Animator.AnimatorListener) {
        try {
            val localUrl = url ?: ""
            if (localUrl.isEmpty()) {
                return
            }
            avatarFrameView.clearAvatarFrame()
            lottieView?.apply {
                // This overload has no AnimListener to reveal the child on start, so the child is
                // shown here. The caller's listener controls what happens when playback ends.
                visibility = View.VISIBLE
                setRepeatCount(repeatCount) //循环次数
                removeAllLottieOnCompositionLoadedListener()
                removeAllAnimatorListeners()
                LottieUtlis.setLottieFailListener(this) {
                    it.printStackTrace()
                }
                LottieUtlis.loadUrl(this, localUrl)
                setAnimationFromUrl(localUrl)
                addLottieOnCompositionLoadedListener {
                    playAnimation()
                }
                addAnimatorListener(listener)
            }
            mUrl = localUrl
            hasLoadUrl = true
            visibility = View.VISIBLE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only the Lottie child is hidden. The container's visibility and the fields are left
     * unchanged.
     */
    private fun resetLottieView() {
        lottieView?.apply {
            cancelAnimation()
            removeAllLottieOnCompositionLoadedListener()
            removeAllAnimatorListeners()
            clearAnimation()
            visibility = View.GONE
        }
    }

    fun pauseAnimation() {
        avatarFrameView.pauseAvatarFrame()
        lottieView?.apply {
            pauseAnimation()
        }
    }

    fun resumeAnimation() {
        avatarFrameView.resumeAvatarFrame()
        lottieView?.apply {
            resumeAnimation()
        }
    }

    /**
     * Only the Lottie child is shown. Fields and container visibility are not touched.
     */
    fun playAnimation() { // 显示并播放动画
        lottieView?.apply {
            visibility = View.VISIBLE
            playAnimation()
        }
    }

    fun cancelAnimation() {
        avatarFrameView.clearAvatarFrame()
        resetLottieView()
        hasLoadUrl = false
        // The log line runs before mUrl is cleared, so it shows the URL that was cancelled.
        HFLog.d("RadioSiteLottieView", "cancelAnimation url : $mUrl")
        mUrl = ""
    }


    fun onDestroy() {
        avatarFrameView.release()
        resetLottieView()
        // After this, every Lottie method here is skipped, and nothing recreates the view.
        lottieView = null
        HFLog.d("RadioSiteLottieView", "onDestroy url : $mUrl")
        mUrl = ""
        hasLoadUrl = false
    }

    // 动画监听
    private class AnimListener(view: View) : Animator.AnimatorListener {

        /**
         * The view is held weakly, so this listener does not keep the view alive.
         */
        private val viewRef = WeakReference(view)

        override fun onAnimationStart(animation: Animator) {
            viewRef.get()?.visibility = View.VISIBLE
        }

        override fun onAnimationEnd(animation: Animator) {
            viewRef.get()?.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
            viewRef.get()?.visibility = View.GONE
        }

        override fun onAnimationRepeat(animation: Animator) {}
    }

    companion object {
        const val AVATAR_HEAD_TYPE_NONE = 0 //无
        const val AVATAR_HEAD_TYPE_LOTTIE = 1 //lottie
        const val AVATAR_HEAD_TYPE_PNG = 2 //静态图
        const val AVATAR_HEAD_TYPE_GIF = 3 //GIF
        const val AVATAR_HEAD_TYPE_WEBP = 4 //webp
        const val AVATAR_HEAD_TYPE_PAG = 5 //PAG
        const val AVATAR_HEAD_TYPE_SVGA = 6 //SVGA
    }
}
