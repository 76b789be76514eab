/*
 * Handles the toast route by showing the msg parameter as a short toast through Toaster and then
 * reporting success.
 */
package com.mh.routersys.evaluator

import android.content.Context
import android.text.TextUtils
import com.hf.baselibcore.hflog.HFLog
import com.hjq.toast.Toaster
import com.mh.routersys.IRouterExecutor
import com.mh.routersys.RouterResult
import com.mh.routersys.RouterResultGenerator
import com.mh.routersys.evaluator.params.OpenToastParams

class OpenToastRouterExecutor : IRouterExecutor<OpenToastParams> {
    override fun getRouter(): String {
        return "router://ad/acivity/page/toast"
    }

    override fun execute(context: Context, params: OpenToastParams): RouterResult<Any> {
        HFLog.dToFile("OpenToastRouterExecutor", "execute--->context==$context")
        HFLog.dToFile("OpenToastRouterExecutor", "execute--->params==$params")
        // A null or empty msg returns code 2 before Toaster is called, so nothing is shown.
        if (TextUtils.isEmpty(params.msg)) {
            return RouterResult("2", getRouter() + "无法匹配到参数pid")
        }
        // The toast is requested on the calling thread, with no switch to the UI thread in this
        // method.
        Toaster.showShort(params.msg)
        return RouterResultGenerator.generateSuccess()
    }
}
