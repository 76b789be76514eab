/*
 * Builds and animates a fly-screen item for a SmallFlyTextBean. getView picks one of two layouts
 * by typeID. startAnimator slides the result once across the screen and stores the AnimatorSet in
 * the base class field.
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
class SmallFlySceneElement(context: Context, sceneBaseMsg: SceneBaseMsg) :
    BaseSceneElement(context, sceneBaseMsg) {

    override fun getView(): View {
        val FlyTextData = sceneBaseMsg as SmallFlyTextBean
        // For typeID 153 or 4107 only the plain content text is shown, in the scene_wind_102
        // layout; any other value gets the name, the avatar and emotion-parsed content.
        if (FlyTextData.typeID == 153 || FlyTextData.typeID == 4107) {
            val pView = inflateView(R.layout.scene_wind_102)
            val tvMsgText = pView.findViewById<TextView>(R.id.tv_msg_text)
            tvMsgText.text = FlyTextData.content
            return pView
        }
        val view = inflateView(R.layout.layout_speak_fly_scene)
        val tvText = view.findViewById<DraweeTextView>(R.id.tv_content)
        val tvName = view.findViewById<TextView>(R.id.tv_name)
        val ivHead = view.findViewById<HFImageView>(R.id.iv_head)
        tvText.text =
            PhoneEmotionParser.getInstance().addEmotionsSpans(FlyTextData.content)
        tvName.text = FlyTextData.from
        ivHead.setImageURI(FlyTextData.pic)
        return view
    }

    override fun startAnimator(view: View, animatorListener: Animator.AnimatorListener?) {
        // The view starts one screen width to the right and ends one screen width to the left; on
        // a 1080 px screen it covers 2160 px in 7000 ms, about 309 px per second at a steady rate.
        val objectAnimator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            DensityUtil.getScreenWidth().toFloat(),
            -DensityUtil.getScreenWidth().toFloat()
        )
        objectAnimator.duration = 7000
        objectAnimator.interpolator = LinearInterpolator()
        val animatorSet = AnimatorSet()
        animatorSet.play(objectAnimator)
        animatorSet.start()
        animatorSet.addListener(animatorListener)
        this.animatorSet = animatorSet
    }
}
