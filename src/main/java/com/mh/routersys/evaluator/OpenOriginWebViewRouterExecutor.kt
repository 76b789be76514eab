/*
 * Handles the origin web view route by opening the page registered at /app/CustomServiceActivity,
 * passing the given url as h5url. Validation runs on the calling thread and the result is returned
 * straight away. Navigation is posted to the UI thread of the hosting FragmentActivity, so it may
 * happen after the caller already has its result.
 */
package com.mh.routersys.evaluator

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.mh.routersys.IRouterExecutor
import com.mh.routersys.RouterResult
import com.mh.routersys.RouterResultGenerator
import com.mh.routersys.evaluator.params.OpenWebViewParams

class OpenOriginWebViewRouterExecutor : IRouterExecutor<OpenWebViewParams> {
    override fun getRouter(): String {
        return "router://ad/acivity/page/originwebview"
    }

    override fun execute(context: Context, params: OpenWebViewParams): RouterResult<Any> {
        HFLog.dToFile("OpenOriginWebViewRouterExecutor", "execute--->context==$context")
        HFLog.dToFile("OpenOriginWebViewRouterExecutor", "execute--->params==$params")
        // A null or empty url falls to the final branch, which answers code 2 naming the missing
        // url.
        if (params.url != null && !TextUtils.isEmpty(params.url)) {
            val url = params.url ?: ""
            if (url.isNotEmpty()) {
                // If the context is not a FragmentActivity nothing is opened, yet success is still
                // returned below.
                if (context is FragmentActivity) {
                    context.runOnUiThread(Runnable {
                        HFRouterManager.getInstance().build("/app/CustomServiceActivity")
                            .with("h5url", url).navigation()
                    })
                }
                return RouterResultGenerator.generateSuccess()
            } else {
                return RouterResult("2", "type参数不匹配")
            }
        } else {
            return RouterResult("2", getRouter() + "无法匹配到参数url")
        }
    }
}
