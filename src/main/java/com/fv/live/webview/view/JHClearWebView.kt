/*
 * Web view that installs its own page and chrome clients and rewrites URLs before storing them.
 * addSetting builds a JHWebViewClient from the listener, this view and the current mUrl, and a
 * JHWebChromeClient for title callbacks. setUrl passes the URL through checkUrlForDev, logs its
 * decoded form, stores it in mUrl, sets the cache mode for it and reports it to Tracker.
 */
package com.fv.live.webview.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebSettings
import com.bytedance.applog.tracker.Tracker
import com.fv.live.webview.client.JHWebChromeClient
import com.fv.live.webview.client.JHWebViewClient
import com.hf.baselibcore.hflog.HFLog
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class JHClearWebView : JHCommonWebView {
    override fun addSetting() {
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        jhWebViewClient = JHWebViewClient(mOnWebViewListener, this, mUrl)
        webViewClient = jhWebViewClient!!
        val jhWebChromeClient = JHWebChromeClient()
        jhWebChromeClient.setOnJHWebTitleListener(this, mOnJHWebTitleListener, this)
        webChromeClient = jhWebChromeClient
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    )

    override fun setUrl(url: String?) {
        // A null or empty URL returns early, leaving mUrl and the cache mode unchanged.
        if (url.isNullOrEmpty()) {
            return
        }
        val checkedUrl = checkUrlForDev(url)
        // Decoding only shapes the log line; malformed escapes are caught, so they never stop the
        // URL being stored.
        try {
            HFLog.wToFile(
                "JHCommonWebView",
                "setUrl---->checkUrlForDev----url==" + URLDecoder.decode(checkedUrl, "UTF-8")
            )
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        super.mUrl = checkedUrl
        setCacheMode(settings, super.mUrl)
        Tracker.loadUrl(this, super.mUrl!!)
    }
}
