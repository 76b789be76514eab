/*
 * Hosts one web page full screen, taking the URL from router-injected extras and showing a loading
 * view, the page or an error layout. onCreate injects the extras and validates the URL into
 * currentUrl; initView wires the web view listeners and starts the first load. A load error hides
 * the page and schedules up to three delayed reloads before the error layout appears, and success
 * can come from either the page-finish callback or the JS bridge. Web file-chooser requests are
 * parked in the upload callbacks and answered from onActivityResult after a gallery pick or camera
 * capture. An event-bus subscription shows the exit-basic-mode dialog, which clears a stored flag
 * and relaunches the app.
 */
package com.fv.live.ad.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.ad.R
import com.fv.live.ad.databinding.ActivityFullscreenH5Binding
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
import java.util.concurrent.TimeUnit

@Route(path = "/app/FullScreenH5Activity")
class FullScreenH5Activity : BaseWebViewBindingActivity<ActivityFullscreenH5Binding>() {
    companion object {
        /**
         * Delays between automatic reloads, indexed by retryCount: the first retry waits 1000 ms,
         * the second 2000 ms and the third 3000 ms.
         */
        private val RETRY_DELAYS_MS = arrayListOf(1000L, 2000L, 3000L)
    }

    /**
     * Filled by HFRouterManager.inject at the start of onCreate, before checkUrl reads the url
     * field.
     */
    @Autowired(name = "h5title")
    @JvmField
    var title: String? = ""

    @Autowired(name = "h5url")
    @JvmField
    var url: String? = ""

    @Autowired(name = "ruid")
    @JvmField
    var ruid: String? = ""

    /**
     * Built lazily on the first bus event and then reused, so repeated events show the same dialog
     * instance.
     */
    private var exitBasicModeDialog: ExitBasicModeDialog? = null
    /**
     * Disposed by a manual refresh and by a JS-reported success.
     */
    private var loadTimeoutDisposable: Disposable? = null
    /**
     * Set true by either success path and reset to false only by the manual refresh button; it
     * feeds updateInterceptState.
     */
    private var isWebLoadSuccess = false
    /**
     * Holds the pending delayed-reload timer, which is bound to the activity lifecycle.
     */
    private var webViewRetryDisposable: Disposable? = null
    /**
     * Counts automatic reloads already started; it is incremented when the timer fires, not when
     * it is scheduled, and reset to 0 on page finish or manual refresh.
     */
    private var retryCount = 0

    /**
     * A null or empty URL shows a toast and requests finish, but onCreate still carries on
     * afterwards; otherwise the URL is copied into currentUrl, which is what loadUrl passes to
     * showUrl.
     */
    private fun checkUrl(){
        val url = this.url
        if (url.isNullOrEmpty()){
            Toaster.showShort("链接异常")
            finish()
        }else{
            currentUrl = url
            HFLog.d(tag,"---checkUrl--$url")
        }
    }

    /**
     * Negative indexes are clamped to 0 and indexes past the end to the last entry, so retryIndex
     * 5 gives lastIndex 2 and a 3000 ms delay.
     */
    private fun getRetryDelay(retryIndex: Int): Long {
        val safeIndex = retryIndex.coerceAtLeast(0)
        val lastIndex = RETRY_DELAYS_MS.lastIndex
        return RETRY_DELAYS_MS[if (safeIndex > lastIndex) lastIndex else safeIndex]
    }

    /**
     * Shown when preparing the camera intent throws; the positive button opens the app's settings
     * page with request code 1000, which onActivityResult treats only by clearing the upload
     * callbacks.
     */
    private fun showCameraPermissionDialog() {
        val appName = ContextHolder.context?.resources?.getString(R.string.app_name)
        val dialogMessage = "$appName" + "需要相机权限,请允许"
        // One DialogUtils per activity, created on first use.
        if (dialogUtils == null) {
            dialogUtils = DialogUtils(this)
        }
        val dialog = dialogUtils?.createConfirmDialog(
            0, "提示",
            dialogMessage, "取消", "去设置",
            object : DialogUtils.DialogListener {
                override fun positive(v: Int) {
                    PermissionManager.openAppDetailSetting(this@FullScreenH5Activity, 1000)
                }

                override fun negative(v: Int) {
                }
            })
        dialog?.setCancelable(true)
        dialog?.show()
    }

    /**
     * Called from the JS bridge's finish override, where an unqualified finish() would resolve to
     * that override itself instead of the activity's finish.
     */
    private fun closeActivity(){
        finish()
    }

    private var dialogUtils: DialogUtils? = null
    /**
     * Pending answers for a web file-chooser request; every path through the chooser, the
     * permission check and onActivityResult delivers a value or null and then clears them.
     */
    private var uploadCallback: IValueCallback<Uri>? = null
    private var uploadCallbackAndroid5: IValueCallback<Array<Uri>>? = null
    /**
     * Target of the camera capture; onActivityResult for request 20 judges success by whether this
     * file exists.
     */
    private var cameraImageFile: File? = null

    private val tag = "FullScreenH5Activity"

    /**
     * Set only by checkUrl; reloads go through refreshUrl instead of reading this again.
     */
    private var currentUrl: String = ""

    private fun loadUrl(){
        HFLog.d(tag,"------loadUrl------$currentUrl")
        binding.commonWebview.showUrl(currentUrl)
    }

    /**
     * Intercept is on only while the page is still loading: neither success reported nor the error
     * layout shown. After the third failed retry the error layout is visible, so intercept turns
     * off and its buttons can be used.
     */
    private fun updateInterceptState() {
        val isLoadFailed = binding.layoutError.visibility == View.VISIBLE
        binding.container.setIntercept(!isWebLoadSuccess && !isLoadFailed)
    }

    private fun cancelLoadTimeout() {
        loadTimeoutDisposable?.dispose()
    }

    /**
     * Subscribes to ExitBasicModePopEvent on the main thread; bindLifecycle ends the subscription
     * with the activity.
     */
    override fun initData() {
        HFBus.getInstance()
            .register(tag, ExitBasicModePopEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(this))
            .subscribe { event ->
                showExitBasicModeDialog()
            }
    }

    /**
     * Listeners are registered before loadUrl so the first load's callbacks are caught.
     */
    override fun initView() {
        binding.commonWebview.setOpenFileChooserCallback(object : OpenFileChooserCallBack {
            override fun openFileChooserCallBack(
                uploadMessage: IValueCallback<Uri>?,
                acceptType: String?
            ) {
                // The web view's callback is stored first because showFileChooser and
                // onActivityResult answer through these fields.
                uploadCallback = uploadMessage
                showFileChooser()
            }

            override fun openFileChooserCallBackOfAndroid5(
                filePathCallback: IValueCallback<Array<Uri>>?,
                acceptType: String?
            ) {
                uploadCallbackAndroid5 = filePathCallback
                showFileChooser()
            }
        })

        // Title updates are only logged; the page title is not shown anywhere.
        binding.commonWebview.setOnWebTitleUpdateListener {
            HFLog.d(tag,"------updateTitle-----$it")
        }

        binding.commonWebview.setOnWebViewListener(object: OnJHWebViewListener {
            // With retryCount 0, 1 and 2, reloads follow after 1 s, 2 s and 3 s; a fourth error,
            // with retryCount 3, falls through to the error layout. The loading view stays as it
            // was during retries.
            override fun onLoadingError(view: WebView?, url: String?) {
                HFLog.eToFile(tag,"-----onLoadingError--$url")

                //如果重试次数小于3
                if (retryCount < 3){

                    // The failed page stays hidden while a reload is pending.
                    binding.commonWebview.setVisibility(View.INVISIBLE)

                    webViewRetryDisposable = Observable.timer(getRetryDelay(retryCount),TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .to(bindLifecycle(this@FullScreenH5Activity))
                        .subscribe(object: Consumer<Long> {
                            override fun accept(t: Long) {
                                retryCount++
                                binding.commonWebview.refreshUrl()
                            }
                        })

                } else{
                    // Retries are spent: the error layout replaces the page and loading view, and
                    // intercept is recomputed so the error layout can take touches.
                    binding.layoutError.setVisibility(View.VISIBLE)
                    binding.commonWebview.setVisibility(View.INVISIBLE)
                    binding.viewLoading.setVisibility(View.GONE)
                    updateInterceptState()
                }
            }

            // Resetting retryCount here gives a later failure the full three retries again.
            override fun onLoadingFinishUrl(view: WebView?, url: String?) {
                HFLog.eToFile(tag,"-----onLoadingFinishUrl--$url")
                binding.layoutError.setVisibility(View.GONE)
                binding.commonWebview.setVisibility(View.VISIBLE)
                binding.viewLoading.setVisibility(View.GONE)
                isWebLoadSuccess = true
                retryCount = 0
                updateInterceptState()
            }

            override fun onRenderProcessGone(view: WebView?, url: String?, didCrash: Boolean) {
                HFLog.eToFile(tag,"-----onRenderProcessGone--$url")
            }
        })

        // The JS bridge callbacks give the page a way to close this activity and to report that it
        // loaded.
        binding.commonWebview.setWebViewCreateProvider(JHWebViewCreateProvider(lifecycle, false,
            object:
                JHJsCallbackImpl(this@FullScreenH5Activity, binding.commonWebview) {
                override fun finish() {
                    closeActivity()
                    HFLog.dToFile(tag,"-----commonWebview.setWebViewCreateProvider---finish")
                }

                // Same UI change as onLoadingFinishUrl, but it leaves retryCount as it is.
                override fun webLoadSuccess() {
                    super.webLoadSuccess()
                    HFLog.dToFile(tag,"-----jhh5commonWebview.setWebViewCreateProvider---webLoadSuccess")
                    isWebLoadSuccess = true
                    loadTimeoutDisposable?.dispose()
                    binding.layoutError.setVisibility(View.GONE)
                    binding.commonWebview.setVisibility(View.VISIBLE)
                    binding.viewLoading.setVisibility(View.GONE)
                    updateInterceptState()
                }
            }))

        loadUrl()

        // Clears success, retry and error state and shows the loading view before reloading, so
        // intercept turns on again while the page loads.
        binding.btnRefreshUrl.setOnClickListener {
            Tracker.onClick(it)
            isWebLoadSuccess = false
            cancelLoadTimeout()
            retryCount = 0
            binding.layoutError.setVisibility(View.GONE)
            binding.viewLoading.setVisibility(View.VISIBLE)
            binding.commonWebview.refreshUrl()
            updateInterceptState()
        }

        binding.btnBack.setOnClickListener {
            Tracker.onClick(it)
            finish()
        }

        // Computes the starting state from the layout's initial visibilities.
        updateInterceptState()
    }

    /**
     * Request 10 is the gallery and 20 the camera; whatever the request code, both callbacks are
     * cleared at the end so a chooser request is answered at most once.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从相册选择本地图片
        if (requestCode == 10) {
            if (uploadCallback != null) {
                // A cancelled pick or missing data sends null, which releases the web page's
                // pending request.
                val imageUri = if (null == data || resultCode != Activity.RESULT_OK) null else data.data

                if (imageUri!=null){
                    uploadCallback!!.onReceiveValue(imageUri)
                }else{
                    uploadCallback!!.onReceiveValue(null)
                }
            }

            if (uploadCallbackAndroid5 != null) {
                val uri = if (null == data || resultCode != Activity.RESULT_OK) null else data.data

                if (uri!=null){
                    uploadCallbackAndroid5!!.onReceiveValue(arrayOf(uri))
                }else{
                    uploadCallbackAndroid5!!.onReceiveValue(null)
                }
            }
        }

        // 拍照
        if (requestCode == 20){
            // The temp file is deleted before capture, so its existence means the camera wrote a
            // new image; resultCode is not checked.
            if (cameraImageFile != null && cameraImageFile!!.exists()){
                val imageUri = Uri.fromFile(cameraImageFile)

                if (uploadCallback !=null){

                    if (imageUri!=null){
                        uploadCallback!!.onReceiveValue(imageUri)
                    }else{
                        uploadCallback!!.onReceiveValue(null)
                    }

                }
                if (uploadCallbackAndroid5 != null){

                    if (imageUri!=null){

                        uploadCallbackAndroid5!!.onReceiveValue(arrayOf(imageUri))
                    }else{

                        uploadCallbackAndroid5!!.onReceiveValue(null)
                    }
                }

                // Cleared here because of the early return that skips the shared clearing below.
                uploadCallback =null
                uploadCallbackAndroid5 = null
                return
            }

            // No image file was written, so the request is answered with null.
            if(uploadCallback!=null){
                uploadCallback!!.onReceiveValue(null)
            }
            if(uploadCallbackAndroid5!=null){
                uploadCallbackAndroid5!!.onReceiveValue(null)
            }
        }

        // 覆盖情况  确保释放
        uploadCallback = null
        uploadCallbackAndroid5 = null
    }

    /**
     * Camera and storage permission is checked before any chooser opens; if it is denied, the
     * pending request is answered with null.
     */
    private fun showFileChooser(){
        PermissionManager.checkCameraAndStoragePermission(this,object:
            PermissionManager.PermissionListener {
            override fun onGranted() {
                val chooser = AlertDialog.Builder(this@FullScreenH5Activity)

                //用户取消
                chooser.setOnCancelListener {
                    // Dismissing the chooser without a choice must still answer the callbacks,
                    // otherwise the request stays pending.
                    if (uploadCallbackAndroid5 != null) {
                        uploadCallbackAndroid5?.onReceiveValue(null)
                        uploadCallbackAndroid5 = null
                    }
                    if (uploadCallback != null) {
                        uploadCallback?.onReceiveValue(null)
                        uploadCallback = null
                    }
                }
                    .setTitle("Image Chooser")
                    .setItems(R.array.options){ dialog, which ->
                        Tracker.onClick(dialog, which)
                        //选择图库
                        if (which==0){
                            val i = Intent(Intent.ACTION_GET_CONTENT)
                            i.type = "image/*"
                            Intent.createChooser(i, "Image Chooser")
                            // Request code 10 matches the gallery branch in onActivityResult.
                            startActivityForResult(i,10)
                        }else{ //选择相机
                            try {
                                val i = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                // Every capture reuses the same temp1.jpg path under a WebView
                                // folder, so a newer capture replaces the older file.
                                val fileDir = FileStoragePathConfig.getPackageRootFilePath() + "WebView"
                                val file = File(fileDir)
                                if (!file.exists()){
                                    file.mkdirs()
                                }
                                val path = "$fileDir/temp1.jpg"

                                cameraImageFile = File(path)
                                HFLog.dToFile("BaseWebViewActivity","showOptions--->path=$path")
                                // Deleting any leftover file keeps the existence check in
                                // onActivityResult from accepting an older photo.
                                if (cameraImageFile!!.exists()){
                                    cameraImageFile!!.delete()
                                }
                                // A FileProvider URI plus read and write grants lets the camera
                                // app write into this app's storage.
                                val imageUri: Uri = FileUtils.getFileProviderUri(this@FullScreenH5Activity,cameraImageFile)
                                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                i.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                                startActivityForResult(i,20)
                            }catch(e: Exception){
                                // Any failure while setting up the camera answers both callbacks
                                // with null and then shows the camera-permission dialog.
                                e.printStackTrace()
                                uploadCallback?.onReceiveValue(null)
                                uploadCallback = null
                                uploadCallbackAndroid5?.onReceiveValue(null)
                                uploadCallbackAndroid5 = null
                                showCameraPermissionDialog()
                            }
                        }
                    }
                    .show()
            }

            override fun onDenied() {
                uploadCallback?.onReceiveValue(null)
                uploadCallback = null
                uploadCallbackAndroid5?.onReceiveValue(null)
                uploadCallbackAndroid5 = null

            }
        })
    }

    /**
     * Exposes the bound web view to the base class; assignments are ignored.
     */
    override var mWebView: WebView?
        get() {
            return binding.commonWebview
        }
        set(value) {
        }

    /**
     * 重启程序
     */
    fun restartApp(){
        // Relaunches the app's launch activity with canNotShowPrivacyUpdate set to true; if the
        // package manager, package name or launch intent is null, the method returns without doing
        // anything.
        val packageManager: PackageManager? = ContextHolder.context.packageManager
        if(packageManager == null) return
        val packageName: String? = ContextHolder.context.packageName
        if(packageName == null) return
        val intent: Intent? = packageManager.getLaunchIntentForPackage(packageName)
        if(intent == null) return
        intent.putExtra("canNotShowPrivacyUpdate", true)
        // CLEAR_TASK with NEW_TASK removes the current task, and NEW_TASK is also needed because
        // the start goes through the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        ContextHolder.context.startActivity(intent)
    }

    fun showExitBasicModeDialog() {
        if (exitBasicModeDialog == null) {
            exitBasicModeDialog = ExitBasicModeDialog(this, object : ExitBasicModeBtnCallBack {
                override fun onExitBasicModeAgree() {
                    // The flag is written before restarting, so the relaunched app starts with
                    // basic mode off.
                    HFKVStore.put("basic_mode_open", false)
                    restartApp()
                }

                override fun onExitBasicModeDisAgree() {

                }
            })
        }
        exitBasicModeDialog?.show()
    }

    /**
     * Injection and checkUrl run before super.onCreate, so currentUrl is already set when the base
     * class's onCreate runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        HFRouterManager.getInstance().inject(this)
        checkUrl()
        super.onCreate(savedInstanceState)
        HFStatusBarUtils.translucent(this@FullScreenH5Activity)
        HFStatusBarUtils.setStatusBarLightMode(this@FullScreenH5Activity)
    }
}
