/*
 * Drives an SVGADrawable set as the view's image with a ValueAnimator that counts frame indices;
 * each update writes the frame into the drawable, which redraws itself, and reports it to the
 * callback. The drawable's cleared flag decides whether the last frame stays visible after a stop
 * or finish. Pause and stop cancel the animator without calling onFinished; only a run that ends
 * by itself goes through finish.
 */
package com.hf.svga_player

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatImageView

/**
 * Image view that plays an SVGADrawable: steps its frames at the animation's frame rate for
 * `loops` rounds (0 = forever), reporting progress to the SVGACallback. Attributes (SVGAImageView
 * styleable): loopCount, clearsAfterStop, clearsAfterDetached, fillMode (0 Backward, 1 Forward,
 * 2 Clear).
 */
open class SVGAImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class FillMode { Backward, Forward, Clear }

    var loops = 0
    var clearsAfterStop = true
    var clearsAfterDetached = true
    var fillMode: FillMode = FillMode.Forward
    var callback: SVGACallback? = null

    var isAnimating = false
        private set

    private var animator: ValueAnimator? = null

    init {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SVGAImageView, 0, 0)
            loops = a.getInt(R.styleable.SVGAImageView_loopCount, 0)
            clearsAfterStop = a.getBoolean(R.styleable.SVGAImageView_clearsAfterStop, true)
            clearsAfterDetached = a.getBoolean(R.styleable.SVGAImageView_clearsAfterDetached, true)
            fillMode = when (a.getInt(R.styleable.SVGAImageView_fillMode, 1)) {
                0 -> FillMode.Backward
                2 -> FillMode.Clear
                else -> FillMode.Forward
            }
            a.recycle()
        }
    }

    fun startAnimation() {
        // Nothing happens unless the image is an SVGADrawable; an earlier run is cancelled without
        // clearing, so the drawable does not flash empty.
        val drawable = drawable as? SVGADrawable ?: return
        stopAnimation(false)
        val frames = drawable.videoItem.frames
        if (frames <= 0) return
        drawable.cleared = false
        // Clamping the rate to at least 1 keeps the duration division from dividing by zero.
        val fps = drawable.videoItem.FPS.coerceAtLeast(1)
        val anim = ValueAnimator.ofInt(0, frames - 1)
        anim.interpolator = LinearInterpolator()
        // One round lasts frames / fps seconds: 40 frames at 20 fps gives 2000 ms, stepping
        // indices 0 to 39.
        anim.duration = frames * 1000L / fps
        // repeatCount counts extra rounds: loops 3 gives 2 repeats, three rounds in all.
        anim.repeatCount = if (loops <= 0) ValueAnimator.INFINITE else loops - 1
        anim.addUpdateListener {
            val frame = it.animatedValue as Int
            drawable.currentFrame = frame
            // Progress counts the shown frame as done: frame 19 of 40 reports 0.5, and the last
            // frame reports 1.0.
            callback?.onStep(frame, (frame + 1).toDouble() / frames)
        }
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                isAnimating = true
            }

            override fun onAnimationRepeat(animation: Animator) {
                callback?.onRepeat()
            }

            override fun onAnimationEnd(animation: Animator) {
                isAnimating = false
                // Pause and stop null the field before cancel, and a cancelled animator still
                // calls onAnimationEnd, so this check keeps them out of finish.
                if (animator === animation) {
                    finish(drawable)
                }
            }

            override fun onAnimationCancel(animation: Animator) {
                isAnimating = false
            }
        })
        animator = anim
        isAnimating = true
        anim.start()
    }

    private fun finish(drawable: SVGADrawable) {
        animator = null
        when (fillMode) {
            FillMode.Backward -> drawable.currentFrame = 0
            FillMode.Clear -> drawable.cleared = true
            FillMode.Forward -> Unit
        }
        // Applied after the fill mode, so with clearsAfterStop true, its default, Backward and
        // Forward also end cleared.
        if (clearsAfterStop) drawable.cleared = true
        callback?.onFinished()
    }

    fun pauseAnimation() {
        animator?.let {
            animator = null
            it.cancel()
        }
        isAnimating = false
        // Unlike stopAnimation, pause leaves the frame and the cleared flag as they are, and only
        // this path calls onPause.
        callback?.onPause()
    }

    fun stopAnimation() {
        stopAnimation(clearsAfterStop)
    }

    fun stopAnimation(clear: Boolean) {
        animator?.let {
            animator = null
            it.cancel()
        }
        isAnimating = false
        (drawable as? SVGADrawable)?.cleared = clear
    }

    fun clear() {
        (drawable as? SVGADrawable)?.let {
            it.cleared = true
            it.clear()
        }
        setImageDrawable(null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation(clearsAfterDetached)
        // Detaching with clearsAfterDetached also empties the drawable's dynamic layers and
        // removes it from the view, so it must be set again before it can replay.
        if (clearsAfterDetached) clear()
    }
}
