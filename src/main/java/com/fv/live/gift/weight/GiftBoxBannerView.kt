/*
 * Shows a gift's banner in one of three forms: a text row (title or intro plus icon), an H5 page
 * in an embedded web view, or the ad view. setBannerData stores the activity, lifecycle and gift,
 * then calls refreshBanner, which picks the form from introtype. initShowLogic instead picks it
 * from FastGiftConfigHelper.isIdInAllowReplaceSendProp. Both paths use the activity, lifecycle and
 * gift stored by setBannerData, so it must run first. They also share lastIntroH5Url, so a page is
 * only reloaded when the URL really changes.
 */
package com.fv.live.gift.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle

import com.bytedance.applog.tracker.Tracker
import com.fv.live.gift.bean.GiftBean
import com.fv.live.gift.databinding.ViewGiftBoxBannerBinding
import com.fv.live.gift.helper.FastGiftConfigHelper
import com.fv.live.webview.bridge.JHWebViewCreateProvider
import com.fv.live.webview.callback.JHJsCallbackImpl
import com.fv.live.webview.listener.OnJHWebViewListener
import com.hf.baselibcore.hflog.HFLog

class GiftBoxBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var gift: GiftBean? = null
    private var activity: FragmentActivity? = null
    private var lifecycle: Lifecycle? = null
    /**
     * Last H5 URL sent to the web view; it is never cleared when text mode is shown, so returning
     * to the same URL later only makes the web view visible again, without a reload.
     */
    private var lastIntroH5Url: String? = null
    private var binding: ViewGiftBoxBannerBinding? = null

    init {
        binding = ViewGiftBoxBannerBinding.inflate(LayoutInflater.from(context), this, true)
        setupViews()
    }

    private fun setupViews() {

    }


    fun initShowLogic() {
        // The ad view starts hidden and is only shown in the branch with no allowed id and no H5
        // URL.
        binding?.hfGiftBannerAd?.visibility = View.GONE
        // With no gift set, a null id is passed to the helper.
        if (FastGiftConfigHelper.isIdInAllowReplaceSendProp(gift?.id)) {
            binding?.groupGiftBannerText?.visibility = View.VISIBLE
            binding?.webviewBanner?.visibility = View.INVISIBLE
            binding?.tvGiftBanner?.text = gift?.title
            binding?.hfGiftBannerIcon?.setImageURI(
                gift?.bpic?.img
            )
            // tvGiftInfo is shown only when eventTitle has text; its text is not set here.
            if (gift?.eventTitle.isNullOrEmpty()) {
                binding?.tvGiftInfo?.visibility = View.GONE
            } else {
                binding?.tvGiftInfo?.visibility = View.VISIBLE
            }
        } else {
            if (!gift?.introfasth5.isNullOrEmpty()) {
                binding?.groupGiftBannerText?.visibility = View.GONE
                // Same URL as last time: the provider and listener are not rebuilt, the view is
                // only shown again. For example, URL A loads on the first call, and a second call
                // with A just sets VISIBLE.
                if (gift?.introfasth5 != lastIntroH5Url) {
                    lastIntroH5Url = gift?.introfasth5
                    // Kept INVISIBLE rather than GONE, so it keeps its layout space while the new
                    // page loads; onLoadingFinishUrl makes it visible.
                    binding?.webviewBanner?.visibility = View.INVISIBLE
                    // Built from the stored lifecycle and activity, which are still null if
                    // setBannerData has not been called.
                    binding?.webviewBanner?.setWebViewCreateProvider(
                        JHWebViewCreateProvider(
                            lifecycle, false,
                            object : JHJsCallbackImpl(activity, binding?.webviewBanner) {
                                override fun finish() {
                                }

                                override fun getWebViewType(): String {
                                    return "others"
                                }

                                override fun webLoadSuccess() {
                                    super.webLoadSuccess()

                                }
                            })
                    )
                    binding?.webviewBanner?.setOnWebViewListener(object : OnJHWebViewListener {

                        override fun onLoadingFinishUrl(view: WebView?, url: String?) {
                            binding?.webviewBanner?.visibility = View.VISIBLE
                        }

                        // On a load error the web view stays INVISIBLE.
                        override fun onLoadingError(view: WebView?, url: String?) {

                        }
                    })
                    // Loads about:blank through Tracker.loadUrl before showUrl, so the previous
                    // page's content is cleared before the new URL loads.
                    binding?.webviewBanner?.let { Tracker.loadUrl(it, "about:blank") }
                    binding?.webviewBanner?.showUrl(gift?.introfasth5)
                } else {
                    binding?.webviewBanner?.visibility = View.VISIBLE
                }
            } else {
                // No allowed id and no H5 URL: text and web view are hidden and the ad view takes
                // their place.
                binding?.groupGiftBannerText?.visibility = View.GONE
                binding?.webviewBanner?.visibility = View.GONE

                binding?.hfGiftBannerAd?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Logs the gift to file, stores the host references used by the web view callbacks, then
     * redraws.
     */
    fun setBannerData(activity: FragmentActivity?, lifecycle: Lifecycle?, giftBean: GiftBean) {
        HFLog.dToFile("GiftBoxBannerView", "setBannerData--->" + "giftBean=$giftBean")
        this.activity = activity
        this.lifecycle = lifecycle
        gift = giftBean
        refreshBanner()
    }

    /**
     * introtype "1" shows intro text, falling back to the title when intro is empty. "2" shows the
     * H5 page. Any other value, including null, shows the title.
     */
    private fun refreshBanner() {
        binding?.hfGiftBannerAd?.visibility = View.GONE
        if (gift?.introtype == "1") {
            //文本类型
            binding?.groupGiftBannerText?.visibility = View.VISIBLE
            binding?.webviewBanner?.visibility = View.INVISIBLE
            if (gift?.intro.isNullOrEmpty()) {
                binding?.tvGiftBanner?.text = gift?.title
            } else {
                binding?.tvGiftBanner?.text = gift?.intro
            }
            binding?.hfGiftBannerIcon?.setImageURI(
                gift?.bpic?.img
            )
        } else if (gift?.introtype == "2") {
            //H5类型
            binding?.groupGiftBannerText?.visibility = View.GONE
            // In H5 mode with no URL, the text group and web view are both hidden and the ad view
            // stays GONE, so nothing is shown, unlike the matching case in initShowLogic.
            if (!gift?.introfasth5.isNullOrEmpty()) {
                if (gift?.introfasth5 != lastIntroH5Url) {
                    lastIntroH5Url = gift?.introfasth5
                    binding?.webviewBanner?.visibility = View.INVISIBLE
                    binding?.webviewBanner?.setWebViewCreateProvider(
                        JHWebViewCreateProvider(
                            lifecycle, false,
                            object : JHJsCallbackImpl(activity, binding?.webviewBanner) {
                                override fun finish() {
                                }

                                override fun getWebViewType(): String {
                                    return "others"
                                }

                                override fun webLoadSuccess() {
                                    super.webLoadSuccess()

                                }
                            })
                    )
                    binding?.webviewBanner?.setOnWebViewListener(object : OnJHWebViewListener {

                        override fun onLoadingFinishUrl(view: WebView?, url: String?) {
                            binding?.webviewBanner?.visibility = View.VISIBLE
                        }

                        override fun onLoadingError(view: WebView?, url: String?) {

                        }
                    })
                    binding?.webviewBanner?.let { Tracker.loadUrl(it, "about:blank") }
                    binding?.webviewBanner?.showUrl(gift?.introfasth5)
                } else {
                    binding?.webviewBanner?.visibility = View.VISIBLE
                }
            } else {
                binding?.webviewBanner?.visibility = View.GONE
            }

        } else {
            //默认类型
            binding?.groupGiftBannerText?.visibility = View.VISIBLE
            // INVISIBLE keeps the web view's layout space while the text row is shown.
            binding?.webviewBanner?.visibility = View.INVISIBLE
            binding?.tvGiftBanner?.text = gift?.title
            binding?.hfGiftBannerIcon?.setImageURI(
                gift?.bpic?.img
            )
        }
    }


}
