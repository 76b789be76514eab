package com.fv.live.room.util

import com.fv.live.room.bean.RadioMICListBean
import com.hf.baselib.utils.UrlUtils

/**
 * 服务端未下发 {@link com.fv.live.room.bean.RadioMICListBean.RadioMICContentBean#getMicHaloLottieUrl()} 时，
 * 语聊麦头像外层 Lottie 默认地址。
 */
fun RadioMICListBean.RadioMICContentBean.resolveMicHaloLottieUrl(): String =
    micHaloLottieUrl?.takeIf { it.isNotEmpty() } ?: UrlUtils.getStaticLottie("radio_mic_ripple_lottie.zip")
