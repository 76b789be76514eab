/*
 * Builds a danmu card for a HoldFistDanmuSceneBean. getView inflates the layout, paints a randomly
 * chosen background, and fills the avatar, name, text and fist image from the bean's danmuBean.
 * startAnimator passes straight to the base element, so all motion comes from there.
 */
package com.fv.live.room.flyscreen

import android.animation.Animator
import android.content.Context
import android.view.View
import android.widget.TextView
import com.fv.live.room.R
import com.fv.live.room.bean.HoldFistDanmuSceneBean
import com.fv.live.room.bean.SceneBaseMsg
import com.fv.live.room.element.BaseSceneElement
import com.fv.live.room.publicchat.PhoneEmotionParser
import com.hf.baselib.widget.DraweeTextView
import com.hf.imageload.HFImageView
import kotlin.random.Random

class HoldFistDanmuSceneElement(context: Context, sceneBaseMsg: SceneBaseMsg) : BaseSceneElement(context, sceneBaseMsg) {

    private val itemBgs = arrayOf(
        R.drawable.bg_hold_fist_danmu_cc5c61cc,
        R.drawable.bg_hold_fist_danmu_cc85576f,
        R.drawable.bg_hold_fist_danmu_cc7050be,
        R.drawable.bg_hold_fist_danmu_d6423d45
    )

    // Picks a new random background on every access
    private val randomBg: Int
        get() {
            val length = itemBgs.size
            val nextIndex = Random.nextInt(0, length)
            // nextInt's upper bound is exclusive, so with four backgrounds nextIndex is 0 to 3,
            // and the clamp to length - 1 keeps it inside that range.
            val bgIndex = if (nextIndex > length - 1) length - 1 else nextIndex
            return itemBgs[bgIndex]
        }

    override fun getView(): View {
        // The cast holds for elements made by FloatScreenFactory, which builds this class only for
        // HoldFistDanmuSceneBean; any other message type would throw here.
        val holdFistDanmuBean = sceneBaseMsg as HoldFistDanmuSceneBean
        val viewGroup = inflateView(R.layout.view_hold_fist_danmu)
        val viewBg: View = viewGroup.findViewById(R.id.view_bg)
        val ivAvatar: HFImageView = viewGroup.findViewById(R.id.iv_avatar)
        val tvName: DraweeTextView = viewGroup.findViewById(R.id.tv_name)
        val tvContent: TextView = viewGroup.findViewById(R.id.tv_content)
        val ivFist: HFImageView = viewGroup.findViewById(R.id.iv_icon_fist)
        // Each getView call reads randomBg afresh, so a view that is built again may get a
        // different colour.
        viewBg.setBackgroundResource(randomBg)
        ivAvatar.setImageURI(holdFistDanmuBean.danmuBean?.pic)
        // The alias goes through PhoneEmotionParser so it is shown with the parser's emotion
        // spans, followed by a colon separator.
        tvName.text = PhoneEmotionParser.getInstance().addEmotionsSpans(holdFistDanmuBean.danmuBean?.alias + ": ")
        tvContent.text = holdFistDanmuBean.danmuBean?.content
        ivFist.setImageURI(holdFistDanmuBean.danmuBean?.img)
        return viewGroup
    }

    override fun startAnimator(
        view: View,
        animatorListener: Animator.AnimatorListener?
    ) {
        super.startAnimator(view, animatorListener)
    }
}
