/*
 * A ConstraintLayout that inflates its banner layout into itself and shows a gift's introduction
 * either as text with an icon or as an H5 page in an embedded web view. Callers pass the activity,
 * lifecycle and gift to setBannerData, which stores them in the public fields and then runs
 * initData to pick the display mode. Until that call, only the bare inflated layout is on screen.
 */
package com.fv.live.gift.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.fv.live.gift.bean.GiftBean
import com.fv.live.gift.databinding.ViewGiftBoxV2BannerBinding
import com.fv.live.webview.bridge.JHWebViewCreateProvider
import com.fv.live.webview.callback.JHJsCallbackImpl

class GiftBoxV2BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

   var giftBean: GiftBean? = null

    var activity: FragmentActivity?  = null

    var lifecycle: Lifecycle? = null

    /**
     * Inflating with attachToRoot true adds the layout as a child of this view; this property
     * initializer runs before the init block.
     */
    var binding: ViewGiftBoxV2BannerBinding? = ViewGiftBoxV2BannerBinding.inflate(LayoutInflater.from(context),this,true)

    init {
        initView()
    }

    private fun initView() {

    }

    /**
     * Chooses the mode by introtype: "1" shows text, "2" shows H5, and any other value, null
     * included, shows the text group without filling it.
     */
    private fun initData(){
        //简介id1为纯文本，2为H5
        when(giftBean?.introtype){
            "1" -> {
                binding?.groupGiftBannerText?.visibility = View.VISIBLE
                binding?.webviewBanner?.visibility = View.INVISIBLE
                // Falls back to the title when intro is null or empty, so an intro of "" shows the
                // title instead.
                if (giftBean?.intro.isNullOrEmpty()){
                    binding?.tvGiftBanner?.text = giftBean?.title
                } else {
                    binding?.tvGiftBanner?.text = giftBean?.intro
                }
                binding?.hfGiftBannerIcon?.setImageURI(giftBean?.bpic?.img)
            }
            "2" -> {
                binding?.groupGiftBannerText?.visibility = View.GONE
                binding?.webviewBanner?.visibility = View.VISIBLE
                // The provider and the callback read the lifecycle and activity fields, so
                // setBannerData must assign them before calling initData.
                binding?.webviewBanner?.setWebViewCreateProvider(JHWebViewCreateProvider(lifecycle,false,
                    object : JHJsCallbackImpl(activity, binding?.webviewBanner) {
                        override fun getWebViewType(): String {
                            return "others"
                        }

                        override fun webLoadSuccess() {
                            super.webLoadSuccess()
                        }

                        override fun finish() {

                        }
                    }))
                binding?.webviewBanner?.showUrl(giftBean?.introh5)
            }
            else -> {
                binding?.groupGiftBannerText?.visibility = View.VISIBLE
                binding?.webviewBanner?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Each call overwrites all three fields and re-renders; in H5 mode it also installs a new web
     * view provider.
     */
    fun setBannerData(fragmentActivity: FragmentActivity?,lifecycle: Lifecycle?,giftBean: GiftBean){
        activity = fragmentActivity
        this.lifecycle = lifecycle
        this.giftBean = giftBean
        initData()
    }
}
