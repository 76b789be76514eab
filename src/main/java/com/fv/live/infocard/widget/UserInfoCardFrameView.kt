/*
 * Draws a decorative frame on the info card, either as a looping Lottie animation loaded from a
 * URL or as a static image, and prefers the animation when both are given. The container and both
 * child views start hidden. The container becomes visible only when showLottie or showImage runs.
 * frameUrl and frameLottieUrl are shared state: Lottie callbacks compare the current
 * frameLottieUrl with the URL they were started for, so results from replaced loads are dropped. A
 * failed animation falls back to the static image through resetFrame, and release hides and
 * empties everything.
 */
package com.fv.live.infocard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView
import com.hf.baselib.utils.v6lottie.LottieUtlis
import com.hf.imageload.HFImageView

class UserInfoCardFrameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val imageView: HFImageView = HFImageView(context)
    val lottieView: LottieAnimationView = LottieAnimationView(context)

    /**
     * An empty string means no frame of that kind is bound.
     */
    var frameUrl: String = ""
    var frameLottieUrl: String = ""

    init {
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.visibility = View.GONE

        lottieView.scaleType = ImageView.ScaleType.FIT_XY
        // -1 makes the animation loop without end.
        lottieView.repeatCount = -1
        lottieView.visibility = View.GONE

        addView(
            imageView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )
        addView(
            lottieView, LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
        )

        visibility = View.GONE
    }

    /**
     * The fields are blanked before clearing so that a pending callback for an older URL sees a
     * mismatch. For example, with "a" loading, bindFrame(null, "b") sets frameLottieUrl to "b",
     * and the late callback for "a" returns early.
     */
    fun bindFrame(frameUrl: String?, frameLottieUrl: String?) {
        this.frameUrl = ""
        this.frameLottieUrl = ""
        clearImage()

        this.frameUrl = frameUrl.orEmpty()
        this.frameLottieUrl = frameLottieUrl.orEmpty()

        // bindFrame("img", "anim") shows only the animation, bindFrame("img", " ") shows the image
        // because blank counts as absent, and two blanks hide the view.
        when {
            this.frameLottieUrl.isNotBlank() -> {
                showLottie(this.frameLottieUrl)
            }

            this.frameUrl.isNotBlank() -> {
                showImage()
            }

            else -> {
                visibility = View.GONE
            }
        }
    }

    fun clearLottie() {
        lottieView.cancelAnimation()
        lottieView.removeAllLottieOnCompositionLoadedListener()
        lottieView.removeAllAnimatorListeners()
        lottieView.clearAnimation()
        lottieView.visibility = View.GONE
    }

    /**
     * Also clears the Lottie view, so this resets both children.
     */
    fun clearImage() {
        imageView.setImageURI("")
        imageView.visibility = View.GONE
        clearLottie()
    }

    /**
     * Drops the animation URL so its remaining callbacks are ignored, then falls back to the
     * static frame if one is bound.
     */
    fun resetFrame() {
        frameLottieUrl = ""
        clearLottie()
        if (frameUrl.isNotBlank()) {
            showImage()
        } else {
            visibility = View.GONE
        }
    }

    fun showLottie(url: String) {
        visibility = View.VISIBLE
        lottieView.visibility = View.VISIBLE
        lottieView.repeatCount = -1

        // 只处理当前地址的结果，忽略已被替换的旧请求
        LottieUtlis.setLottieFailListener(lottieView, {
            if (frameLottieUrl != url) return@setLottieFailListener
            // A failure for the current URL switches the frame to the static image, or hides it.
            resetFrame()
        })
        LottieUtlis.loadUrl(lottieView, url)

        lottieView.setAnimationFromUrl(url)
        // Playback starts only once the composition has loaded, and only while this URL is still
        // the bound one.
        lottieView.addLottieOnCompositionLoadedListener { composition ->
            if (frameLottieUrl != url) return@addLottieOnCompositionLoadedListener
            lottieView.visibility = View.VISIBLE
            lottieView.playAnimation()
        }
    }

    /**
     * Uses the frameUrl field rather than a parameter, so that field must be set before this is
     * called.
     */
    fun showImage() {
        visibility = View.VISIBLE
        imageView.visibility = View.VISIBLE
        imageView.setImageURI(frameUrl)
    }

    /**
     * Clearing both URLs makes any in-flight Lottie callback return without acting.
     */
    fun release() {
        frameUrl = ""
        frameLottieUrl = ""
        clearImage()
        visibility = View.GONE
    }
}
