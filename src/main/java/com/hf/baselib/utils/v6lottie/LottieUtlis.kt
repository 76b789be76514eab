package com.hf.baselib.utils.v6lottie

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieCompositionFactory

/**
 * 网络 Lottie 加载辅助
 */
object LottieUtlis {

    /**
     * 加载失败（网络或解析错误）时回调，替代 Lottie 默认抛出异常的行为
     */
    @JvmStatic
    fun setLottieFailListener(view: LottieAnimationView?, listener: (Throwable) -> Unit) {
        view?.setFailureListener { listener(it) }
    }

    /**
     * 以 url 为缓存 key 预先下载并解析动画，随后的 setAnimationFromUrl 复用同一任务与缓存
     */
    @JvmStatic
    fun loadUrl(view: LottieAnimationView?, url: String?) {
        if (view == null || url.isNullOrEmpty()) return
        LottieCompositionFactory.fromUrl(view.context, url)
    }
}
