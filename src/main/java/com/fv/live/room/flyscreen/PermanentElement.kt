/*
 * Builds the view for a scene message that must be an AdvancedBean, showing the sender and
 * receiver avatars, the gift icon and the gift count, and takes its display time from showtm.
 */
package com.fv.live.room.flyscreen

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.fv.live.room.R
import com.fv.live.room.bean.SceneBaseMsg
import com.fv.live.room.element.BaseSceneElement
import com.hf.imageload.HFImageView

class PermanentElement(context: Context, sceneBaseMsg: SceneBaseMsg) :
    BaseSceneElement(context, sceneBaseMsg) {

    override fun getView(): View {
        val advancedBean = sceneBaseMsg as AdvancedBean

        val view = inflateView(R.layout.scene_permanent_element)
        val avatar1 = view.findViewById<HFImageView>(R.id.avatar1)

        // If the view's context is not a live Activity, the bare inflated view is returned with no
        // images loaded.
        if (avatar1.context !is Activity || (avatar1.context as Activity).isDestroyed) {
            return view
        }

        val ivGift = view.findViewById<HFImageView>(R.id.iv_gift)
        val tvContent2 = view.findViewById<TextView>(R.id.tv_content2)
        val avatar2 = view.findViewById<HFImageView>(R.id.avatar2)

        avatar1.setImageURI(advancedBean.fpic)
        avatar2.setImageURI(advancedBean.tpic)
        ivGift.setImageURI(advancedBean.giftUrl)
        // For giftNum 3 this shows "3个".
        tvContent2.text = "${advancedBean.giftNum}个"
        return view
    }

    init {
        val advancedBean = sceneBaseMsg as AdvancedBean
        val showtm = advancedBean.showtm
        if (!TextUtils.isEmpty(showtm)) {
            // showtm is whole seconds turned into milliseconds: "5" gives 5000, and a non-numeric
            // value makes toLong throw.
            delaySeconds = showtm!!.toString().toLong() * 1000
        }
    }
}
