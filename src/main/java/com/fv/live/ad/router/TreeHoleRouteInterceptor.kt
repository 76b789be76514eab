/*
 * Blocks ARouter navigation to paths under /shudong/ while AppConfRepository reports the tree hole
 * tab as disabled, and lets every other route through.
 */
package com.fv.live.ad.router

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.annotation.Interceptor
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.hf.baselib.request.AppConfRepository

@Interceptor(name = "树洞功能路由开关", priority = 10)
class TreeHoleRouteInterceptor : IInterceptor {
    override fun init(context: Context) {
    }

    override fun process(postcard: Postcard, callback: InterceptorCallback) {
        // The flag is read again on each navigation, so a change in config takes effect on the
        // next route.
        if (postcard.path.startsWith("/shudong/") && !AppConfRepository.isTreeHoleTabEnabled()) {
            callback.onInterrupt(IllegalStateException("Tree hole route is disabled"))
            return
        }
        callback.onContinue(postcard)
    }
}
