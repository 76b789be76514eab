/*
 * Plays a short press animation on the item views of one gift list row and snaps those views back
 * to rest on request. startAnimation drops taps that come too quickly, stores the row's holder and
 * posts playValueAnimation to the row's view. That call builds one animator per known child view
 * and runs them all at once. The icon and lock container grow and rise, and the text and buttons
 * rise a little. They hold that pose until stopAnimation or resetAnimation returns them with
 * zero-duration animators, and release clears the stored holder.
 */
package com.fv.live.gift.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fv.live.gift.R
import com.hf.baselib.utils.DensityUtil
import com.hf.baselibcore.hflog.HFLog

object GiftBoxAnimatorUtils {
    /**
     * Time of the last tap, in ms. It is updated even when a tap is rejected.
     */
    private var lastClickTime = 0L
    /**
     * The row that the animation targets. startAnimation sets it, startValueAnimation and
     * stopAnimation read it, and release clears it.
     */
    private var currentViewHolder: BaseViewHolder? = null
    
    @JvmStatic
    fun playValueAnimation(){
         startValueAnimation()
    }

    // 动画创建方法封装
    private fun createPopAnimator(view: View): Animator {
        // Made visible first, so a hidden view shows while it pops.
        view.visibility = View.VISIBLE
        // Over 70 ms the view goes from rest to 1.2x scale and 12 dp up. Nothing plays it in
        // reverse, so the view stays raised until a reset.
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 1f, 1.2f),
            PropertyValuesHolder.ofFloat("scaleY", 1f, 1.2f),
            PropertyValuesHolder.ofFloat("translationY", 0f, DensityUtil.dip2px(-12f).toFloat())
        ).apply { duration = 70 }
    }

    private fun createResetAnimator(view: View): Animator {
        // Each property has only an end value, so the animation starts from the current value, and
        // a duration of 0 snaps straight back to rest.
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", 1f),
            PropertyValuesHolder.ofFloat("scaleY", 1f),
            PropertyValuesHolder.ofFloat("translationY", 0f)
        ).apply { duration = 0 }
    }

    private fun createLiftAnimator(view: View): Animator {
        // Only translation changes, so text and buttons lift 4 dp without scaling.
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("translationY", 0f, DensityUtil.dip2px(-4f).toFloat())
        ).apply { duration = 70 }
    }

    // 动画序列
    private fun startValueAnimation() {
        val animatorSet = AnimatorSet()
        // An exception while finding views or building the set is logged. The set is still started
        // below with whatever it holds.
        try {
            // 创建各个动画
            val giftBoxAnimator = currentViewHolder?.getView<ImageView>(R.id.imageViewIcon)?.let {
                createPopAnimator(it)
            }

            val giftLogoAnimator =  currentViewHolder?.getView<ImageView>(R.id.lock_and_mask_container)?.let {
                createPopAnimator(it)
            }

            val textViewTitle = currentViewHolder?.getView<TextView>(R.id.textViewTitle)?.let {
                createLiftAnimator(it)
            }

            val textViewSubtitle = currentViewHolder?.getView<TextView>(R.id.textViewSubtitle)?.let {
                createLiftAnimator(it)
            }

            val button_backpack = currentViewHolder?.getView<TextView>(R.id.button_backpack)?.let {
                createLiftAnimator(it)
            }

            val buttonAction = currentViewHolder?.getView<TextView>(R.id.buttonAction)?.let {
                createLiftAnimator(it)
            }
            animatorSet.playTogether(
                giftBoxAnimator,
                giftLogoAnimator,
                textViewTitle,
                textViewSubtitle,
                button_backpack,
                buttonAction
            )
        }catch (e:Exception){
            HFLog.dToFile("GiftBoxAnimatorUtils", e.message)
        }
        animatorSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
            }
        })
        animatorSet.start()
    }

    /**
     * After this, stopAnimation does nothing, and any posted play finds no holder.
     */
    fun release(){
        HFLog.i("GiftBoxAnimatorUtils","release")
        currentViewHolder = null
    }

    // 专用重置方法
    fun resetAnimation(holder: BaseViewHolder) {
        val viewIds = listOf(
            R.id.imageViewIcon,
            R.id.textViewTitle,
            R.id.textViewSubtitle,
            R.id.button_backpack,
            R.id.lock_and_mask_container,
            R.id.buttonAction
        )

        // Each view gets its own reset animator, started on its own.
        viewIds.forEach { viewId ->
            holder.getView<View>(viewId)?.let { view ->
                createResetAnimator(view).start()
            }
        }
    }

    // 对外开始接口
    fun startAnimation(holder: BaseViewHolder) {
        val currentTime = System.currentTimeMillis()
        // Taps at 0, 150 and 300 ms: the tap at 150 is rejected and sets lastClickTime to 150, so
        // the tap at 300 (150 ms later) is rejected too.
        if (currentTime - lastClickTime < 200) {
            lastClickTime = currentTime
            return
        }
        lastClickTime = currentTime

        // 存储当前ViewHolder
        currentViewHolder = holder
        HFLog.d("GiftBoxAnimatorUtils", "播放点击动画 position：" + currentViewHolder?.layoutPosition)
        // 播放动画
        currentViewHolder?.itemView?.post {
            playValueAnimation()
        }
    }

    // 对外停止接口
    fun stopAnimation() {
        // Only the stored row is reset. The call is a no-op after release.
        currentViewHolder?.let { holder ->
           resetAnimation(holder)
        }
    }
}
