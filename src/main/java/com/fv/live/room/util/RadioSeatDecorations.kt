package com.fv.live.room.util

import com.fv.live.room.bean.RadioMICListBean
import com.fv.live.room.widget.RadioSiteLottieView
import com.hf.imageload.HFImageView

/**
 * Plain-call forms of the seat decoration helpers, as the seat delegates call them:
 * bindRadioAvatarFrame(view, bean, border) and resolveMicHaloLottieUrl(bean).
 */
fun bindRadioAvatarFrame(
    view: RadioSiteLottieView,
    bean: RadioMICListBean.RadioMICContentBean?,
    legacyImageView: HFImageView? = null,
) {
    view.bindRadioAvatarFrame(bean, legacyImageView)
}

fun resolveMicHaloLottieUrl(bean: RadioMICListBean.RadioMICContentBean): String =
    bean.resolveMicHaloLottieUrl()

fun hasRadioAvatarFrame(bean: RadioMICListBean.RadioMICContentBean?): Boolean =
    bean.hasRadioAvatarFrame()
