/*
 * Shows a web page in a frame with a close button, inflating its layout at construction and
 * keeping the web view and button as fields. setUrl installs a JS callback bound to the hosting
 * FragmentActivity, whose finish triggers the close button's click listener, and then loads the
 * URL through H5UrlBuilder. Callers own the lifecycle and call onDestroy to release the web view.
 */
package com.fv.live.room.widget

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.fv.live.room.R
import com.fv.live.webview.bridge.JHWebViewCreateProvider
import com.fv.live.webview.callback.JHJsCallbackImpl
import com.fv.live.webview.h5.H5UrlBuilder
import com.fv.live.webview.view.JHCommonWebView

class BannerExtensionView : FrameLayout {

    /**
     * Holds the value returned by inflate, which is this view itself because the layout is
     * attached to it.
     */
    var contentView: View? = null

    var webView: JHCommonWebView? = null

    var closeButton: ImageView? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView()
    }

    /**
     * Page-initiated closes also reach this listener through performClick, so it handles both taps
     * and pages that finish.
     */
    fun setCloseListener(onClickListener: View.OnClickListener) {
        closeButton?.setOnClickListener(onClickListener)
    }

    fun setUrl(url: String) {
        webView?.let {
            // The provider is set before showUrl so the page's JS calls go through this callback.
            it.setWebViewCreateProvider(JHWebViewCreateProvider(
                null, false,
                object : JHJsCallbackImpl(getFragmentActivity(context),webView) {

                    override fun getWebViewType(): String {
                        return "others"
                    }

                    override fun finish() {
                        // Sends a close requested by the page through the same listener as a tap
                        // on the button.
                        closeButton?.performClick()
                    }
                }
            ))
        }
        val builder = H5UrlBuilder(url)
        webView?.showUrl(builder.build())
    }

    private fun initView() {
        contentView = LayoutInflater.from(context).inflate(R.layout.view_banner_extension, this)
        webView = contentView?.findViewById(R.id.extension_view)
        closeButton = contentView?.findViewById(R.id.iv_close)
    }

    private fun getFragmentActivity(context: Context): FragmentActivity? {
        var ctx: Context? = context
        // Unwraps base contexts, because the view's context may wrap the activity; the loop stops
        // at the first context that is not a ContextWrapper.
        while (ctx is ContextWrapper) {
            if (ctx is FragmentActivity) {
                return ctx
            }
            ctx = ctx.baseContext
        }
        return null
    }

    fun onDestroy() {
        webView?.onDestroy()
    }
}
