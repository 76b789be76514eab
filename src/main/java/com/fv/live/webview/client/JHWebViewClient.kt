/*
 * Logs WebView page events, tracks whether the main frame failed, and reports loading failure,
 * successful finish and render-process loss to an optional listener on the UI thread. Every error
 * callback rewrites the shared isForMainFrame flag and then calls setErrorListener. A main-frame
 * failure sets isError, and that flag stops onPageFinished from reporting success until onDestroy
 * clears it. After onDestroy, any finish callback still queued is dropped. Link navigations go
 * either to the listener as a view intent or to the tracker.
 */
package com.fv.live.webview.client

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import com.bytedance.applog.tracker.Tracker
import com.fv.live.webview.listener.OnJHWebViewListener
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hjq.toast.Toaster

class JHWebViewClient(private val onJHWebViewListener: OnJHWebViewListener? = null,
                      val view: WebView?,
                      var mUrl: String? = "") : SystemWebViewClient() {

    private var isForMainFrame = false
    private var isError = false
    private var isDestroy = false

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        HFLog.dToFile(tag = "JHWebViewClient", format = "-onReceivedError------$view---$errorCode---$description----$failingUrl")
        // This overload has no request object, so the main frame is recognised by URL: a
        // failingUrl equal to mUrl counts as a main-frame failure.
        isForMainFrame = TextUtils.equals(failingUrl, mUrl)
        setErrorListener()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        HFLog.dToFile(tag = "JHWebViewClient", format = "-onReceivedError------$view---$mUrl---$error.get----")
        // A null request makes the safe call yield null, so the failure is treated as a subframe
        // or resource failure and is not reported.
        isForMainFrame = request?.isForMainFrame != null && (request!!.isForMainFrame)
        setErrorListener()
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        HFLog.dToFile(tag = "JHWebViewClient", format = "-onReceivedHttpError--")
        // HTTP errors on subresources, such as a missing image, leave the flag false, so only a
        // failing main document reaches the listener.
        isForMainFrame = request?.isForMainFrame != null && (request!!.isForMainFrame)
        setErrorListener()
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        HFLog.dToFile(tag = "JHWebViewClient", format = "-onReceivedSslError------$view---$mUrl---${error?.primaryError}----")
        // Invalid certificates are rejected instead of being trusted
        handler?.cancel()
        // SSL failures are never reported as page errors, and this line also clears any main-frame
        // flag that shouldInterceptRequest had latched.
        isForMainFrame = false
        setErrorListener()
    }

    /**
     * isError is never reset here, so one main-frame failure blocks every later finish report
     * until onDestroy.
     */
    private fun setErrorListener() {
        if (isForMainFrame) {
            isError = true
            RxSchedulersUtil.doOnUiThreadBySubscriber {
                onJHWebViewListener?.onLoadingError(view, mUrl)
            }
        }
    }

    private fun setOnFinishStatus() {
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            // The destroy check runs inside the posted block, so a destroy that happens after
            // posting but before the block runs still suppresses the callback.
            if (isDestroy) return@doOnUiThreadBySubscriber
            onJHWebViewListener?.onLoadingFinishUrl(view, mUrl)
        }
    }

    private fun setRenderProcessGoneListener(url: String?, errorCode: String, didCrash: Boolean) {
        onJHWebViewListener?.onRenderProcessGone(view, url, didCrash)
    }


    fun onDestroy() {
        isDestroy = true
        isError = false
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        HFLog.dToFile(tag = "JHWebViewClient", format = "----onPageFinished----$url")
        // The finish is reported only for the tracked URL or after a main-frame request has been
        // seen, the progress is 100 and no main-frame error occurred.
        if (isForMainFrame || TextUtils.equals(mUrl, url)) {
            if (view!!.progress == 100 && !isError) {
                setOnFinishStatus()
            }
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        HFLog.dToFile(tag = "JHWebViewClient", format = "----onPageStarted----$url")
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        val url: String? = if (view != null) view.url else ""
        val didCrash = null != detail && detail.didCrash()
        HFLog.dToFile(tag = "onRenderProcessGone", format = "url = $url" + "\n" + " didCrash = " + didCrash)
        setRenderProcessGoneListener(url, "onRenderProcessGone{didCrash:$didCrash}", didCrash)
        // Returning true tells WebView that the app handled the lost renderer. The dead WebView
        // must not be reused, so it is detached from its parent and destroyed here.
        val parent = view!!.parent
        if (parent is ViewGroup) {
            val webView = view
            parent.removeView(webView)
            webView.destroy()
        }
        return true
    }

    override fun shouldInterceptRequest(view: WebView?, webResourceRequest: WebResourceRequest?): WebResourceResponse? {
        // Once a main-frame request has been seen, the flag stays set until an error callback
        // rewrites it.
        if (!isForMainFrame) {
            isForMainFrame = null != webResourceRequest?.isForMainFrame && webResourceRequest!!.isForMainFrame
            HFLog.dToFile(tag = "JHWebViewClient", format = "shouldInterceptRequest isForMainFrame = $isForMainFrame; url = ${webResourceRequest?.url.toString()}")
        }
        return super.shouldInterceptRequest(view, webResourceRequest)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        HFLog.dToFile(tag = "JHWebViewClient", format = "----shouldOverrideUrlLoading----$url")
        url?.let {
            // For this scheme prefix, an ACTION_VIEW intent is handed to the listener and the URL
            // is consumed. If building the intent throws, a short toast is shown and the URL falls
            // through to the tracker.
            if (url.startsWith("alipays://platformapi/startapp?")) {
                try {
                    val parseUri = Intent()
                    parseUri.action = Intent.ACTION_VIEW
                    val data = Uri.parse(url)
                    parseUri.data = data
                    onJHWebViewListener?.onStartIntent(parseUri)
                    return true
                } catch (ignore: Exception) {
                    Toaster.showShort("请安装支付宝！")
                }
            }
            // The URL is loaded through the tracker and consumed, so the WebView does not load it again.
            view?.apply {
                Tracker.loadUrl(this, it)
                return true
            }
        }

        // Only a null url or a null view reaches this point, and returning false lets WebView load
        // the URL itself.
        return false
    }
}
