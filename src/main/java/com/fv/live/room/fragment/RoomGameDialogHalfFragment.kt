/*
 * Hosts a web game page in a dialog that is hidden and shown again rather than recreated, so the
 * page keeps its state between uses. initView reads the URL argument, subscribes to bus events for
 * closing and hiding, wires the web view and loads the URL. showDialog later reuses the same web
 * view and reloads only when the URL changes. isDialogHidden records the last visibility request
 * so onStart can hide the dialog again. setDialogVisible, onStart, onDismiss and onDestroy post an
 * AdsConfigEvent carrying whether the dialog is hidden, and while started the soft keyboard height
 * is passed to the page through a JS call.
 */
package com.fv.live.room.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManager.LayoutParams
import android.webkit.WebView
import com.fv.live.room.R
import com.fv.live.room.databinding.FragmentHalfRoomGameDialogBinding
import com.fv.live.room.dialog.RoomCommonStyleDialogFragment
import com.fv.live.room.viewmodel.RoomGameViewModel
import com.fv.live.webview.bridge.JHWebViewCreateProvider
import com.fv.live.webview.callback.JHJsCallbackImpl
import com.fv.live.webview.core.bridge.param.HFCallJsData
import com.fv.live.webview.listener.OnJHWebViewListener
import com.hf.autosizelib.util.AutoSizeUtils
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.event.AdsConfigEvent
import com.hf.baselib.event.CloseRoomGameActivityEvent
import com.hf.baselib.event.HideRoomGameActivityEvent
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.KeyboardUtils
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RoomGameDialogHalfFragment :
    RoomCommonStyleDialogFragment<FragmentHalfRoomGameDialogBinding, RoomGameViewModel>() {

    /**
     * Last URL handed to the web view; showDialog compares against it to decide whether a reload
     * is needed.
     */
    private var loadUrl: String? = null

    /**
     * Set only by setDialogVisible; onStart reads it because DialogFragment.onStart shows the
     * dialog again, which would undo an earlier hide.
     */
    private var isDialogHidden = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogFragmentTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before the base view is built so the window size and gravity are set up front.
        fixRoomDialogWindows()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun initView() {
        // The URL must be read here because showUrl at the end of this method loads it.
        readLoadUrlArgument()
        registerBusEvents()
        // The create provider is set before showUrl so the page is created with the JS callback
        // bridge attached.
        binding.webGame.setWebViewCreateProvider(
            JHWebViewCreateProvider(
                lifecycle, false, JHJsCallbackImpl(
                    requireActivity(),
                    binding.webGame
                )
            )
        )
        binding.webGame.setOnWebViewListener(object : OnJHWebViewListener {
            // The progress bar is hidden on error as well as on finish, so a failed load does not
            // leave it spinning.
            override fun onLoadingError(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }

            override fun onLoadingFinishUrl(view: WebView?, url: String?) {
                binding.progressBar.visibility = View.GONE
            }

        })
        binding.webGame.showUrl(loadUrl)
    }

    override fun initData() {

    }

    /**
     * 修复弹窗尺寸位置
     */
    override fun fixRoomDialogWindows() {
        val window = dialog?.window
        if (window != null) {
            val attr = window.attributes
            // Clearing FLAG_FULLSCREEN lets the dialog window sit alongside the system bars.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            // Wide screens get a 375 dp column anchored bottom-end and offset 12 dp from that
            // edge; other screens get a window filling both dimensions.
            if (AutoSizeUtils.isWideScreen()) {
                window.setGravity(Gravity.BOTTOM or Gravity.END)
                attr.height = LayoutParams.MATCH_PARENT
                attr.width = DensityUtil.dip2px(375f)
                attr.x = DensityUtil.dip2px(12f)
            } else {
                window.setGravity(Gravity.BOTTOM)
                attr.width = LayoutParams.MATCH_PARENT
                attr.height = LayoutParams.MATCH_PARENT
                attr.x = 0
            }
            // The edited attributes only take effect once they are assigned back to the window.
            window.attributes = attr
        }
    }

    private fun readLoadUrlArgument() {
        // Gives "" when the key is absent and null when there are no arguments; both count as
        // empty below.
        loadUrl = arguments?.getString(ARG_LOAD_URL, "")
        if (TextUtils.isEmpty(loadUrl)) {
            // Hides instead of dismissing, so a later showDialog call can still load a URL into
            // this fragment.
            setDialogVisible(false)
        }
    }

    private fun registerBusEvents() {
        HFBus.getInstance()
            .register(BaseVBVMDialogFragment.TAG, CloseRoomGameActivityEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe {
                // Close from the bus behaves like a user cancel: the view model is told first,
                // then the dialog is dismissed.
                viewModel.halfGameDialogCancelEvent.value = true
                dismissAllowingStateLoss()
            }

        HFBus.getInstance()
            .register(BaseVBVMDialogFragment.TAG, HideRoomGameActivityEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe {
                // Hide only hides the dialog, so the web page keeps running and can be shown again
                // without a reload.
                setDialogVisible(false)
            }
    }

    override fun onDestroyView() {
        dialog?.window?.run {
            // Removes the listener added in onStart before the base view teardown.
            KeyboardUtils.unregisterKeyboardHeightListener(this)
        }
        super.onDestroyView()
        // The web view is torn down after the base class has finished with the view.
        binding.webGame.onDestroy()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or other cancel is reported to the view model before dismissing, matching
        // the close bus event.
        viewModel.halfGameDialogCancelEvent.value = true
        dismissAllowingStateLoss()
    }

    override fun isParentFragment() = true

    override fun onStart() {
        super.onStart()
        // Re-applies a pending hide after the base onStart has shown the dialog.
        if (isDialogHidden) {
            dialog?.hide()
        }
        dialog?.window?.apply {
            KeyboardUtils.registerKeyboardHeightListener(this) {
                pushSoftKeyboardHeight(it)
            }
        }
        // Each start re-announces the current hidden state, so listeners match the dialog after it
        // returns.
        HFBus.getInstance().postEvent(AdsConfigEvent(isDialogHidden))
    }


    private fun pushSoftKeyboardHeight(keyboardHeight: Int) {
        // The height is sent as a decimal string; for example 840 becomes "840" in a
        // softKeyboardHeightUpdate call.
        binding.webGame.hfCallJs(HFCallJsData("softKeyboardHeightUpdate", "$keyboardHeight"))
    }

    /**
     * Showing the same URL again only makes the dialog visible; for example calling
     * showDialog("a") twice loads the page once. A null URL becomes "" and hides the dialog.
     */
    fun showDialog(newLoadUrl: String?) {
        if (TextUtils.equals(loadUrl, newLoadUrl)) {
            setDialogVisible(true)
            return
        }
        loadUrl = newLoadUrl ?: ""
        if (TextUtils.isEmpty(loadUrl)) {
            setDialogVisible(false)
            return
        }
        binding.webGame.showUrl(loadUrl)
        setDialogVisible(true)
    }

    private fun setDialogVisible(isShow: Boolean) {
        // The flag is updated before show or hide so a later onStart sees the newest request.
        isDialogHidden = !isShow
        if (isShow) {
            dialog?.show()
        } else {
            dialog?.hide()
        }
        // The event carries the hidden state: true when hiding, false when showing.
        HFBus.getInstance().postEvent(AdsConfigEvent(!isShow))
    }

    override fun onDestroy() {
        super.onDestroy()
        // A destroyed dialog always reports itself as hidden.
        HFBus.getInstance().postEvent(AdsConfigEvent(true))
    }

    /**
     * 监听隐藏
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissal also reports the dialog as hidden.
        HFBus.getInstance().postEvent(AdsConfigEvent(true))
    }

    companion object {
        private const val ARG_LOAD_URL = "LoadUrl"
    }

}
