/*
 * A bottom dialog that loads a fixed web page into a web view and offers a close button. The web
 * view gets a creation provider with a JavaScript callback before the page is loaded. It is
 * released when the fragment is destroyed.
 */
package com.fv.live.pk.dialog

import android.view.View
import com.bytedance.applog.tracker.Tracker
import com.fv.live.pk.R
import com.fv.live.pk.databinding.DialogPkPlayBinding
import com.fv.live.pk.viewmodel.PkViewModel
import com.fv.live.webview.bridge.JHWebViewCreateProvider
import com.fv.live.webview.callback.JHJsCallbackImpl
import com.fv.live.webview.view.JHCommonWebView
import com.hf.baselib.baseUI.BaseVBVMBottomDialogFragment

class PkPlayDialogFragment : BaseVBVMBottomDialogFragment<DialogPkPlayBinding, PkViewModel>() {

    private var webView: JHCommonWebView? = null

    override fun initData() {}

    override fun initView() {
        (binding.root.parent as View).setBackgroundResource(R.color.transparent)
        setStyle(
            STYLE_NORMAL,
            com.hf.baselib.R.style.bottomDialogStyle
        )

        binding.ivClose.setOnClickListener {
            Tracker.onClick(it)
            dismiss()
        }

        // Kept in a field so onDestroy can release it.
        webView = binding.webView

        webView?.setWebViewCreateProvider(
            JHWebViewCreateProvider(null, false,
                object : JHJsCallbackImpl(activity, webView){
                    override fun finish() {}
                    override fun getWebViewType(): String {
                        return "others"
                    }
                }))
        webView?.showUrl("https://h5.pk-app.example/fff/static-h5/pk-intro.html")
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after the base class's destroy, releasing the web view created in initView.
        webView?.onDestroy()
    }
    companion object {
        const val TAG = "PkPlayDialogFragment"
    }
}
