/*
 * Plays a one-shot entrance and exit for a theme TextView. startAnimation shows the view, builds
 * translation animators against its current translationX, attaches listeners and starts the enter
 * set. The end of the enter set starts the exit set, and the end of the exit set hides the view.
 * The alpha animators and both sets are created once in init and reused.
 */
package com.fv.live.room.flyscreen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.TextView
import com.hf.baselib.utils.DensityUtil
import com.hf.baselibcore.hflog.HFLog

/**
 * Slides and fades a theme text view in from the right, then out to the left after a delay,
 * and hides it when the exit animation ends.
 */
class LiveThemeAnimationWrapper(animationView: TextView) {

    private var animationView: TextView = animationView

    private val enterAlphaAnimator: ObjectAnimator
    private val exitAlphaAnimator: ObjectAnimator

    private val enterAnimatorSet: AnimatorSet
    private val exitAnimatorSet: AnimatorSet

    init {
        enterAlphaAnimator = ObjectAnimator.ofFloat(this.animationView, View.ALPHA, 0f, 1f)
        exitAlphaAnimator = ObjectAnimator.ofFloat(this.animationView, View.ALPHA, 1f, 0f)
        enterAnimatorSet = AnimatorSet()
        exitAnimatorSet = AnimatorSet()
    }

    private fun initAnimation() {
        // The current translationX is the resting spot both animations pass through. With a 1080
        // px screen and 0 here, enter runs 1080 → 0 and exit runs 0 → -1080.
        val curTranslationX = animationView.translationX

        val startTranslationX = DensityUtil.getScreenWidth().toFloat()

        val endTranslationX = DensityUtil.getScreenWidth().toFloat()

        HFLog.dToFile(TAG, "initAnimation--->curTranslationX==$curTranslationX")
        HFLog.dToFile(TAG, "initAnimation--->startTranslationX==$startTranslationX")
        HFLog.dToFile(TAG, "initAnimation--->endTranslationX==$endTranslationX")
        HFLog.dToFile(TAG, "initAnimation--->animationView.width==" + animationView.width)

        val enterTranslationAnimator = ObjectAnimator.ofFloat(animationView, View.TRANSLATION_X, startTranslationX, curTranslationX)
        val exitTranslationAnimator = ObjectAnimator.ofFloat(animationView, View.TRANSLATION_X, curTranslationX, -endTranslationX)

        // A duration set on an AnimatorSet overrides its children's, so the fade matches the 1000
        // ms slide. The exit set waits 3000 ms after the enter set ends and then runs for 300 ms,
        // about 4.3 s in all.
        enterAnimatorSet.duration = 1000L
        exitAnimatorSet.startDelay = 3000L
        exitAnimatorSet.duration = 300L

        enterAnimatorSet.playTogether(enterTranslationAnimator, enterAlphaAnimator)
        exitAnimatorSet.playTogether(exitTranslationAnimator, exitAlphaAnimator)
    }

    private fun setAnimationListener() {
        enterAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                exitAnimatorSet.start()
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }
        })

        exitAnimatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {
                animationView.visibility = View.GONE
            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationStart(animator: Animator) {

            }
        })
    }

    /**
     * Android's cancel also fires onAnimationEnd. Cancelling the enter set can therefore start the
     * exit set, which the next call cancels; its end listener then sets the view GONE before the
     * listeners are removed.
     */
    fun destroyAnimation() {
        enterAnimatorSet.cancel()
        enterAnimatorSet.removeAllListeners()
        exitAnimatorSet.cancel()
        exitAnimatorSet.removeAllListeners()
    }

    fun startAnimation() {
        HFLog.dToFile(TAG, "startAnimation--->")
        animationView.visibility = View.VISIBLE
        // initAnimation must run before the enter set starts so that both sets already hold their
        // translation and alpha animators.
        initAnimation()
        setAnimationListener()
        enterAnimatorSet.start()
    }

    companion object {
        const val TAG = "LiveThemeAnimationWrapper"
    }
}
