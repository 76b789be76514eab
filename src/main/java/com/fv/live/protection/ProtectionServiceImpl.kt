/*
 * Registers a router service that shows the anchor guard H5 page as a bottom dialog for a given
 * room. protectionBridging fetches a dialog fragment by route, gives it the page address and
 * display options as arguments, then shows it on the supplied FragmentManager.
 */
package com.fv.live.protection

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.alibaba.android.arouter.facade.annotation.Route
import com.hf.baselib.router.IProtectionService
import com.hf.baselib.utils.UrlStrs
import com.hf.routerlib.facade.HFRouterManager

/**
 * 守护：房间内打开主播的守护 H5 页（底部弹窗）。
 */
@Route(path = "/protection/IProtectionService")
class ProtectionServiceImpl : IProtectionService {

    /**
     * Needs no setup.
     */
    override fun init(context: Context?) {
    }

    override fun protectionBridging(
        ruid: String,
        rid: String,
        fragmentManager: FragmentManager,
        viewModelStoreOwner: ViewModelStoreOwner,
        lifecycleOwner: LifecycleOwner
    ) {
        // If the route yields no fragment, the call returns and nothing is shown.
        val dialog = HFRouterManager.getInstance()
            .getFragment<DialogFragment>("/webview/hg_h5_dialog_fragment") ?: return
        val bundle = Bundle()
        // The query carries both ids, e.g. ruid 1 and rid 2 give "<base>?ruid=1&rid=2".
        bundle.putString("mUrl", "${UrlStrs.getH5URL_ANCHOR_GUARD()}?ruid=$ruid&rid=$rid")
        bundle.putString("position", "bottom")
        bundle.putInt("type", 2)
        // Arguments are set before show so the fragment can read them when it is created.
        dialog.arguments = bundle
        dialog.show(fragmentManager, "protectionDialogFragment")
    }
}
