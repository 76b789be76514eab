/*
 * Shows a web page in a transparent, undimmed dialog fragment opened by route, sized and placed by
 * orientation and screen width. onCreate reads the URL, position and window type from the
 * arguments and adds the position to the URL as a query parameter; initView then wires the web
 * view listeners and loads the page. A failed load is retried after growing delays, and after
 * three retries an error layout with a refresh button is shown; the JS bridge's webLoadSuccess
 * callback reveals the page. File-chooser requests from the page open a gallery-or-camera menu,
 * and onActivityResult sends the pick to whichever value callback is pending. An AdsConfigEvent is
 * posted with false in onStart and with true on dismiss and destroy, and an optional status
 * listener hears about load results and dismissal.
 */
package com.fv.live.webview.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.webview.R
import com.fv.live.webview.bridge.JHWebViewCreateProvider
import com.fv.live.webview.callback.JHJsCallbackImpl
import com.fv.live.webview.databinding.DialogJhH5CommonBinding
import com.fv.live.webview.h5.H5UrlBuilder
import com.fv.live.webview.inter.IValueCallback
import com.fv.live.webview.listener.OnJHWebViewListener
import com.fv.live.webview.listener.OpenFileChooserCallBack
import com.fv.live.webview.viewmodel.H5DialogViewModel
import com.hf.autosizelib.util.AutoSizeUtils
import com.hf.baselib.baseUI.BaseVBVMDialogFragment
import com.hf.baselib.event.AdsConfigEvent
import com.hf.baselib.listener.JHDialogStatusListener
import com.hf.baselib.listener.StatusListenerSetAble
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.FileStoragePathConfig
import com.hf.baselib.utils.FileUtils
import com.hf.baselib.utils.PermissionManager
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.ScreenTools
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.io.File
import java.util.concurrent.TimeUnit

@Route(path = "/webview/hg_h5_dialog_fragment")
class H5CommonDialogFragment : BaseVBVMDialogFragment<DialogJhH5CommonBinding, H5DialogViewModel>(), StatusListenerSetAble {

    /**
     * POSITION_BOTTOM is compared in getDialogLayoutParams to choose the window gravity; any other
     * position value falls back to centre gravity.
     */
    companion object {
        private const val TAG = "JHH5CommonDialogFragment"
        private const val REQUEST_FILE_PICKER = 10
        private const val REQUEST_FILE_PICKER_CAMERA = 20
        const val POSITION_ALIGN = "align"
        const val POSITION_BOTTOM = "bottom"

        /**
         * Delays in milliseconds before each retry, indexed by the current retry count through
         * getRetryInterval, so the first retry waits 1000 ms, the second 2000 ms and the third
         * 3000 ms.
         */
        private val retryInterval = arrayListOf(1000L, 2000L, 3000L) // 重试间隔数组
        private const val TIME_OUT = 10
    }


    /**
     * This is disposed in setTimeout and webLoadSuccess, but the shown code never assigns it, so
     * it stays null here.
     */
    private var loadWebPageTimeoutDisposable: Disposable? = null
    private var position: String? = null //对齐方式
    private var windowType: Int = 0 //对话框的type
    /**
     * Counts the retries made since the last finished or manually refreshed load. onLoadingError
     * compares it with 3; onLoadingFinishUrl and the refresh button reset it to 0.
     */
    private var mRetryCount = 0 //重试次数
    private var webViewRetryDispose: Disposable? = null
    private var mdialog: Dialog? = null
    /**
     * Set to true only by the bridge's webLoadSuccess and back to false by the refresh button.
     * Together with the error layout's visibility it decides whether taps on the container are
     * intercepted and dismiss the dialog.
     */
    private var mIsWebLoadSuccess: Boolean = false
    private var mOnDialogStatusListener: JHDialogStatusListener? = null
    private var mDialogUtils: DialogUtils? = null


    /**
     * Returns an empty string for a null or empty URL, so a missing "mUrl" argument gives "" and
     * not a URL carrying only a position parameter.
     */
    private fun generateH5Url(purl: String?): String {

        if (purl.isNullOrEmpty()) {
            return ""
        }

        return H5UrlBuilder(purl)
            .also {
                if (position != null && position!!.isNotEmpty()) {
                    //添加对齐方式参数
                    it.append("position", position)
                }
            }.build()
    }

    private var mUrl: String? = ""
    private var tempFile: File? = null

    /**
     * Switches the window to fullscreen only in landscape, clears the dim behind the dialog and
     * applies the size from getWindowWidth and getWindowHeight. It changes the window's flags,
     * gravity and dim directly and returns the window's own attributes object for setLayout to
     * assign back.
     */
    private fun getDialogLayoutParams(pWindow: Window): WindowManager.LayoutParams {

        val lp = pWindow.attributes
        if (ScreenTools.isLandscape(context)) {
            pWindow.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        } else {
            pWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
        if (TextUtils.equals(position, POSITION_BOTTOM)) {
            pWindow.setGravity(Gravity.END)
        } else {
            pWindow.setGravity(Gravity.CENTER)
        }
        // 去除遮罩
        pWindow.setDimAmount(0.0f)
        lp.width = getWindowWidth()
        lp.height = getWindowHeight()
        return lp
    }

    /**
     * Clamps the index into the table's range: -1 gives index 0 (1000 ms), and 5 gives the last
     * index 2 (3000 ms).
     */
    private fun getRetryInterval(index: Int): Long {
        val safeIndex = if (index < 0) 0 else index
        return retryInterval[if (safeIndex >= retryInterval.size) retryInterval.size - 1 else safeIndex]
    }

    /**
     * In landscape the height is the shorter screen side, e.g. 1080 on a 2400x1080 screen; in
     * portrait the window fills the parent's height.
     */
    private fun getWindowHeight(): Int {
        return if (ScreenTools.isLandscape(this.context)) {
            Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * On a wide screen that is not an emulator the width is half the screen width, e.g. 1200 on a
     * 2400-pixel-wide screen; otherwise it is the shorter screen side, e.g. 1080.
     */
    private fun getWindowWidth(): Int {
        return if (AutoSizeUtils.isWideScreen() && !AppInfoUtils.isEmulator()) {
            DensityUtil.getScreenWidth() / 2
        } else {
            Math.min(DensityUtil.getScreenWidth(), DensityUtil.getScreenHeight())
        }
    }


    /**
     * Shown after taking a photo fails. It builds a confirm dialog whose positive button opens the
     * app's settings page with request code 1000; the negative button does nothing. The
     * DialogUtils instance is created once and reused.
     */
    private fun gotoSetting() {
        val contextHolder = ContextHolder.getContext()
        val appName = contextHolder?.resources?.getString(R.string.app_name)
        val message = appName + "需要相机权限,请允许"
        var dialog: Dialog? = null
        if (mDialogUtils == null) {
            mDialogUtils = DialogUtils(activity)
        }
        mDialogUtils?.also {
            dialog = it.createConfirmDialog(
                0,
                "提示",
                message,
                "取消",
                "去设置", object : DialogUtils.DialogListener {
                    override fun positive(id: Int) {
                        activity?.also {
                            PermissionManager.openAppDetailSetting(it, 1000)
                        }
                    }

                    override fun negative(id: Int) {

                    }

                })
        }

        dialog?.setCancelable(true)
        dialog?.show()
    }


    private fun refreshUrl() {
        binding.commonWebview.showUrl(mUrl)
    }


    /**
     * Intercept is on only while the page has not reported success and the error layout is hidden,
     * i.e. during loading. This must be called again after every change to mIsWebLoadSuccess or to
     * the error layout's visibility.
     */
    private fun setContainerIntercept() {
        binding.container.setIntercept(!mIsWebLoadSuccess && binding.layoutError.visibility != View.VISIBLE)
    }

    /**
     * Only disposes any pending page-load timer; it starts no new one.
     */
    private fun setTimeout() {
        loadWebPageTimeoutDisposable?.also { it.dispose() }
    }

    /**
     * Only one of these two is set by each file-chooser request, depending on which chooser
     * callback the web view calls. Both are always cleared once a result or a cancel is delivered.
     */
    private var mFilePathCallback: IValueCallback<Uri?>? = null
    private var mFilePathCallbacks: IValueCallback<Array<out Uri?>?>? = null

    private fun setWebViewCallback() {
        binding.commonWebview.also {
            it.setOpenFileChooserCallback(object : OpenFileChooserCallBack {
                override fun openFileChooserCallBack(
                    uploadFile: IValueCallback<Uri?>?,
                    acceptType: String?
                ) {
                    mFilePathCallback = uploadFile
                    showOptions()
                }

                override fun openFileChooserCallBackOfAndroid5(
                    uploadFile: IValueCallback<Array<out Uri?>?>?,
                    acceptType: String?
                ) {
                    mFilePathCallbacks = uploadFile
                    showOptions()
                }
            })
            it.setOnWebViewListener(object : OnJHWebViewListener {
                // Trace: the first error with count 0 hides the page and waits 1000 ms, then sets
                // the count to 1 and reloads; further errors wait 2000 ms and 3000 ms. Once the
                // count reaches 3, the error layout is shown and the listener is told instead.
                override fun onLoadingError(view: WebView?, url: String?) {
                    HFLog.eToFile(TAG, "-----onLoadingError--$url")
                    if (mRetryCount < 3) {
                        binding.commonWebview.visibility = View.INVISIBLE
                        // The timer is bound to the view lifecycle and observed on the main
                        // thread, so the reload and the binding access run on the UI thread and
                        // stop once the view is gone.
                        webViewRetryDispose = Observable.timer(
                            getRetryInterval(mRetryCount),
                            TimeUnit.MILLISECONDS
                        )
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(viewLifecycleOwner.bindLifecycle())
                            .subscribe {
                                mRetryCount++
                                binding.commonWebview.refreshUrl()
                            }
                    } else {
                        binding.layoutError.visibility = View.VISIBLE
                        binding.commonWebview.visibility = View.INVISIBLE
                        binding.viewLoading.visibility = View.GONE
                        setContainerIntercept()
                        mOnDialogStatusListener?.onLoadUrlError()
                    }
                }

                override fun onLoadingFinishUrl(view: WebView?, url: String?) {
                    HFLog.eToFile(TAG, "-----onLoadingFinishUrl--${url}")
                    mRetryCount = 0
                    mOnDialogStatusListener?.onLoadUrlFinished()
                }

                override fun onRenderProcessGone(view: WebView?, url: String?, didCrash: Boolean) {
                    HFLog.eToFile(TAG, "-----onRenderProcessGone--$url")
                    // Posted to the web view rather than called at once, so the dismiss runs on a
                    // later turn of the main looper.
                    binding.commonWebview.post {
                        dismiss()
                    }
                }
            })
            // The page's bridge drives the dialog: finish closes it, and webLoadSuccess is the
            // only place that marks the page loaded, hides the loading and error views and shows
            // the web view.
            val jHJsCallback = object : JHJsCallbackImpl(activity, binding.commonWebview) {
                override fun finish() {
                    dismiss()
                    HFLog.dToFile(TAG, "-----commonWebview.setWebViewCreateProvider---finish")

                }

                override fun webLoadSuccess() {
                    super.webLoadSuccess()
                    HFLog.dToFile(
                        TAG, "-----jhh5commonWebview.setWebViewCreateProvider---webLoadSuccess"
                    )
                    mIsWebLoadSuccess = true
                    loadWebPageTimeoutDisposable?.dispose()
                    binding.layoutError.visibility = View.GONE
                    binding.commonWebview.visibility = View.VISIBLE
                    binding.viewLoading.visibility = View.GONE
                    setContainerIntercept()
                    mOnDialogStatusListener?.onWebLoadSuccess()
                }
            }
            it.setWebViewCreateProvider(
                JHWebViewCreateProvider(
                    lifecycle, false, jHJsCallback
                )
            )
            refreshUrl()
            // Starts a manual reload: it clears the success flag and the retry count so the
            // automatic retries start over, and swaps the error layout for the loading view.
            binding.btnRefreshUrl.setOnClickListener { view ->
                Tracker.onClick(view)
                mIsWebLoadSuccess = false
                setTimeout()
                mRetryCount = 0
                binding.layoutError.visibility = View.GONE
                binding.viewLoading.visibility = View.VISIBLE
                binding.commonWebview.refreshUrl()
                setContainerIntercept()
            }
            binding.btnBack.setOnClickListener { view ->
                Tracker.onClick(view)
                dismiss()
            }
            setContainerIntercept()
            // While the page is still loading and no error is shown, a tap on the container closes
            // the dialog; after success or an error, taps are ignored here.
            binding.container.setOnClickListener { view ->
                Tracker.onClick(view)
                if (!mIsWebLoadSuccess && binding.layoutError.visibility != View.VISIBLE) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Offers gallery (index 0) or camera. Cancelling the menu sends null to the pending callback,
     * so the page's file input is released and not left waiting.
     */
    private fun showOptions() {
        val builder = AlertDialog.Builder(activity)
        builder.setOnCancelListener { dialog ->
            if (mFilePathCallbacks != null) {
                mFilePathCallbacks!!.onReceiveValue(null)
                mFilePathCallbacks = null
            }
            if (mFilePathCallback != null) {
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }
        }
        builder.setTitle("Image Chooser")
        builder.setItems(R.array.pic_options) { dialog1, which ->
            Tracker.onClick(dialog1, which)
            if (which == 0) { //相册获取方式
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.type = "image/*"
                // Create the chooser
                Intent.createChooser(i, "Image Chooser")
                // The intent passed here is the plain GET_CONTENT intent; the chooser built on the
                // line above is not used.
                startActivityForResult(i, REQUEST_FILE_PICKER)
            } else {
                try {
                    val intent2 = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // The photo always goes to a fixed temp1.jpg under the package's WebView
                    // folder. Any older file there is deleted first, so in onActivityResult the
                    // file's existence shows that the camera wrote a new one.
                    val fileLocation = FileStoragePathConfig.getPackageRootFilePath() + "WebView"
                    val file = File(fileLocation)
                    if (!file.exists()) {
                        file.mkdirs()
                    }
                    val fileName = "/temp1.jpg"
                    tempFile = File(fileLocation + fileName)
                    HFLog.dToFile("BaseWebViewActivity", "showOptions--->path=$fileLocation$fileName")
                    if (tempFile!!.exists()) {
                        tempFile!!.delete()
                    }
                    val imageUri: Uri? = FileUtils.getFileProviderUri(activity, tempFile)
                    intent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent2.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    intent2.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                    startActivityForResult(intent2, REQUEST_FILE_PICKER_CAMERA)
                } catch (e: Exception) {
                    e.printStackTrace()
                    mFilePathCallbacks?.onReceiveValue(null)
                    mFilePathCallbacks = null
                    mFilePathCallback?.onReceiveValue(null)
                    mFilePathCallback = null
                    gotoSetting()
                }
            }
        }
        builder.show()
    }

    override fun initData() {

    }

    override fun initView() {
        setWebViewCallback()
        setTimeout()
    }


    /**
     * Gallery results give the single-Uri callback the data Uri, and give the array callback that
     * Uri wrapped in a one-element array; a cancel or missing data gives null. For the camera,
     * resultCode is not checked: the result is the temp file's Uri when the file exists, otherwise
     * null. Both callbacks are cleared on every path, including for unrelated request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (REQUEST_FILE_PICKER == requestCode) {
            if (mFilePathCallback != null) {
                var result: Uri? = null
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    result = intent.getData()
                }
                if (result != null) {
                    mFilePathCallback!!.onReceiveValue(result)
                } else {
                    mFilePathCallback!!.onReceiveValue(null)
                }
            }
            if (mFilePathCallbacks != null) {
                var results: Uri? = null
                if (intent != null && resultCode == Activity.RESULT_OK) {
                    results = intent.getData()
                }
                if (results != null) {
                    mFilePathCallbacks!!.onReceiveValue(arrayOf(results))
                } else {
                    mFilePathCallbacks!!.onReceiveValue(null)
                }
            }
        }
        if (REQUEST_FILE_PICKER_CAMERA == requestCode) {
            var result: Uri? = null
            if (tempFile != null && tempFile!!.exists()) {
                result = Uri.fromFile(tempFile)
                mFilePathCallback?.onReceiveValue(result)
                mFilePathCallbacks?.onReceiveValue(if (result != null) arrayOf(result) else null)
                mFilePathCallback = null
                mFilePathCallbacks = null
                return
            }
            mFilePathCallback?.onReceiveValue(null)
            mFilePathCallbacks?.onReceiveValue(null)
        }
        mFilePathCallback = null
        mFilePathCallbacks = null
    }

    /**
     * The injection call runs before super.onCreate. The arguments are read under the keys "mUrl",
     * "position" and "type"; without arguments, mUrl stays "" and generateH5Url returns "".
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)

        val bundle = arguments
        bundle?.also {
            mUrl = it.getString("mUrl")
            position = it.getString("position")
            windowType = it.getInt("type")
        }
        mUrl = generateH5Url(mUrl)
        HFLog.d(TAG, "-----------$mUrl--$position----$windowType")
    }

    /**
     * Uses a transparent, title-less dialog style whenever a context is available. A positive
     * window type from the arguments replaces the window's type before the dialog is returned; a
     * type of 0 keeps the default.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        context?.also {
            mdialog = Dialog(requireContext(), com.hf.baselib.R.style.Transparent_OutClose_NoTitle)
            HFLog.d(TAG, "-----onCreateDialog---$windowType, ${mdialog?.window?.attributes}")
            if (windowType > 0) {
                mdialog?.window?.setAttributes(mdialog?.window?.attributes?.also {
                    it.type = windowType
                })
            }
            return mdialog!!
        } ?: return super.onCreateDialog(savedInstanceState)
    }

    /**
     * The retry timer is disposed after the web view is destroyed, which covers the case where the
     * lifecycle binding has not already disposed it.
     */
    override fun onDestroy() {
        super.onDestroy()
        HFBus.getInstance().postEvent(AdsConfigEvent(true))
        binding.commonWebview.onDestroy()
        webViewRetryDispose?.also { it.dispose() }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        HFBus.getInstance().postEvent(AdsConfigEvent(true))
        mOnDialogStatusListener?.onDismiss()
    }

    /**
     * setLayout runs on every start, so the size, gravity and fullscreen flag follow the current
     * orientation each time the dialog becomes visible.
     */
    override fun onStart() {
        super.onStart()
        setLayout()
        HFBus.getInstance().postEvent(AdsConfigEvent(false))
    }

    /**
     * The listener is kept as given; null turns off all status callbacks.
     */
    override fun setJHDialogStatusListener(pOnDialogStatusListener: JHDialogStatusListener?) {
        mOnDialogStatusListener = pOnDialogStatusListener
    }

    override fun setLayout() {
        dialog?.window?.also {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            it.attributes = getDialogLayoutParams(it)
        }
    }


}
