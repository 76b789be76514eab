/*
 * Handles the back key for H5 screens. A subclass sets mWebView, and the back key then steps back
 * through the page's history before it closes the screen.
 */
package com.fv.live.ad.activity

import android.webkit.WebView
import androidx.viewbinding.ViewBinding
import com.hf.baselib.baseUI.BaseViewBindingActivity

/**
 * H5 页面基类：子类提供页面中的 WebView，返回时先消费网页历史
 */
abstract class BaseWebViewBindingActivity<VB : ViewBinding> : BaseViewBindingActivity<VB>() {

    open var mWebView: WebView? = null

    /**
     * 网页有历史时后退一页；没有历史时，finishIfNoHistory 为 true 则关闭页面
     */
    fun goBack(finishIfNoHistory: Boolean) {
        val webView = mWebView
        // A null mWebView counts as having no history, so a subclass that never sets it just
        // finishes when back is pressed.
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else if (finishIfNoHistory) {
            finish()
        }
    }

    override fun onBackPressed() {
        goBack(true)
    }
}
