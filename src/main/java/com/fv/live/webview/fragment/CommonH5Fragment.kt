/*
 * Shows a routed H5 page in a custom web view, with automatic retries, an error screen and image
 * upload from the gallery or camera. initView injects the url argument and then wires the web
 * view: load errors start delayed retries until an error layout is shown, and a JS-side
 * load-success signal reveals the page. When the page asks for a file, the pending single-Uri or
 * Uri-array callback is stored and a chooser dialog starts a picker or camera activity.
 * onActivityResult then answers that callback and clears it, so each request is answered once.
 * mIsWebLoadSuccess, mRetryCount and layout visibility are shared state that decides the container
 * intercept flag.
 */
package com.fv.live.webview.fragment

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.webview.R
import com.fv.live.webview.bridge.JHWebViewCreateProvider
import com.fv.live.webview.callback.JHJsCallbackImpl
import com.fv.live.webview.databinding.DialogJhH5CommonBinding
import com.fv.live.webview.inter.IValueCallback
import com.fv.live.webview.listener.OnJHWebViewListener
import com.fv.live.webview.listener.OpenFileChooserCallBack
import com.fv.live.webview.viewmodel.H5DialogViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.FileStoragePathConfig
import com.hf.baselib.utils.FileUtils
import com.hf.baselib.utils.PermissionManager
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

@Route(path = "/webview/CommonH5Fragment")
class CommonH5Fragment :
    BaseVBVMFragment<DialogJhH5CommonBinding, H5DialogViewModel>() {
    private val logTag = "CommonH5Activity_TAG"

    /**
     * Filled by ARouter injection from the "h5url" argument in initView; it must be set before
     * showUrl reads it.
     */
    @JvmField
    @Autowired(name = "h5url")
    var url: String? = ""

    /**
     * Pending chooser callback for the single-Uri variant; the Array variant below is used by the
     * Android 5 path, and either may be set when showOptions runs.
     */
    private var mFilePathCallback: IValueCallback<Uri>? = null
    private var mFilePathCallbacks: IValueCallback<Array<Uri>>? = null

    private var mDialogUtils: DialogUtils? = null

    /**
     * Set only by the JS-side webLoadSuccess and reset by the refresh button; it feeds
     * setContainerIntercept.
     */
    private var mIsWebLoadSuccess = false

    private var loadWebPageTimeoutDisposable: Disposable? = null

    /**
     * Camera output target; onActivityResult checks that it exists to tell whether a photo was
     * written.
     */
    private var tempFile: File? = null

    //重试加载
    private var webViewRetryDispose: Disposable? = null

    companion object {
        private const val TIME_OUT = 10
        /**
         * Delays in milliseconds for the first, second and third automatic reload.
         */
        private val retryInterval = arrayListOf(1000L, 2000L, 3000L)
        private const val REQUEST_FILE_PICKER = 10
        private const val REQUEST_FILE_PICKER_CAMERA = 20

        /**
         * Clamps the index into the retryInterval range, e.g. -1 gives 1000, 1 gives 2000 and 5
         * gives index 2, which is 3000.
         */
        private fun getRetryInterval(index: Int): Long {
            val listIndex = if (index < 0) 0 else index
            val limitIndex =
                if (listIndex >= retryInterval.size) retryInterval.size - 1 else listIndex
            return retryInterval[limitIndex]
        }
    }

    override fun initData() {

    }

    override fun initView() {
        // Injection must run before setWebViewCallback, because that call loads url at once
        // through showUrl.
        HFRouterManager.getInstance().inject(this)
        setWebViewCallback()
    }

    /**
     * Number of automatic reloads already fired for the current load; onLoadingFinishUrl and the
     * refresh button set it back to 0.
     */
    var mRetryCount = 0

    override fun getTAG() = logTag

    /**
     * Builds a confirm dialog from the app name plus a camera-permission hint, and creates the
     * DialogUtils instance once. Its positive button opens this app's detail settings page.
     */
    private fun gotoSetting() {
        val tip: String =
            ContextHolder.context?.resources?.getString(R.string.app_name) + "需要相机权限,请允许"
        if (mDialogUtils == null) {
            mDialogUtils =
                DialogUtils(activity)
        }
        val dialog: Dialog? =
            mDialogUtils?.createConfirmDialog(0, "提示", tip, "取消", "去设置",
                object : DialogUtils.DialogListener {
                    override fun negative(id: Int) {}
                    override fun positive(id: Int) {
                        activity?.let {
                            PermissionManager.openAppDetailSetting(
                                it,
                                1000
                            )
                        }
                    }
                })
        dialog?.setCancelable(true)
        dialog?.show()
    }

    private fun setContainerIntercept() {
        val isError: Boolean
        // True only while the page has not reported success and the error layout is hidden, that
        // is during the first load or retries; it is false once loaded or once the error screen
        // shows.
        isError = !mIsWebLoadSuccess && !(binding.layoutError.visibility == View.VISIBLE)
        binding.container.setIntercept(isError)
    }

    /**
     * Wires the chooser callbacks, load listener, JS callback provider and refresh button, then
     * sets the initial intercept state.
     */
    private fun setWebViewCallback() {
        showUrl()
        binding.commonWebview.setOpenFileChooserCallback(object : OpenFileChooserCallBack {
            override fun openFileChooserCallBack(uploadMsg: IValueCallback<Uri>, acceptType: String) {
                // 这里确保只有在需要启动文件选择器时才调用showOptions
                mFilePathCallback = uploadMsg
                showOptions()
            }

            override fun openFileChooserCallBackOfAndroid5(uploadMsg: IValueCallback<Array<Uri>>, acceptType: String) {
                // 这里确保只有在需要启动文件选择器时才调用showOptions
                mFilePathCallbacks = uploadMsg
                showOptions()
            }
        })
        binding.commonWebview.setOnWebViewListener(object : OnJHWebViewListener {
            override fun onLoadingError(view: WebView, url: String) {
                HFLog.eToFile(getTAG(), "-----onLoadingError--$url")
                //重连3次
                if (mRetryCount < 3) {
                    binding.commonWebview.visibility = View.INVISIBLE
                    // The timer is bound to viewLifecycleOwner through bindLifecycle. mRetryCount
                    // only increases when the timer fires, so an error before that reuses the same
                    // delay.
                    webViewRetryDispose =
                        Observable.timer(getRetryInterval(mRetryCount), TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .to(bindLifecycle(viewLifecycleOwner))
                            .subscribe { t: Long? ->
                                mRetryCount += 1
                                binding.commonWebview.refreshUrl()
                            }
                    return
                }
                // Retries are used up: show the error layout, hide the page and spinner, and
                // recompute the intercept flag, which becomes false.
                binding.layoutError.visibility = View.VISIBLE
                binding.commonWebview.visibility = View.INVISIBLE
                binding.viewLoading.visibility = View.GONE
                setContainerIntercept()
            }

            override fun onLoadingFinishUrl(view: WebView, url: String) {
                HFLog.eToFile(getTAG(), "-----onLoadingFinishUrl--$url")
                // A finished navigation restores the full retry budget for later errors.
                mRetryCount = 0
            }

            override fun onRenderProcessGone(view: WebView, url: String, didCrash: Boolean) {
                HFLog.eToFile(getTAG(), "-----onRenderProcessGone--$url")
            }

        })
        binding.commonWebview.setWebViewCreateProvider(
            JHWebViewCreateProvider(
                lifecycle, false,
                object :
                    JHJsCallbackImpl(activity, binding.commonWebview) {
                    // The page signals through the JS bridge that it is usable, so the page is
                    // shown and loading and error views are hidden. The timeout disposable is
                    // cleared so it cannot act on a loaded page.
                    override fun webLoadSuccess() {
                        super.webLoadSuccess()
                        HFLog.dToFile(
                            this@CommonH5Fragment.getTAG(),
                            "-----jhh5commonWebview.setWebViewCreateProvider---webLoadSuccess"
                        )
                        mIsWebLoadSuccess = true
                        loadWebPageTimeoutDisposable?.dispose()
                        binding.layoutError.visibility = View.GONE
                        binding.commonWebview.visibility = View.VISIBLE
                        binding.viewLoading.visibility = View.GONE
                        setContainerIntercept()
                    }

                    override fun finish() {
                        HFLog.dToFile(
                            this@CommonH5Fragment.getTAG(),
                            "-----commonWebview.setWebViewCreateProvider---finish"
                        )
                    }
                })
        )
        // A manual retry clears success and retry state and shows the spinner before reloading,
        // which re-enables the automatic retries.
        binding.btnRefreshUrl.setOnClickListener {
            mIsWebLoadSuccess = false
            mRetryCount = 0
            binding.layoutError.visibility = View.GONE
            binding.viewLoading.visibility = View.VISIBLE
            binding.commonWebview.refreshUrl()
            setContainerIntercept()
        }

        setContainerIntercept()
    }

    /**
     * Cancelling the dialog answers whichever pending callback exists with null and clears it, so
     * the web view's file request is completed rather than left open.
     */
    private fun showOptions() {
        val builder = AlertDialog.Builder(activity)
        builder.setOnCancelListener {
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
        builder.setItems(
            R.array.pic_options
        ) { dialog: DialogInterface?, which: Int ->
            if (which == 0) {
                //文件选择器
                val intent = Intent("android.intent.action.GET_CONTENT")
                intent.setType("image/*")
                Intent.createChooser(intent, "Image Chooser")
                // Result arrives in onActivityResult under REQUEST_FILE_PICKER.
                startActivityForResult(intent, REQUEST_FILE_PICKER)
            } else {
                try {
                    val intent = Intent("android.media.action.IMAGE_CAPTURE")
                    val path: String =
                        FileStoragePathConfig.getPackageRootFilePath()
                            .toString() + "WebView"
                    val tempDir: File = File(path)
                    if (!tempDir.exists()) {
                        //创建这个文件夹
                        tempDir.mkdirs()
                    }
                    // Always the same file name, so each capture overwrites the previous temp
                    // image.
                    val path1: String = "$path/temp1.jpg"
                    tempFile = File(path1)
                    HFLog.dToFile(
                        "BaseWebViewActivity",
                        "showOptions--->path=$path1"
                    )
                    // An old file is removed first so that, after the camera returns, existence of
                    // temp1.jpg means a new photo was written.
                    if (tempFile!!.exists()) {
                        tempFile!!.delete()
                    }

                    // The camera app receives a FileProvider content Uri, while onActivityResult
                    // later hands the web view Uri.fromFile of the same file.
                    val fileUri: Uri =
                        FileUtils.getFileProviderUri(activity, tempFile)
                    intent.addFlags(1)
                    intent.addFlags(2)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri)
                    startActivityForResult(intent, REQUEST_FILE_PICKER_CAMERA)
                } catch (e: Exception) {
                    e.printStackTrace()
                    mFilePathCallback?.onReceiveValue(null)
                    mFilePathCallbacks?.onReceiveValue(null)
                    mFilePathCallback = null
                    mFilePathCallbacks = null
                    gotoSetting()
                }
            }
        }
        builder.show()
    }

    private fun showUrl() {
         binding.commonWebview.showUrl(url)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Gallery result: the picked Uri is used only with RESULT_OK and non-null data. Otherwise
        // null is delivered, and the array variant wraps a single Uri.
        if (requestCode == REQUEST_FILE_PICKER) {
            if (mFilePathCallback != null) {
                val results = if (data == null || resultCode != RESULT_OK) null else data.data
                if (results != null) {
                    mFilePathCallback?.onReceiveValue(results)
                } else {
                    mFilePathCallback?.onReceiveValue(null)
                }
            }
            if (mFilePathCallbacks != null) {
                val results = if (data == null || resultCode != RESULT_OK) null else data.data
                if (results != null) {
                    mFilePathCallbacks?.onReceiveValue(arrayOf(results))
                } else {
                    mFilePathCallbacks?.onReceiveValue(null)
                }
            }
        }
        // Camera result: data is ignored and success is judged only by tempFile existing.
        if (requestCode == REQUEST_FILE_PICKER_CAMERA) {
            if (tempFile != null) {
                if (tempFile!!.exists()) {
                    val uri: Uri = Uri.fromFile(tempFile)
                    if (mFilePathCallback != null) {
                        if (uri != null) {
                            mFilePathCallback?.onReceiveValue(uri)
                        } else {
                            mFilePathCallback?.onReceiveValue(null)
                        }
                    }
                    if (mFilePathCallbacks != null) {
                        if (uri != null) {
                            mFilePathCallbacks?.onReceiveValue(arrayOf(uri))
                        } else {
                            mFilePathCallbacks?.onReceiveValue(null)
                        }
                    }
                    // Callbacks are cleared before the early return because the shared cleanup at
                    // the end is skipped.
                    mFilePathCallback = null
                    mFilePathCallbacks = null
                    return
                }
            }

            // No photo was produced, so the pending request is answered with null.
            mFilePathCallback?.onReceiveValue(null)
            mFilePathCallbacks?.onReceiveValue(null)
        }
        // Runs for every request code, including unrelated ones, so any pending chooser callback
        // is dropped after any activity result.
        mFilePathCallback = null
        mFilePathCallbacks = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Web view teardown runs after the base fragment's onDestroy.
        binding.commonWebview.onDestroy()
    }
}
