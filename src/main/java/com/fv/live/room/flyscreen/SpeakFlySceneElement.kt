/*
 * Shows a public-chat message from a FlyTextBean as a fly-screen item, with the sender name, the
 * avatar from fpic and the content parsed for emotions. It then slides the item once across the
 * screen and keeps the AnimatorSet in the base class field.
 */
package com.fv.live.room.flyscreen

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import com.fv.live.room.R
import com.fv.live.room.bean.SceneBaseMsg
import com.fv.live.room.element.BaseSceneElement
import com.fv.live.room.publicchat.PhoneEmotionParser
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.widget.DraweeTextView
import com.hf.imageload.HFImageView

/**
 * 公聊飘屏
 */
class SpeakFlySceneElement(context: Context, sceneBaseMsg: SceneBaseMsg) :
    BaseSceneElement(context, sceneBaseMsg) {

    override fun getView(): View {
        val FlyTextData = sceneBaseMsg as FlyTextBean
        val view = inflateView(R.layout.layout_speak_fly_scene)
        val tvText = view.findViewById<DraweeTextView>(R.id.tv_content)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val ivHead = view.findViewById<HFImageView>(R.id.iv_head)
        tvName.text = FlyTextData.from
        // The content goes through PhoneEmotionParser so emotion codes become spans in the
        // DraweeTextView.
        tvText.text =
            PhoneEmotionParser.getInstance().addEmotionsSpans(FlyTextData.content)
        ivHead.setImageURI(FlyTextData.fpic)
        return view
    }

    override fun startAnimator(view: View, animatorListener: Animator.AnimatorListener?) {
        // Same path as the small item but over 10000 ms: on a 1080 px screen the 2160 px run moves
        // about 216 px per second, linearly.
        val objectAnimator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            DensityUtil.getScreenWidth().toFloat(),
            -DensityUtil.getScreenWidth().toFloat()
        )
        objectAnimator.duration = 10000
        objectAnimator.interpolator = LinearInterpolator()
        val animatorSet = AnimatorSet()
        animatorSet.play(objectAnimator)
        animatorSet.start()
        animatorSet.addListener(animatorListener)
        this.animatorSet = animatorSet
    }
}
