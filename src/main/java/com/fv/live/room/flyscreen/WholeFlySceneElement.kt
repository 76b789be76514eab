/*
 * Builds the full-width fly-screen banner for an AdvancedBean. getView sizes the banner and its
 * background, then fills it in one of two ways. A gift message is assembled from the aliases and
 * gift fields, with both names highlighted by getShowContent; otherwise the msg field is rendered
 * as HTML. Tapping the background runs the bean's router, and init turns showtm into the display
 * delay.
 */
package com.fv.live.room.flyscreen

import android.app.Activity
import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fv.live.room.R
import com.fv.live.room.bean.SceneBaseMsg
import com.fv.live.room.element.BaseSceneElement
import com.hf.baselib.utils.DensityUtil
import com.hf.imageload.HFImageView
import com.mh.routersys.RouterDispatcher

/**
 * 全局飞屏消息
 */
class WholeFlySceneElement(context: Context, sceneBaseMsg: SceneBaseMsg) :
    BaseSceneElement(context, sceneBaseMsg) {

    /**
     * Returns an empty builder when any argument is null or empty. Otherwise the first occurrence
     * of each name is found with indexOf and colored with color_ffe99e; for "A 送给 B" with names
     * "A" and "B" the spans cover 0..1 and 5..6. EXCLUSIVE_INCLUSIVE lets text inserted at a
     * span's end take its color.
     */
    private fun getShowContent(
        showContent: String?,
        fromName: String?,
        toName: String?,
    ): SpannableStringBuilder {
        return if (showContent.isNullOrEmpty() || fromName.isNullOrEmpty() || toName.isNullOrEmpty()) {
            SpannableStringBuilder("")
        } else {
            val spannableStringBuilder = SpannableStringBuilder(showContent)
            val fNameStart = showContent.indexOf(fromName)
            val fNameEnd = fNameStart + fromName.length
            val tNameStart = showContent.indexOf(toName)
            val tNameEnd = tNameStart + toName.length
            val color = context.resources.getColor(R.color.color_ffe99e)
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(color),
                fNameStart,
                fNameEnd,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(color),
                tNameStart,
                tNameEnd,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableStringBuilder
        }
    }

    override fun getView(): View {
        val advancedBean = sceneBaseMsg as AdvancedBean
        val view = inflateView(R.layout.scene_whole_msg)

        val realViewSize = getRealViewSize()
        // The banner takes the full screen width and is 76 dp high, while the background image
        // gets the size returned by getRealViewSize.
        val layoutParams =
            ConstraintLayout.LayoutParams(
                DensityUtil.getScreenWidth(),
                DensityUtil.dip2px(76f)
            )
        view.layoutParams = layoutParams

        val flyScreenBg = view.findViewById<HFImageView>(R.id.iv_bg_img)
        val layoutParams2 = flyScreenBg.layoutParams
        layoutParams2.width = realViewSize.first
        layoutParams2.height = realViewSize.second
        val sendGift = advancedBean.isSendGift == true

        // With no live Activity the view is returned sized but without images, text or click
        // handling.
        if (flyScreenBg.context !is Activity || (flyScreenBg.context as Activity).isDestroyed) {
            return view
        }

        flyScreenBg.setImageURI(advancedBean.bgUrl)
        val ivGift = view.findViewById<HFImageView>(R.id.iv_gift)
        val tvContent = view.findViewById<TextView>(R.id.tv_content)
        val tvGiftContent = view.findViewById<TextView>(R.id.tv_gift_content)

        if (sendGift) {
            // backStyle "3" hides the gift icon but keeps its space, since INVISIBLE still takes
            // layout room.
            if (TextUtils.equals("3", advancedBean.backStyle)) ivGift.visibility = View.INVISIBLE
            else {
                ivGift.visibility = View.VISIBLE
                ivGift.setImageURI(advancedBean.giftUrl)
            }

            // For fAlias "A", tAlias "B", giftNum 2, giftTitle "Rose" and msg "hi" this gives "A
            // 送给 B 2个Rose，hi".
            val content =
                advancedBean.fAlias + " 送给 " + advancedBean.tAlias + " " + advancedBean.giftNum + "个" + advancedBean.giftTitle +
                        "，" + advancedBean.msg

            tvContent.visibility = View.GONE
            tvGiftContent.visibility = View.VISIBLE
            tvGiftContent.text =
                getShowContent(content, advancedBean.fAlias, advancedBean.tAlias)
            // The text view is marked selected 1500 ms later through the view's message queue.
            tvGiftContent.postDelayed({
                tvGiftContent.isSelected = true
            }, 1500)
        } else {
            ivGift.visibility = View.VISIBLE
            ivGift.setImageURI(advancedBean.giftUrl)

            tvContent.visibility = View.VISIBLE
            tvGiftContent.visibility = View.GONE

            tvContent.text = Html.fromHtml(advancedBean.msg)
            tvContent.isSelected = true
            tvContent.postDelayed({
                tvContent.isSelected = true
            }, 1500)
        }
        flyScreenBg.setOnClickListener {
            val router = advancedBean.router
            if (!TextUtils.isEmpty(router)) {
                RouterDispatcher.getInstance().executeRouter(flyScreenBg.context, router!!)
            }
        }
        return view
    }

    init {
        val advancedBean = sceneBaseMsg as AdvancedBean
        val showtm = advancedBean.showtm
        if (!TextUtils.isEmpty(showtm)) {
            // Same rule as PermanentElement: showtm is in seconds, so "8" gives 8000 ms.
            delaySeconds = showtm!!.toString().toLong() * 1000
        }
    }
}
