/*
 * Shows a router-launched, full-screen web page from an injected URL, retries failed loads on a
 * timer, and passes the page's file-upload requests to the gallery or the camera. onCreate fills
 * the router fields and checks the URL before the base class starts. initView then wires the
 * WebView listeners and loads the page. After each change to the load state, isWebLoadSuccess and
 * the error layout's visibility are fed through updateInterceptState. Pending upload callbacks are
 * held in two fields until a result, a cancel or a denial answers them. A bus event opens a dialog
 * that can switch off basic mode and relaunch the app.
 */
package com.fv.live.ad.activity

import android.app.AlertDialog
import android.content.DialogInterface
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
import com.fv.live.ad.databinding.ActivityFullTransparentH5Binding
import com.fv.live.ad.view.ExitBasicModeBtnCallBack
import com.fv.live.ad.view.ExitBasicModeDialog
import com.fv.live.webview.bridge.JHWebViewCreateProvider
import com.fv.live.webview.callback.JHJsCallbackImpl
import com.fv.live.webview.inter.IValueCallback
import com.fv.live.webview.listener.OnJHWebViewListener
import com.fv.live.webview.listener.OpenFileChooserCallBack
import com.hf.HFStatusBarUtils
import com.hf.baselib.event.ExitBasicModePopEvent
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.FileStoragePathConfig
import com.hf.baselib.utils.FileUtils
import com.hf.baselib.utils.PermissionManager
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.tools.bindLifecycle
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

@Route(path = "/app/FullTransparentH5Activity")
class FullTransparentH5Activity: BaseWebViewBindingActivity<ActivityFullTransparentH5Binding>() {
    /**
     * Page address from the "h5url" extra. checkUrl copies it into currentUrl, or finishes the
     * activity when it is null or empty.
     */
    @JvmField
    @Autowired(name = "h5url")
    var url: String? = ""

    @JvmField
    @Autowired(name = "h5title")
    var title: String? = ""

    @JvmField
    @Autowired(name = "ruid")
    var ruid: String? = ""

    private val logTag = "FullTransparentH5Activity"
    /**
     * Disposed both in webLoadSuccess and in cancelRetry.
     */
    private var loadDisposable: Disposable? = null
    private var exitBasicModeDialog: ExitBasicModeDialog? = null
    /**
     * Set true by either load-finished callback and reset to false by a manual refresh. Together
     * with the error layout's visibility, it decides whether the container intercepts.
     */
    private var isWebLoadSuccess = false
    /**
     * Timer for the next automatic reload. cancelRetry disposes it so that a manual refresh does
     * not race a reload that is already scheduled.
     */
    private var webViewRetryDisposable: Disposable? = null
    /**
     * Counts automatic reloads that have fired. WebViewRetryConsumer raises it when a timer ticks.
     * A finished load and a manual refresh reset it to 0. Once it reaches 3, the next error shows
     * the error layout instead of retrying.
     */
    private var retryCount = 0
    private var dialogUtils: DialogUtils? = null
    /**
     * Callbacks from the page's file chooser: the single-Uri form and the Android 5 array form.
     * Each should be answered once, with a result or null, and then cleared.
     */
    private var uploadMessage: IValueCallback<Uri>? = null
    private var uploadMessageAndroid5: IValueCallback<Array<Uri>>? = null
    /**
     * Target file for a camera capture. onActivityResult checks it under request code 20.
     */
    private var cameraImageFile: File? = null
    /**
     * Set only by checkUrl. It stays empty when the URL is rejected.
     */
    private var currentUrl: String = ""

    /**
     * Hands the binding's WebView to the base class. The setter ignores assignments, so the getter
     * always returns the binding's view.
     */
    override var mWebView: WebView?
        get() = binding.commonWebview
        set(value) {}

    override fun initData() {
        // Subscribes under logTag to ExitBasicModePopEvent, observed on the main thread and bound
        // to this lifecycle. Each event shows the exit-basic-mode dialog.
        HFBus.getInstance()
            .register(logTag, ExitBasicModePopEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(this))
            .subscribe { exitBasicModePopEvent: ExitBasicModePopEvent ->
                showExitBasicModeDialog()
            }
    }

    override fun initView() {
        // Both chooser variants store the page's callback and then go through the permission check
        // in openFileChooser.
        binding.commonWebview.setOpenFileChooserCallback(object : OpenFileChooserCallBack {
            override fun openFileChooserCallBack(
                uploadMsg: IValueCallback<Uri>,
                acceptType: String
            ) {
                this@FullTransparentH5Activity.uploadMessage = uploadMsg
                openFileChooser()
            }

            override fun openFileChooserCallBackOfAndroid5(
                uploadMsg: IValueCallback<Array<Uri>>,
                acceptType: String
            ) {
                this@FullTransparentH5Activity.uploadMessageAndroid5 = uploadMsg
                openFileChooser()
            }
        })
        // Title updates from the page are only logged.
        binding.commonWebview.setOnWebTitleUpdateListener {
            updateTitle(
                it
            )
        }
        binding.commonWebview.setOnWebViewListener(object : OnJHWebViewListener {
            override fun onLoadingError(view: WebView?, url: String?) {
                HFLog.eToFile(
                    this@FullTransparentH5Activity.logTag,
                    "-----onLoadingError--$url"
                )
                // Example with retryDelays: the first error (count 0) waits 1000 ms. After that
                // tick the count is 1, so a second error waits 2000 ms, and a third waits 3000 ms.
                // The fourth error finds a count of 3 and shows the error layout. The WebView
                // stays hidden while retries are pending.
                if (retryCount < 3) {
                    binding.commonWebview.visibility = View.INVISIBLE
                    webViewRetryDisposable = Observable.timer(
                        getRetryDelay(
                            retryCount
                        ), TimeUnit.MILLISECONDS
                    )
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(bindLifecycle(this@FullTransparentH5Activity))
                        .subscribe(WebViewRetryConsumer(this@FullTransparentH5Activity))

                } else {
                    //展示重试按钮,手动进行重试
                    binding.layoutError.visibility = View.VISIBLE
                    // Hides the page and the loader so only the error layout is visible. The
                    // following updateInterceptState then sees the error layout and turns
                    // interception off.
                    binding.commonWebview.visibility = View.INVISIBLE
                    binding.viewLoading.visibility = View.GONE
                    updateInterceptState()
                }
            }

            // Treats every finish callback as success, whatever the URL.
            override fun onLoadingFinishUrl(view: WebView?, url: String?) {
                HFLog.eToFile(
                    this@FullTransparentH5Activity.logTag,
                    "-----onLoadingFinishUrl--$url"
                )
                binding.layoutError.visibility = View.GONE
                binding.commonWebview.visibility = View.VISIBLE
                binding.viewLoading.visibility = View.GONE
                isWebLoadSuccess = true
                // Restores the full retry budget, so a later failure again gets three timed
                // retries.
                retryCount = 0
                updateInterceptState()
            }

            // Only logged. Nothing here reloads or closes the page.
            override fun onRenderProcessGone(view: WebView?, url: String?, didCrash: Boolean) {
                HFLog.eToFile(
                    this@FullTransparentH5Activity.logTag,
                    "-----onRenderProcessGone--$url"
                )
            }
        })
        // Supplies the JS bridge. A finish request from the page closes the activity. A
        // webLoadSuccess report applies the same visible state as onLoadingFinishUrl, but it
        // leaves retryCount as it is.
        binding.commonWebview.setWebViewCreateProvider(
            JHWebViewCreateProvider(
                this.lifecycle,
                false,
                object : JHJsCallbackImpl(this@FullTransparentH5Activity, binding.commonWebview) {

                    override fun finish() {
                        closeActivity()
                        HFLog.dToFile(
                            this@FullTransparentH5Activity.logTag,
                            "-----commonWebview.setWebViewCreateProvider---finish"
                        )
                    }

                    override fun webLoadSuccess() {
                        super.webLoadSuccess()
                        HFLog.dToFile(
                            this@FullTransparentH5Activity.logTag,
                            "-----jhh5commonWebview.setWebViewCreateProvider---webLoadSuccess"
                        )
                        isWebLoadSuccess = true
                        loadDisposable?.dispose()
                        binding.layoutError.visibility = View.GONE
                        binding.commonWebview.visibility = View.VISIBLE
                        binding.viewLoading.visibility = View.GONE
                        updateInterceptState()
                    }
                })
        )
        // Runs after the listeners and the provider are set, so callbacks from the first load
        // reach them.
        loadUrl()
        // Manual retry. It cancels pending timers and restores the retry budget before reloading.
        // Resetting isWebLoadSuccess to false turns interception back on while the page loads.
        binding.btnRefreshUrl.setOnClickListener { v: View? ->
            Tracker.onClick(v)
            isWebLoadSuccess = false
            cancelRetry()
            retryCount = 0
            binding.layoutError.visibility = View.GONE
            binding.viewLoading.visibility = View.VISIBLE
            binding.commonWebview.refreshUrl()
            updateInterceptState()
        }
        binding.btnBack.setOnClickListener { v: View? ->
            Tracker.onClick(v)
            finish()
        }
        // Sets the starting intercept state. Nothing has loaded yet, so the container intercepts
        // unless the error layout starts out visible.
        updateInterceptState()
    }
    /**
     * 选择图片
     */
    /**
     * 先进行权限校验
     */
    private fun openFileChooser() {
        // Requires camera and storage permission. Once granted, it shows a list from
        // R.array.options: item 0 picks an image (request 10), and any other item opens the camera
        // (request 20).
        PermissionManager.checkCameraAndStoragePermission(
            this,
            object : PermissionManager.PermissionListener {
                override fun onGranted() {
                    val builder = AlertDialog.Builder(
                        this@FullTransparentH5Activity
                    )
                    // Dismissing the list answers each pending callback with null and clears it,
                    // so the page is not left waiting for a file.
                    builder.setOnCancelListener { dialog: DialogInterface? ->
                        if (uploadMessageAndroid5 != null) {
                            uploadMessageAndroid5?.onReceiveValue(null)
                            uploadMessageAndroid5 = null
                        }
                        if (uploadMessage != null) {
                            uploadMessage?.onReceiveValue(null)
                            uploadMessage = null
                        }
                    }
                    builder.setTitle("Image Chooser")
                    builder.setItems(
                        R.array.options
                    ) { dialog, which ->
                        Tracker.onClick(dialog, which)
                        if (which == 0) {
                            val imageIntent = Intent(
                                Intent.ACTION_GET_CONTENT
                            )
                            imageIntent.type = "image/*"
                            Intent.createChooser(imageIntent, "Image Chooser")
                            startActivityForResult(imageIntent, 10)
                        } else {
                            try {
                                val iimmage = Intent(
                                    MediaStore.ACTION_IMAGE_CAPTURE
                                )
                                // The capture goes to temp1.jpg under packageRootFilePath +
                                // "WebView", and the directory is created if it is missing. Any
                                // old file is deleted first, so the exists() check in
                                // onActivityResult is true only when the camera wrote a new image.
                                var fp = FileStoragePathConfig.packageRootFilePath + "WebView"

                                // 第一步判断是否存在,不存在创建
                                val fos = File(fp)
                                if (!fos.exists()) {
                                    fos.mkdirs()
                                }
                                fp += "/temp1.jpg"
                                cameraImageFile = File(fp)
                                HFLog.dToFile(
                                    "BaseWebViewActivity",
                                    "showOptions--->path=$fp"
                                )
                                if (cameraImageFile!!.exists()) cameraImageFile!!.delete()
                                // Passes a FileProvider URI with read and write grants, so the
                                // camera app can write the output file.
                                val temp1Url = FileUtils.getFileProviderUri(
                                    this@FullTransparentH5Activity,
                                    cameraImageFile
                                )
                                iimmage.addFlags(
                                    Intent.FLAG_GRANT_READ_URI_PERMISSION
                                )
                                iimmage.addFlags(
                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                                )
                                iimmage.putExtra(
                                    MediaStore.EXTRA_OUTPUT,
                                    temp1Url
                                )
                                startActivityForResult(iimmage, 20)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                uploadMessage?.onReceiveValue(null)
                                uploadMessage = null
                                uploadMessageAndroid5?.onReceiveValue(null)
                                uploadMessageAndroid5 = null
                                showPermissionDialog()
                            }
                        }
                    }
                    builder.show()
                }

                // On denial, both pending callbacks get null and are cleared.
                override fun onDenied() {
                    uploadMessage?.onReceiveValue(null)
                    uploadMessage = null
                    uploadMessageAndroid5?.onReceiveValue(null)
                    uploadMessageAndroid5 = null
                }
            }
        )
    }

    /**
     * Intercepts only while the page has not loaded and the error layout is hidden. During timed
     * retries this is true && true, so it intercepts. When the error layout is showing, or after a
     * successful load, it does not.
     */
    private fun updateInterceptState() {
        binding.container.setIntercept(!isWebLoadSuccess && binding.layoutError.visibility != View.VISIBLE)
    }

    /**
     * Stops both the load subscription and any scheduled automatic reload.
     */
    private fun cancelRetry() {
        loadDisposable?.dispose()
        webViewRetryDisposable?.dispose()
    }

    /**
     * Subscriber for the retry timer. On each tick it counts the retry and reloads the current
     * page.
     */
    private class WebViewRetryConsumer(activity: FullTransparentH5Activity) :
        Consumer<Long> {
        private val activity: FullTransparentH5Activity

        init {
            this.activity = activity
        }

        @Throws(Exception::class)
        private fun onRetryTick(aLong: Long) {
            activity.retryCount++
            activity.binding.commonWebview.refreshUrl()
        }

        override fun accept(aLong: Long?) {
            // Observable.timer emits a single 0L, so the value is never null here. It is only
            // unwrapped and ignored.
            onRetryTick(aLong!!)
        }
    }

    /**
     * 展示退出基础模式弹窗
     */
    private fun showExitBasicModeDialog() {
        // Created once and reused on later events.
        if (exitBasicModeDialog == null) {
            exitBasicModeDialog =
                ExitBasicModeDialog(this, object : ExitBasicModeBtnCallBack {
                    // Agreeing stores basic_mode_open = false before relaunching, so the new
                    // process reads the updated flag.
                    override fun onExitBasicModeAgree() {
                        HFKVStore.put("basic_mode_open", false)
                        restartApp()
                    }

                    override fun onExitBasicModeDisAgree() {}
                })
        }
        exitBasicModeDialog?.show()
    }

    /**
     * app重启
     */
    private fun restartApp() {
        // Relaunches through this package's launch intent. CLEAR_TASK takes effect only together
        // with NEW_TASK, and together they replace the current task. If there is no launch intent,
        // it returns without doing anything.
        val pm = ContextHolder.context.packageManager
        val packagename = ContextHolder.context.packageName
        if (pm != null && packagename != null) {
            val intent = pm.getLaunchIntentForPackage(packagename) ?: return
            intent.putExtra("canNotShowPrivacyUpdate", true)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            ContextHolder.context.startActivity(intent)
        }
    }

    /**
     * Request 10 passes data.data on RESULT_OK, or null when cancelled. The Android 5 callback
     * gets it wrapped in a one-element array.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            if (uploadMessage != null) {
                var result =
                    if (data == null || resultCode != RESULT_OK) null else data.data
                if (result != null) {
                    uploadMessage!!.onReceiveValue(result)
                } else {
                    uploadMessage!!.onReceiveValue(null)
                }
            }
            if (uploadMessageAndroid5 != null) {
                var result =
                    if (data == null || resultCode != RESULT_OK) null else data.data
                if (result != null) {
                    uploadMessageAndroid5!!.onReceiveValue(arrayOf(result))
                } else {
                    uploadMessageAndroid5!!.onReceiveValue(null)
                }
            }
        }
        if (requestCode == 20) {
            if (cameraImageFile != null && cameraImageFile!!.exists()) {
                val result = Uri.fromFile(cameraImageFile)
                if (uploadMessage != null) {
                    if (result != null) {
                        uploadMessage!!.onReceiveValue(Uri.fromFile(cameraImageFile))
                    } else {
                        uploadMessage!!.onReceiveValue(null)
                    }
                }
                if (uploadMessageAndroid5 != null) {
                    if (result != null) {
                        uploadMessageAndroid5!!.onReceiveValue(arrayOf(Uri.fromFile(cameraImageFile)))
                    } else {
                        uploadMessageAndroid5!!.onReceiveValue(null)
                    }
                }
                uploadMessage = null
                uploadMessageAndroid5 = null
            } else {
                uploadMessage?.onReceiveValue(null)
                uploadMessageAndroid5?.onReceiveValue(null)
            }
        }
        // Clears both callbacks for every request code, including codes other than 10 and 20.
        uploadMessage = null
        uploadMessageAndroid5 = null
    }

    /**
     * Back closes the page with no transition animation.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before checkUrl, which reads url. checkUrl runs before
        // super.onCreate, so currentUrl is set before the base class starts.
        HFRouterManager.getInstance().inject(this)
        checkUrl()
        super.onCreate(savedInstanceState)
        HFStatusBarUtils.translucent(this)
        HFStatusBarUtils.setStatusBarLightMode(this)
    }

    private fun updateTitle(title: String?) {
        HFLog.d(
            logTag, "------updateTitle-----"
                    + title
        )
    }

    /**
     * 关闭界面
     */
    private fun closeActivity() {
        finish()
    }

    /**
     * 加载url
     */
    private fun loadUrl() {
        HFLog.d(
            logTag, "------loadUrl------"
                    + currentUrl
        )
        binding.commonWebview.showUrl(currentUrl)
    }

    /**
     * A null or empty URL shows a toast and finishes the activity. Otherwise it becomes currentUrl
     * for loadUrl and for refreshes.
     */
    private fun checkUrl() {
        val url = this.url
        if (url.isNullOrEmpty()) {
            Toaster.showShort("链接异常")
            finish()
        } else {
            currentUrl = url
            HFLog.d(logTag, "---checkUrl--$currentUrl")
        }
    }

    /**
     * 获取重试时长
     */
    private fun getRetryDelay(retryCount: Int): Long {
        // Clamps the index into retryDelays: a negative count uses index 0, and a count at or past
        // the size uses the last entry. For example, 5 becomes index 2, which is 3000 ms.
        var retryCount = retryCount
        if (retryCount < 0) {
            retryCount = 0
        }
        return retryDelays[if (retryCount >= retryDelays.size) retryDelays.size - 1 else retryCount]
    }

    private fun showPermissionDialog() {
        // Builds the message from the app name. DialogUtils is created once. The positive button
        // opens the app's settings page with request code 1000.
        val content = ContextHolder.context?.resources?.getString(R.string.app_name) + "需要相机权限,请允许"
        if (dialogUtils == null) {
            dialogUtils = DialogUtils(this)
        }
        val alertDialog = dialogUtils?.createConfirmDialog(
            0,
            "提示",
            content,
            "取消",
            "去设置",
            object : DialogUtils.DialogListener {
                override fun positive(what: Int) {
                    PermissionManager.openAppDetailSetting(
                        this@FullTransparentH5Activity,
                        1000
                    )
                }

                override fun negative(what: Int) {}
            })
        alertDialog?.setCancelable(true)
        alertDialog?.show()
    }

    companion object {
        /**
         * Waits in milliseconds before automatic retries 1, 2 and 3, indexed by retryCount.
         */
        val retryDelays: ArrayList<Long> = arrayListOf(1000,2000,3000)
    }
}
