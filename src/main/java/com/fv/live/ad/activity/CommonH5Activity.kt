/*
 * Shows a routed web page in a web view: the page address and title come from router-injected
 * extras, are checked in onCreate, and the address is loaded once the views are set up. Web view
 * listeners drive which of the page, the loading view and the error layout is visible. A failed
 * load is retried up to three times with growing delays before the error layout appears.
 * File-chooser requests from the page are parked in two callback fields, served through a
 * permission check, an option dialog and an activity result, and then cleared.
 */
package com.fv.live.ad.activity

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.ad.R
import com.fv.live.ad.databinding.ActivityCommonH5Binding
import com.fv.live.webview.bridge.JHWebViewCreateProvider
import com.fv.live.webview.callback.JHJsCallbackImpl
import com.fv.live.webview.inter.IValueCallback
import com.fv.live.webview.listener.OnJHWebViewListener
import com.fv.live.webview.listener.OpenFileChooserCallBack
import com.hf.HFStatusBarUtils
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.FileStoragePathConfig
import com.hf.baselib.utils.FileUtils
import com.hf.baselib.utils.PermissionManager
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.jvm.JvmField

@Route(path = "/app/commonH5Activity")
class CommonH5Activity : BaseWebViewBindingActivity<ActivityCommonH5Binding>() {

    companion object {
        // Delays in milliseconds between automatic reload attempts after a loading error
        private val retryDelays = arrayListOf(1000L, 2000L, 3000L)
    }

    /**
     * Filled by the router inject call in onCreate; an empty or null value makes checkUrl close
     * the activity.
     */
    @Autowired(name = "h5url")
    @JvmField
    var url: String? = ""

    /**
     * Shown as the title bar text in initView; later page title updates only reach the log.
     */
    @Autowired(name = "h5title")
    @JvmField
    var title: String? = ""

    /**
     * Set by either success path (the finish callback or the script bridge) and cleared by the
     * refresh button; updateInterceptState reads it.
     */
    private var mIsWebLoadSuccess = false
    private var loadDisposable: Disposable? = null

    private val tag: String = "CommonH5Activity_TAG"
    /**
     * Counts automatic reloads since the last finished load or manual refresh. Kept at 3 or below,
     * because onLoadingError stops scheduling once it reaches 3.
     */
    private var retryCount: Int = 0
    private var webViewRetryDispose: Disposable? = null
    /**
     * Checked copy of url that loadUrl actually shows; assigned only when url is non-empty.
     */
    private var currentUrl = ""

    override fun initData() {
    }

    /**
     * The getter always returns the bound view and the setter ignores its argument, so the base
     * class never works with another web view.
     */
    override var mWebView: WebView?
        get() = binding.commonWebview
        set(value) {}

    /**
     * Wires the web view callbacks before loadUrl is called, so the first load already reports
     * errors, finishes and file requests back here.
     */
    override fun initView() {
        // Both chooser variants store their callback and share one flow. Only the field that was
        // set gets an answer later in onActivityResult or cancelPendingUpload.
        binding.commonWebview.setOpenFileChooserCallback(object : OpenFileChooserCallBack {
            override fun openFileChooserCallBack(uploadMsg: IValueCallback<Uri>?, acceptType: String?) {
                uploadMessage = uploadMsg
                chooseFile()
            }

            override fun openFileChooserCallBackOfAndroid5(
                uploadMsg: IValueCallback<Array<Uri>>?,
                acceptType: String?,
            ) {
                uploadMessageAboveL = uploadMsg
                chooseFile()
            }
        })
        binding.commonWebview.setOnWebTitleUpdateListener {
            updateTitle(it)
        }

        binding.commonWebview.setOnWebViewListener(object : OnJHWebViewListener {
            override fun onStartIntent(intent: Intent) {
                super.onStartIntent(intent)
                startActivity(intent)
            }

            // Each error either schedules a delayed reload or, after three retries, shows the
            // error layout. Trace: failures at counts 0, 1 and 2 wait 1000, 2000 and 3000 ms, and
            // the fourth error shows the error view.
            override fun onLoadingError(view: WebView?, url: String?) {
                HFLog.eToFile(tag, "-----onLoadingError--$url")
                if (retryCount < 3) {
                    binding.commonWebview.visibility = View.INVISIBLE
                    // The timer is bound to the activity lifecycle and its result is observed on
                    // the main thread, so the reload and the view changes never run on the timer
                    // thread.
                    webViewRetryDispose = Observable.timer(getRetryDelay(retryCount), TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(bindLifecycle(this@CommonH5Activity))
                        .subscribe {
                            // The count goes up only when the reload really fires, so a timer cut
                            // off by the lifecycle does not use up a retry.
                            retryCount++
                            binding.commonWebview.refreshUrl()
                        }
                    return
                }
                binding.layoutError.visibility = View.VISIBLE
                binding.commonWebview.visibility = View.INVISIBLE
                binding.viewLoading.visibility = View.GONE
                updateInterceptState()
            }

            // A finished load resets the retry count, so a later failure starts again at the 1000
            // ms delay.
            override fun onLoadingFinishUrl(view: WebView?, url: String?) {
                HFLog.eToFile(tag, "-----onLoadingFinishUrl--$url")
                binding.layoutError.visibility = View.GONE
                binding.commonWebview.visibility = View.VISIBLE
                binding.viewLoading.visibility = View.GONE
                mIsWebLoadSuccess = true
                retryCount = 0
                updateInterceptState()

            }

            override fun onRenderProcessGone(view: WebView?, url: String?, didCrash: Boolean) {
                HFLog.eToFile(tag, "-----onRenderProcessGone--$url")
            }
        })

        // The script bridge can close the page through finish and report success through
        // webLoadSuccess, which mirrors the view changes of onLoadingFinishUrl.
        binding.commonWebview.setWebViewCreateProvider(
            JHWebViewCreateProvider(
                lifecycle,
                false,
                object : JHJsCallbackImpl(this@CommonH5Activity, binding.commonWebview) {
                    override fun finish() {
                        closePage()
                        HFLog.dToFile(tag, "-----commonWebview.setWebViewCreateProvider---finish")
                    }

                    override fun webLoadSuccess() {
                        super.webLoadSuccess()
                        HFLog.dToFile(tag, "-----jhh5commonWebview.setWebViewCreateProvider---webLoadSuccess")
                        mIsWebLoadSuccess = true
                        if (loadDisposable != null) loadDisposable!!.dispose()
                        binding.layoutError.visibility = View.GONE
                        binding.commonWebview.visibility = View.VISIBLE
                        binding.viewLoading.visibility = View.GONE
                        updateInterceptState()
                    }
                }
            ))

        // Hardware layer rendering for the web view, with images loaded automatically.
        binding.commonWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        with(binding.commonWebview.settings) {
            loadsImagesAutomatically = true
        }
        loadUrl()
        // Manual retry: clears the success flag and the retry count, hides the error layout and
        // shows the loading view before reloading. updateInterceptState therefore sees a pending
        // load with no error visible.
        binding.btnRefreshUrl.setOnClickListener {
            Tracker.onClick(it)
            mIsWebLoadSuccess = false
            disposeLoadDisposable()
            retryCount = 0
            binding.layoutError.visibility = View.GONE
            binding.viewLoading.visibility = View.VISIBLE
            binding.commonWebview.refreshUrl()
            updateInterceptState()
        }

        binding.btnBack.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        // Runs once at setup, while no load has succeeded and the error layout has not been shown
        // by the error handler.
        updateInterceptState()
        binding.titlebarDefault.titlebarTitle.text = title
        binding.titlebarDefault.titlebarClose.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }
        binding.titlebarDefault.titlebarLeft.setOnClickListener {
            Tracker.onClick(it)
            goBack(true)

        }
    }

    /**
     * Receives every web title update but only logs it; the title bar keeps the injected title.
     */
    private fun updateTitle(title: String?) {
        HFLog.d(tag, "------updateTitle-----$title")
    }

    private fun loadUrl() {
        HFLog.d(tag, "------loadUrl------$currentUrl")
        binding.commonWebview.showUrl(currentUrl)
    }

    /**
     * Clamps the index into the delay list. A position of -1 becomes 0 and gives 1000 ms, and 5
     * becomes 2 and gives 3000 ms.
     */
    private fun getRetryDelay(delayPosition: Int): Long {
        val correctDelay = if (delayPosition < 0) 0 else delayPosition
        val delay = if (correctDelay >= retryDelays.size) retryDelays.size - 1
        else correctDelay
        return retryDelays[delay]
    }

    /**
     * The router must inject extras before checkUrl reads url. checkUrl runs before super.onCreate
     * so currentUrl is filled before any setup started from there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        HFRouterManager.getInstance().inject(this)
        checkUrl()
        super.onCreate(savedInstanceState)
        HFStatusBarUtils.setStatusBarLightMode(this)
    }

    /**
     * On a null or empty url it shows a toast and calls finish, while super.onCreate still runs
     * afterwards.
     */
    private fun checkUrl() {
        if (url.isNullOrEmpty()) {
            Toaster.showShort("链接异常")
            finish()
            return
        }
        currentUrl = url ?: ""
        HFLog.d(tag, "---checkUrl--$currentUrl")
    }


    /**
     * Passes true only while no load has succeeded and the error layout is hidden, which means
     * while a load is pending. Passes false once the page loads or the error view shows.
     */
    private fun updateInterceptState() {
        binding.container.setIntercept(!mIsWebLoadSuccess && binding.layoutError.visibility != View.VISIBLE)
    }

    private fun disposeLoadDisposable() {
        loadDisposable?.dispose()
    }

    /**
     * The bound web view gets its own onDestroy after the activity's teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.commonWebview.onDestroy()
    }


    private fun closePage() {
        finish()
    }

    /**
     * Created on first need in showCameraPermissionDialog and reused for later dialogs.
     */
    var dialogUtils: DialogUtils? = null
    /**
     * Pending single-file callback from the page, answered with one Uri or null.
     */
    private var uploadMessage: IValueCallback<Uri>? = null
    /**
     * Pending multi-file callback, answered with an array of one Uri or null.
     */
    private var uploadMessageAboveL: IValueCallback<Array<Uri>>? = null

    /**
     * 选择图片，录像等
     */
    private fun chooseFile() {
        // With camera and storage permission, offers an option dialog; without it, the page is
        // answered with null at once.
        val permissionListener: PermissionManager.PermissionListener = object : PermissionManager.PermissionListener {
            override fun onGranted() {
                val builder = AlertDialog.Builder(this@CommonH5Activity)
                // Dismissing the dialog without a choice answers any pending callback with null
                // and clears it, so the page is not left waiting.
                builder.setOnCancelListener {
                    if (uploadMessageAboveL != null) {
                        uploadMessageAboveL!!.onReceiveValue(null)
                        uploadMessageAboveL = null
                    }
                    if (uploadMessage != null) {
                        uploadMessage!!.onReceiveValue(null)
                        uploadMessage = null
                    }
                }
                builder.setTitle("Image Chooser")
                builder.setItems(R.array.options) { dialog, which ->
                    Tracker.onClick(dialog, which)
                    // Item 0 opens a content picker for images and videos with request code 10.
                    // Any other item starts the camera with request code 20.
                    if (which == 0) {
                        //相册
                        val i = Intent(Intent.ACTION_GET_CONTENT)
                        i.type = "*/*"
                        i.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                        Intent.createChooser(i, "Image Chooser")
                        startActivityForResult(i, 10)
                    } else {
                        //相机拍摄，然后在回调里面，取出拍摄后的图片
                        try {
                            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            // The photo always goes to the same temp1.jpg inside a WebView folder
                            // under the package root path; the folder is created if missing.
                            val path = FileStoragePathConfig.packageRootFilePath + "WebView"
                            val folder = File(path)
                            if (!folder.exists()) {
                                folder.mkdirs()
                            }
                            val imageStorageDir = path + "/temp1.jpg"
                            tempImageFile = File(imageStorageDir)
                            HFLog.dToFile(
                                "BaseWebViewActivity",
                                "showOptions--->path=$imageStorageDir"
                            )
                            // Any older file is deleted first, so the existence check in
                            // onActivityResult only passes if the camera wrote a new one.
                            if (tempImageFile!!.exists()) {
                                tempImageFile!!.delete()
                            }
                            // The camera app gets a file provider Uri with read and write grants,
                            // because it writes the photo into this app's storage.
                            val imageFileUri: Uri = FileUtils.getFileProviderUri(
                                this@CommonH5Activity,
                                tempImageFile
                            )
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFileUri)
                            startActivityForResult(intent, 20)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // A failure while preparing the capture answers the page with null and
                            // then asks the user to grant camera access in settings.
                            cancelPendingUpload()
                            showCameraPermissionDialog()
                        }
                    }
                }
                builder.show()
            }

            override fun onDenied() {
                cancelPendingUpload()
            }
        }
        PermissionManager.checkCameraAndStoragePermission(this, permissionListener)
    }

    /**
     * Answers whichever callbacks are pending with null and clears both, so each request gets
     * exactly one reply.
     */
    private fun cancelPendingUpload() {
        uploadMessage?.onReceiveValue(null)
        uploadMessageAboveL?.onReceiveValue(null)
        uploadMessage = null
        uploadMessageAboveL = null
    }

    /**
     * Builds a cancelable confirm dialog whose positive button opens the app's settings page with
     * request code 1000.
     */
    private fun showCameraPermissionDialog() {
        var rebateTipsContent = (ContextHolder.getContext()?.resources?.getString(R.string.app_name)
                + "需要相机权限,请允许")
        if (dialogUtils == null) {
            dialogUtils = DialogUtils(this)
        }
        var confirmDialog: Dialog? = null
        dialogUtils?.let {
            confirmDialog = it.createConfirmDialog(
                0,
                "提示",
                rebateTipsContent,
                "取消",
                "去设置", object : DialogUtils.DialogListener {
                    override fun negative(id: Int) {
                    }

                    override fun positive(id: Int) {
                        PermissionManager.openAppDetailSetting(this@CommonH5Activity, 1000)
                    }
                })
        }
        confirmDialog?.setCancelable(true)
        confirmDialog?.show()
    }


    /**
     * Code 10 forwards the picked content Uri, and code 20 forwards the captured file as a file
     * Uri. All other codes fall through to the final clearing, so both callbacks always end up
     * null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 10) {
            if (uploadMessage != null) {
                var result: Uri? = null
                // A Uri is used only when the result is RESULT_OK and carries data; cancels and
                // empty results reach the page as null.
                if (intent != null && resultCode == RESULT_OK) result = intent.data
                if (result != null) uploadMessage!!.onReceiveValue(result) else uploadMessage!!.onReceiveValue(
                    null
                )
            }
            if (uploadMessageAboveL != null) {
                var result: Uri? = null
                if (intent != null && resultCode == RESULT_OK) result = intent.data
                if (result != null) {
                    uploadMessageAboveL!!.onReceiveValue(arrayOf(result))
                } else {
                    uploadMessageAboveL!!.onReceiveValue(null)
                }
            }
        }
        if (requestCode == 20) {
            // A missing file means no photo was taken, so the pending callbacks get null.
            if (tempImageFile != null && tempImageFile!!.exists()) {
                val imageFileUri = Uri.fromFile(tempImageFile)
                if (uploadMessage != null) {
                    if (imageFileUri != null) {
                        uploadMessage!!.onReceiveValue(imageFileUri)
                    } else {
                        uploadMessage!!.onReceiveValue(null)
                    }
                }
                if (uploadMessageAboveL != null) {
                    if (imageFileUri != null) {
                        uploadMessageAboveL!!.onReceiveValue(arrayOf(imageFileUri))
                    } else {
                        uploadMessageAboveL!!.onReceiveValue(null)
                    }
                }
                uploadMessage = null
                uploadMessageAboveL = null
                return
            } else {
                if (uploadMessage != null) uploadMessage!!.onReceiveValue(null)
                if (uploadMessageAboveL != null) uploadMessageAboveL!!.onReceiveValue(null)
            }
        }
        // Runs for code 10, failed captures and unrelated codes, so a later chooser request starts
        // with empty fields.
        uploadMessage = null
        uploadMessageAboveL = null
    }

    /**
     * Set when a camera capture is prepared and read back when request code 20 returns.
     */
    private var tempImageFile: File? = null
}
