/*
 * Handles web view routes by checking url and type, optionally tagging the url as a service center
 * page, and then either opening a full H5 activity or showing an H5 bottom dialog fragment. The
 * route string is a constructor argument, so one class can serve several routes with the same
 * behavior. Checks run on the calling thread and the result is returned at once, while opening UI
 * is posted to the FragmentActivity's UI thread.
 */
package com.mh.routersys.evaluator

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.mh.routersys.IRouterExecutor
import com.mh.routersys.RouterResult
import com.mh.routersys.RouterResultGenerator
import com.mh.routersys.evaluator.params.OpenWebViewParams
import java.net.URLDecoder

class OpenWebViewRouterExecutor(private val router: String = "router://ad/acivity/page/webview") : IRouterExecutor<OpenWebViewParams> {
    override fun getRouter(): String {
        return router
    }

    override fun execute(context: Context, params: OpenWebViewParams): RouterResult<Any> {
        HFLog.dToFile("OpenWebViewRouterExecutor", "execute--->context==$context")
        HFLog.dToFile("OpenWebViewRouterExecutor", "execute--->params==$params")
        // The url is checked before type, so a call lacking both reports the missing url.
        if (params.url != null && !TextUtils.isEmpty(params.url)) {
            if (TextUtils.isEmpty(params.type)) {
                return RouterResult("2", getRouter() + "无法匹配到参数type")
            }
            var url = params.url!!
            // When isServiceCenter is "1", defua=1 is appended with ? or & depending on whether a
            // query already exists. For example, a/b becomes a/b?defua=1 and a?x=1 becomes
            // a?x=1&defua=1.
            if (TextUtils.equals(params.isServiceCenter, "1")) {
                if (url.contains("?")) {
                    url = url + "&defua=1"
                } else {
                    url = url + "?defua=1"
                }
            }
            if (TextUtils.equals(params.type, "normal")) {
                if (context is FragmentActivity) {
                    context.runOnUiThread(Runnable {
                        HFRouterManager.getInstance().build("/app/commonH5Activity")
                            .with("h5url", url).navigation()
                    })
                }
                return RouterResultGenerator.generateSuccess()
            } else if (TextUtils.equals(params.type, "headless")) {
                if (context is FragmentActivity) {
                    context.runOnUiThread(Runnable {
                        showH5BottomDialogFragment(
                            url,
                            context.getSupportFragmentManager()
                        )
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


    private fun showH5BottomDialogFragment(url: String, supportFragmentManager: FragmentManager) {
        val h5CommonDialogFragment =
            HFRouterManager.getInstance().getFragment("/webview/hg_h5_dialog_fragment") as DialogFragment?
        val bundle = Bundle()
        // The url is URL-decoded only on the dialog path, after defua was appended, while the
        // activity path receives it undecoded.
        val decodeUrl = URLDecoder.decode(url, "UTF-8")
        bundle.putString("mUrl", decodeUrl)
        bundle.putInt("type", 2)
        // If getFragment yields null, the safe calls skip both arguments and show, and no dialog
        // appears.
        h5CommonDialogFragment?.arguments = bundle
        h5CommonDialogFragment?.show(supportFragmentManager, "h5CommonDialogFragment")
    }
}
