/*
 * Shows a gift banner with a tappable fist for a HoldFistSceneBean. The constructor turns the
 * bean's second field into delaySeconds, and getView inflates the card, colours the gift line and
 * wires the fist to a bus event. startAnimator then slides the card in, holds it for delaySeconds,
 * slides it out and stores the set in the inherited animatorSet.
 */
package com.fv.live.room.flyscreen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import com.bytedance.applog.tracker.Tracker
import com.fv.live.room.R
import com.fv.live.room.bean.HoldFistSceneBean
import com.fv.live.room.bean.SceneBaseMsg
import com.fv.live.room.element.BaseSceneElement
import com.fv.live.room.event.HoldFistClickEvent
import com.fv.live.room.publicchat.PhoneEmotionParser
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.widget.DraweeTextView
import com.hf.imageload.HFImageView
import com.hf.sdk.func.communication.bus.HFBus

class HoldFistSceneElement(context: Context, sceneBaseMsg: SceneBaseMsg) : BaseSceneElement(context, sceneBaseMsg) {

    init {
        (sceneBaseMsg as HoldFistSceneBean).holdFist?.second?.let {
            // A null or empty second keeps the base class's delaySeconds. Otherwise "5" gives 5 *
            // 1000 = 5000, a millisecond value that startAnimator uses as the hold duration.
            // Non-numeric text makes toLong throw.
            if (it.isNotEmpty()) {
                delaySeconds = sceneBaseMsg.holdFist?.second!!.toLong() * 1000
            }
        }
    }

    private fun scaleAnimate(v: View) {
        // Shrinks the view to 80% over 100 ms, then the end action restores full size over another
        // 100 ms, giving a press pulse.
        v.animate()
            .run {
                this.scaleX(0.8f).scaleY(0.8f).setDuration(100)
                    .withEndAction {
                        this.scaleX(1f).scaleY(1f).setDuration(100).withEndAction {
                        }.start()
                    }
                    .start()
            }
    }

    override fun getView(): View {
        val holdFistSceneBean = sceneBaseMsg as HoldFistSceneBean
        val viewGroup = inflateView(R.layout.view_hold_fists)
        val ivSenderIcon: HFImageView = viewGroup.findViewById(R.id.iv_sender_icon)
        val tvSenderAlias: DraweeTextView = viewGroup.findViewById(R.id.tv_sender_alias)
        val tvSenderTxt: TextView = viewGroup.findViewById(R.id.tv_sender_text)
        val ivFist: ImageView = viewGroup.findViewById(R.id.iv_fist)
        ivSenderIcon.setImageURI(holdFistSceneBean.holdFist?.pic)
        tvSenderAlias.text = PhoneEmotionParser.getInstance().addEmotionsSpans(holdFistSceneBean.holdFist?.alias)
        // For title "Rose" and num 3 this is "送 Rosex3", so shareStart2 is 0 and shareEnd2, just
        // past the first space, is 2.
        val txt = "送 " + holdFistSceneBean.holdFist?.gift?.title + "x" + holdFistSceneBean.holdFist?.num
        val whiteColor = context.resources.getColor(com.fv.live.msg.R.color.white)
        val yellowColor = context.resources.getColor(R.color.color_f8e395)
        val shareStart2 = txt.indexOf("送");
        val shareEnd2 = txt.indexOf(" ") + 1

        val msp = SpannableStringBuilder(txt);
        // Only the leading character is white. The space at index 1 gets no span, and the gift
        // name and count from index 2 to the end are yellow.
        msp.setSpan(ForegroundColorSpan(whiteColor), shareStart2,
            shareStart2 + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        msp.setSpan(ForegroundColorSpan(yellowColor), shareEnd2,
            txt.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvSenderTxt.text = msp
        // Each tap logs the click, pulses the fist and posts the holdFist id, which may be null,
        // on HFBus.
        ivFist.setOnClickListener {
            Tracker.onClick(it)
            scaleAnimate(it)
            HFBus.getInstance().postEvent(HoldFistClickEvent(holdFistSceneBean.holdFist?.id))
        }
        return viewGroup
    }

    override fun startAnimator(
        view: View,
        animatorListener: Animator.AnimatorListener?
    ) {
        // The card starts 165 dp left of its laid-out position and decelerates to 10 dp right of
        // it.
        val enterAnimator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            -DensityUtil.dip2px(165f).toFloat(),
            DensityUtil.dip2px(10f).toFloat()
        )
        enterAnimator.interpolator = DecelerateInterpolator()
        enterAnimator.duration = 250
        // Alpha goes from 1 to 1, so this step changes nothing visible; it only keeps the card
        // still for delaySeconds.
        val normalAnimator = ObjectAnimator.ofFloat(
            view, "alpha", 1.0f, 1f
        )
        normalAnimator.duration = delaySeconds
        val exitAnimator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            DensityUtil.dip2px(10f).toFloat(),
            -DensityUtil.dip2px(165f).toFloat()
        )
        exitAnimator.interpolator = DecelerateInterpolator()
        exitAnimator.duration = 250
        val animatorSet = AnimatorSet()
        // The three steps run one after another: 250 ms in, the delaySeconds hold, then 250 ms
        // out. With delaySeconds 5000 the card is on screen for about 5500 ms.
        animatorSet.playSequentially(enterAnimator, normalAnimator, exitAnimator)
        animatorSet.start()
        animatorSet.addListener(animatorListener)
        this.animatorSet = animatorSet
    }
}
