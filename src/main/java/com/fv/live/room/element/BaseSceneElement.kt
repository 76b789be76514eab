/*
 * Base for floating-screen scene elements. Subclasses supply the view through getView, often built
 * with inflateView, and can size it with getRealViewSize. Each of the three animation methods
 * builds a new AnimatorSet, stores it in animatorSet, starts it and then attaches the caller's
 * listener. In that set the entrance plays at once and the exit is scheduled delaySeconds
 * milliseconds after the set starts. cancelAnimator ends whichever set was stored last and drops
 * the reference.
 */
package com.fv.live.room.element

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator

import com.fv.live.room.bean.SceneBaseMsg
import com.fv.live.room.widget.FloatScreenView
import com.hf.baselib.utils.DensityUtil

 abstract class BaseSceneElement(val context: Context, val sceneBaseMsg: SceneBaseMsg) {
    /**
     * Milliseconds, not seconds: it goes straight to AnimatorSet.Builder.after(long), so the
     * default keeps the element until 7000 ms after the set starts, and only then does the exit
     * begin.
     */
    var delaySeconds = 7000L
    /**
     * The set built by the most recent animation method; each call overwrites it, and
     * cancelAnimator ends and clears it.
     */
    var animatorSet: AnimatorSet? = null
    var animCallback: FloatScreenView.AnimCallback? = null
    /**
     * Screen density is read once at construction and turns dp sizes into pixels.
     */
    private val density = DensityUtil.getScreenDensity()


    /**
     * Returns width to height in pixels. The message's background sizes are divided by 3 and then
     * scaled by density; if either is null or empty, the size falls back to 350 by 75 dp.
     */
    fun getRealViewSize(): Pair<Int, Int> {
        if (sceneBaseMsg.bgWidth.isNullOrEmpty() || sceneBaseMsg.bgHeight.isNullOrEmpty()) {
            return ((350 * density).toInt() to (75 * density).toInt())
        }
        // Integer division runs before the density multiply: bgWidth "1051" gives 1051 / 3 = 350,
        // then 350 * 3.0 = 1050 px at density 3. A non-numeric string makes parseInt throw
        // NumberFormatException.
        val bgWidth = (((Integer.parseInt(sceneBaseMsg.bgWidth))) / 3 * density).toInt()
        val bgHeight = (((Integer.parseInt(sceneBaseMsg.bgHeight))) / 3 * density).toInt()
        return Pair(bgWidth, bgHeight)
    }

    fun setOnAnimCallback(onAnimCallback: FloatScreenView.AnimCallback?) {
        this.animCallback = onAnimCallback
    }

    /**
     * Slides the view in from fully off the left edge over 500 ms. At delaySeconds after the set
     * starts, it moves the view off the right edge while shrinking it to zero and dropping it 16
     * dp, also over 500 ms. With the default delay the view rests for 6500 ms and the set lasts
     * 7500 ms.
     */
    open fun startAnimator(view: View, animatorListener: Animator.AnimatorListener?) {
        //从左边外面滑入
        val objectAnimator1 = ObjectAnimator.ofFloat(
            view,
            "translationX",
            -DensityUtil.getScreenWidth().toFloat(),
            0f
        )
        objectAnimator1.setDuration(500)
        objectAnimator1.interpolator = AccelerateInterpolator()


        //向右外面缩小
        val objectAnimator2 =
            ObjectAnimator.ofFloat(view, "translationX", 0f, DensityUtil.getScreenWidth().toFloat())
        objectAnimator2.setDuration(500)
        objectAnimator2.interpolator = AccelerateInterpolator()
        val objectAnimatorscaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f)
        objectAnimatorscaleX.setDuration(500)
        objectAnimatorscaleX.interpolator = AccelerateInterpolator()
        val objectAnimatorscaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f)
        objectAnimatorscaleY.setDuration(500)
        objectAnimatorscaleY.interpolator = AccelerateInterpolator()
        val translationY = ObjectAnimator.ofFloat(
            view,
            "translationY",
            0f,
            DensityUtil.dip2px(16f).toFloat()
        )
        translationY.setDuration(500)
        translationY.interpolator = AccelerateInterpolator()

        animatorSet = AnimatorSet()
        // The entrance is timed from 0 on its own and the exit group only by after(delaySeconds),
        // so a delay under 500 ms would make the exit overlap the entrance.
        animatorSet!!.play(objectAnimator1)
        animatorSet!!.play(objectAnimator2)
            .with(objectAnimatorscaleX)
            .with(objectAnimatorscaleY)
            .with(translationY)
            .after(delaySeconds)

        animatorSet!!.start()

        animatorSet!!.addListener(animatorListener)
    }

    /**
     * Swaps views. inView travels from off the left edge to -outView.width in 300 ms. In the next
     * 150 ms inView covers the last outView.width to 0 while outView moves from screenWidth -
     * outView.width to screenWidth. Later inView leaves to the right over 400 ms.
     */
    open fun slideInAnimator(
        inView: View,
        outView: View,
        animatorListener: Animator.AnimatorListener?
    ) {

        //左滑入
        val objectAnimator1 = ObjectAnimator.ofFloat(
            inView,
            "translationX",
            -DensityUtil.getScreenWidth().toFloat(), -outView.width.toFloat()
        )
        objectAnimator1.setDuration(300)
        objectAnimator1.interpolator = AccelerateInterpolator()

        val objectAnimator2 = ObjectAnimator.ofFloat(
            inView,
            "translationX",
            -outView.width.toFloat(),
            0f
        )
        objectAnimator2.setDuration(150)
        objectAnimator2.interpolator = AccelerateInterpolator()
        val objectAnimator3 = ObjectAnimator.ofFloat(
            outView,
            "translationX",
            DensityUtil.getScreenWidth().toFloat() - outView.width.toFloat(),
            DensityUtil.getScreenWidth().toFloat()
        )
        objectAnimator3.setDuration(150)
        objectAnimator3.interpolator = AccelerateInterpolator()
        val objectAnimator4 =
            ObjectAnimator.ofFloat(
                inView,
                "translationX",
                0f,
                DensityUtil.getScreenWidth().toFloat()
            )
        objectAnimator4.setDuration(400)
        objectAnimator4.interpolator = AccelerateInterpolator()


        animatorSet = AnimatorSet()
        // objectAnimator2 and objectAnimator3 both start when objectAnimator1 ends at 300 ms.
        // objectAnimator4 waits for objectAnimator2 to end at 450 ms and for the delay, so with
        // 7000 ms it starts at 7000 ms and the set ends at 7400 ms.
        animatorSet!!.play(objectAnimator1).before(objectAnimator2).before(objectAnimator3)
        animatorSet!!.play(objectAnimator2)
            .before(objectAnimator4)

        animatorSet!!.play(objectAnimator4).after(delaySeconds)

        animatorSet!!.start()
        animatorSet!!.addListener(animatorListener)

    }

    /**
     * Fades the view in while it rises 10 dp into place over 500 ms. At delaySeconds after the set
     * starts, it fades the view out while moving it up 20 raw pixels, not dp, over 500 ms.
     */
    fun alphaInAnimator(view: View, animatorListener: Animator.AnimatorListener?) {
        val alphaInX = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        val translationXInX = PropertyValuesHolder.ofFloat(
            "translationY",
            DensityUtil.dip2px(10f).toFloat(), 0f
        )
        val objectAnimator1 =
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                translationXInX,
                alphaInX
            )
        objectAnimator1.setDuration(500)
        objectAnimator1.interpolator = AccelerateInterpolator()

        val alphaInX2 = PropertyValuesHolder.ofFloat("alpha", 1f, 0f)

        val translationXInX2 = PropertyValuesHolder.ofFloat("translationY", 0f, -20f)

        val objectAnimator2 =
            ObjectAnimator.ofPropertyValuesHolder(
                view,
                translationXInX2,
                alphaInX2
            )
        objectAnimator2.setDuration(500)
        objectAnimator2.interpolator = AccelerateInterpolator()

        animatorSet = AnimatorSet()
        animatorSet!!.play(objectAnimator1)
        animatorSet!!.play(objectAnimator2).after(delaySeconds)
        animatorSet!!.start()
        animatorSet!!.addListener(animatorListener)

    }

    /**
     * end() jumps every animator to its final value and delivers onAnimationEnd to the listener
     * added at start, so callers see a normal finish; after the null, a second call does nothing.
     */
    fun cancelAnimator() {
        animatorSet?.end()
        animatorSet = null
    }


    /**
     * Inflates with no parent, so the layout root's layout_* attributes are not turned into
     * LayoutParams and the caller must size the view when adding it.
     */
    fun inflateView(resId: Int): View = LayoutInflater.from(this.context).inflate(resId, null)

    abstract fun getView(): View
}
