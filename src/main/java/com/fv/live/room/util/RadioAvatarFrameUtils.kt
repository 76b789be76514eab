/*
 * Decides whether a mic-list entry gets an avatar-frame Lottie and binds it. The view is shown and
 * loaded only when avatar_border is non-empty and avatarHeadType lies in 1..6; otherwise it is
 * cleared and hidden. hasRadioAvatarFrame applies the same test without touching any view.
 */
package com.fv.live.room.util

import android.view.View
import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.widget.RadioSiteLottieView
import com.hf.imageload.HFImageView

/**
 * 房间内语聊麦序：用 {@link RadioSiteLottieView} 叠挂头像框 Lottie。
 */
fun RadioSiteLottieView.bindRadioAvatarFrame(
    bean: RadioMICListBean.RadioMICContentBean?,
    legacyImageView: HFImageView? = null,
) {
    legacyImageView?.let {
        it.setImageURI("")
        it.visibility = View.GONE
    }
    val url = bean?.avatar_border.orEmpty()
    val head = bean?.avatarHeadType ?: 0
    // A null bean gives head 0 and an empty URL, so it lands here; head 7 with a URL is hidden
    // too.
    if (url.isEmpty() || head !in 1..6) {
        clearAvatarFrame()
        this.visibility = View.GONE
        return
    }
    this.visibility = View.VISIBLE
    loadAvatarFrame(url, head)
}

/**
 * 麦序列表头像外是否需叠挂「头像框」Lottie（与 {@link bindRadioAvatarFrame} 条件一致）。
 */
fun RadioMICListBean.RadioMICContentBean?.hasRadioAvatarFrame(): Boolean {
    val head = this?.avatarHeadType ?: 0
    val url = this?.avatar_border
    return !url.isNullOrEmpty() && head in 1..6
}
