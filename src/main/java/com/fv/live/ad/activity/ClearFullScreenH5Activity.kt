/*
 * Hosts a full-screen web page whose address arrives as a routing parameter. It shows a loading
 * view until the page reports success, and it retries a failed load up to three times with growing
 * delays before showing an error layout with a refresh button. Load results from the web view
 * listener and the JS callback update mIsWebLoadSuccess, retryCount and the visibility of the
 * error, loading and web views, and updateInterceptState is re-run after each change. File-upload
 * requests from the page are answered by a gallery pick (request 10) or a camera shot (request 20)
 * through onActivityResult. Basic-mode events open an exit dialog that clears the flag and
 * restarts the app.
 */
package com.fv.live.ad.activity

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.WebView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.ad.R
import com.fv.live.ad.databinding.ActivityClearFullscreenH5Binding
import com.fv.live.ad.view.ExitBasicModeBtnCallBack
import com.fv.live.ad.view.ExitBasicModeDialog
import com.fv.live.webview.bridge.JHWebViewCreateProvider
import com.fv.live.webview.callback.JHJsCallbackImpl
import com.fv.live.webview.inter.IValueCallback
import com.fv.live.webview.listener.OnJHWebViewListener
import com.fv.live.webview.listener.OpenFileChooserCallBack
import com.hf.HFStatusBarUtils
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.event.AppExitEvent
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
import io.reactivex.rxjava3.disposables.Disposable

import java.io.File

@Route(path = "/app/SplashFullScreenH5Activity")
class ClearFullScreenH5Activity : BaseViewBindingActivity<ActivityClearFullscreenH5Binding>() {
    /**
     * Serves both as the log tag and as the key this activity registers under on the event bus.
     */
    private val logTag = "FullScreenH5Activity"
    private var exitBasicModeDialog: ExitBasicModeDialog? = null
    @Autowired(name = "h5title")
    @JvmField
    var title: String? = ""
    /**
     * Filled by route injection before checkUrl reads it; only a non-empty value is copied into
     * currentUrl.
     */
    @Autowired(name = "h5url")
    @JvmField
    var url: String? = ""
    @Autowired(name = "ruid")
    @JvmField
    var ruid: String? = ""

    private var pageLoadDisposable: Disposable? = null
    /**
     * Set to true by either success path (onLoadingFinishUrl or webLoadSuccess) and set back to
     * false only by the refresh button; it drives touch interception.
     */
    private var mIsWebLoadSuccess = false
    private var webViewRetryDispose: Disposable? = null
    /**
     * Counts automatic retries already performed. It is incremented when the delay timer fires,
     * not when it is scheduled, and reset to 0 on success or manual refresh.
     */
    private var retryCount = 0
    /**
     * Stays empty when the routed url is null or empty, because checkUrl then finishes instead of
     * assigning it.
     */
    private var currentUrl = ""

    /**
     * At most one of these pending upload callbacks is expected per request. Every path below
     * answers it once, with null when nothing was picked, then clears it.
     */
    private var uploadMsg: IValueCallback<Uri>? = null
    private var uploadMsgAndroid5: IValueCallback<Array<Uri>>? = null
    /**
     * Target file of the last camera launch; onActivityResult treats its existence as proof that a
     * photo was taken.
     */
    private var cameraImageFile: File? = null
    private var permissionDialogUtils: DialogUtils? = null

    override fun initData() {
        // The subscription is bound to this activity's lifecycle and observed on the main thread
        // because the handler shows a dialog.
        HFBus.getInstance()
            .register(logTag, ExitBasicModePopEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle(this))
            .subscribe { event ->
                showExitBasicModeDialog()
            }
    }

    override fun initView() {
        // The web view hands over either a single-Uri callback or an array callback; whichever
        // arrives is stored before the chooser dialog opens.
        binding.commonWebview.setOpenFileChooserCallback(object :
            OpenFileChooserCallBack {
            override fun openFileChooserCallBack(
                uploadMsg: IValueCallback<Uri>?,
                acceptType: String?
            ) {
                this@ClearFullScreenH5Activity.uploadMsg = uploadMsg
                showImageChooser()
            }

            override fun openFileChooserCallBackOfAndroid5(
                uploadMsg: IValueCallback<Array<Uri>>?,
                acceptType: String?
            ) {
                this@ClearFullScreenH5Activity.uploadMsgAndroid5 = uploadMsg
                showImageChooser()
            }
        })


        // Title updates from the page are only logged, not shown.
        binding.commonWebview.setOnWebTitleUpdateListener {
            updateTitle(this, it)

        }

        binding.commonWebview.setOnWebViewListener(object :
            OnJHWebViewListener {
            // Trace: the first three failures schedule retries after getRetryDelay(0..2) = 1000,
            // 2000 and 3000 ms. When the retry at retryCount 2 fails again, the count is already
            // 3, so the error layout is shown instead.
            override fun onLoadingError(activity: WebView?, failingUrl: String?) {
                HFLog.eToFile(logTag, "-----onLoadingError--$failingUrl")
                if (retryCount < 3) {
                    // The web view is hidden while the timer waits, so a half-loaded or failed
                    // page is not displayed between attempts.
                    binding.commonWebview.visibility = View.INVISIBLE
                    //需要重试
                    webViewRetryDispose = io.reactivex.rxjava3.core.Observable.timer(
                        getRetryDelay(retryCount),
                        java.util.concurrent.TimeUnit.MILLISECONDS
                    ).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .to(com.hf.sdk.func.mvvm.tools.bindLifecycle(this@ClearFullScreenH5Activity))
                        .subscribe(object : io.reactivex.rxjava3.functions.Consumer<Long> {
                            override fun accept(aLong: Long) {
                                retryCount++
                                binding.commonWebview.refreshUrl()
                            }
                        })

                } else {
                    // Showing the error layout before updateInterceptState lets touches through,
                    // so the refresh button can be pressed.
                    binding.layoutError.visibility = View.VISIBLE
                    binding.commonWebview.visibility = View.INVISIBLE
                    binding.viewLoading.visibility = View.GONE
                    updateInterceptState()
                }
            }

            override fun onLoadingFinishUrl(activity: WebView?, url: String?) {
                HFLog.eToFile(logTag, "-----onLoadingFinishUrl--$url")
                binding.layoutError.visibility = View.GONE
                binding.commonWebview.visibility = View.VISIBLE
                binding.viewLoading.visibility = View.GONE
                mIsWebLoadSuccess = true
                // Resetting here gives a later failure a fresh set of three retries.
                retryCount = 0
                updateInterceptState()
            }

            override fun onRenderProcessGone(activity: WebView?, url: String?, didCrash: Boolean) {
                HFLog.eToFile(logTag, "-----onRenderProcessGone--$url")
            }
        })
        // The JS callback routes the page's finish request to exitPage, and webLoadSuccess applies
        // the same view changes as onLoadingFinishUrl.
        binding.commonWebview.setWebViewCreateProvider(
            JHWebViewCreateProvider(lifecycle,false,object : JHJsCallbackImpl(this@ClearFullScreenH5Activity, binding.commonWebview) {
                override fun finish() {
                    exitPage()
                    HFLog.dToFile(logTag, "-----commonWebview.setWebViewCreateProvider---finish")
                }

                override fun webLoadSuccess() {
                    super.webLoadSuccess()
                    HFLog.dToFile(logTag, "-----jhh5commonWebview.setWebViewCreateProvider---webLoadSuccess")
                    mIsWebLoadSuccess = true
                    pageLoadDisposable?.dispose()
                    binding.layoutError.visibility = View.GONE
                    binding.commonWebview.visibility = View.VISIBLE
                    binding.viewLoading.visibility = View.GONE
                    updateInterceptState()
                }
            })
        )
        // The first load starts only after all listeners are attached, so its success or error
        // reaches them.
        loadUrl()
        binding.btnRefreshUrl.setOnClickListener {
            // Resetting the flag and the count re-enables touch interception and the full retry
            // sequence for the manual reload.
            mIsWebLoadSuccess = false
            disposePageLoad()
            retryCount = 0
            binding.layoutError.visibility = View.GONE
            binding.viewLoading.visibility = View.VISIBLE
            binding.commonWebview.refreshUrl()
            updateInterceptState()
        }

        binding.btnBack.setOnClickListener {
            // This closes the screen directly, skipping both the web history and the basic-mode
            // check that onBackPressed applies.
            finish()
        }

        // The initial interception state follows mIsWebLoadSuccess (false) and the starting
        // visibility of layoutError.
        updateInterceptState()
    }

    /**
     * Request 10 is the gallery pick and request 20 the camera shot. For a canceled pick or a
     * missing data Uri, the pending callback gets null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10) {
            if (null != uploadMsg) {
                var result: Uri? = data?.data
                if (result != null && resultCode == Activity.RESULT_OK) {
                    uploadMsg?.onReceiveValue(result)
                } else {
                    uploadMsg?.onReceiveValue(null)
                }
            }
            if (null != uploadMsgAndroid5) {
                var result: Uri? = data?.data
                if (result != null && resultCode == Activity.RESULT_OK) {
                    uploadMsgAndroid5?.onReceiveValue(arrayOf<Uri>(result))
                } else {
                    uploadMsgAndroid5?.onReceiveValue(null)
                }
            }
        }
        if (requestCode == 20) {
            // showImageChooser deletes any previous file before launching the camera, so a file
            // existing here means the capture wrote it; it is returned as a file Uri.
            if (cameraImageFile != null) {
                if (cameraImageFile!!.exists()) {
                    val result: Uri? = Uri.fromFile(cameraImageFile)
                    uploadMsg?.let {
                        if (result != null) {
                            it.onReceiveValue(result)
                        } else {
                            it.onReceiveValue(null)
                        }
                    }
                    uploadMsgAndroid5?.let {
                        if (result != null) {
                            it.onReceiveValue(arrayOf<Uri>(result))
                        } else {
                            it.onReceiveValue(null)
                        }
                    }

                    uploadMsg = null
                    uploadMsgAndroid5 = null
                    // Returns early because both callbacks were already answered and cleared.
                    return
                }
            }
            // Camera canceled or file absent: the page still gets a null answer.
            uploadMsg?.onReceiveValue(null)
            uploadMsgAndroid5?.onReceiveValue(null)
        }
        // Clears the callbacks for any request code, including the settings request 1000 from
        // showPermissionDialog.
        uploadMsg = null
        uploadMsgAndroid5 = null
    }

    private fun loadUrl() {
        HFLog.d(logTag, "------loadUrl------$currentUrl")
        binding.commonWebview.showUrl(currentUrl)
    }

    /**
     * checkUrl runs before super.onCreate, so currentUrl already holds the address, or finish has
     * been requested, when the base creation work runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //注入路由参数，需在 checkUrl 之前
        HFRouterManager.getInstance().inject(this)
        checkUrl()
        super.onCreate(savedInstanceState)
        HFStatusBarUtils.translucent(this)
        HFStatusBarUtils.setStatusBarLightMode(this)
    }

    private fun checkUrl() {
        // A null or empty url shows a short toast and finishes the screen, leaving currentUrl
        // empty.
        if (url.isNullOrEmpty()) {
            Toaster.showShort("链接异常")
            finish()
        } else {
            currentUrl = url ?: ""
            HFLog.d(logTag, "---checkUrl--$url")
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The embedded web view is torn down after the activity's own destruction steps.
        binding.commonWebview.onDestroy()
    }

    fun updateTitle(activity: ClearFullScreenH5Activity, title: String?) {
        HFLog.d(activity.logTag, "------updateTitle-----$title")
    }

    /**
     * 重试机制的延迟时长数组（单位：毫秒）。
     *
     * 表示每次重试前要等待的时间，逐步递增。
     */
    companion object {
        private val RETRY_DELAYS = arrayListOf(1000L, 2000L, 3000L)
    }


    /**
     * Clamps the index into RETRY_DELAYS: -1 gives 1000, 1 gives 2000, and 5 gives the last value,
     * 3000.
     */
    private fun getRetryDelay(assignCount: Int): Long {
        val retryCount = if (assignCount < 0) 0 else assignCount
        return if (retryCount >= RETRY_DELAYS.size) {
            RETRY_DELAYS[RETRY_DELAYS.size - 1]
        } else {
            RETRY_DELAYS[retryCount]
        }
    }

    override fun onBackPressed() {
        //基础模式打开的情况下，按钮回退直接走退出app
        if (HFKVStore.getBool("basic_mode_open", false)) {
            HFBus.getInstance().postEvent(AppExitEvent())
            return
        }
        if (binding.commonWebview.canGoBack()) {
            binding.commonWebview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun showPermissionDialog() {
        val appName = ContextHolder.context?.resources?.getString(R.string.app_name)
        val message = "${appName}需要相机权限,请允许"
        // The DialogUtils instance is cached, but a new confirm dialog is built on each call.
        if (permissionDialogUtils == null) {
            permissionDialogUtils = DialogUtils(this)
        }
        var answerPermission: Dialog? = null
        permissionDialogUtils?.let {
            answerPermission = it.createConfirmDialog(
                0,
                "提示",
                message,
                "取消",
                "去设置",
                object : DialogUtils.DialogListener {
                    override fun positive(id: Int) {
                        // Opens this app's settings page with request code 1000, which
                        // onActivityResult only uses to clear pending callbacks.
                        PermissionManager.openAppDetailSetting(
                            this@ClearFullScreenH5Activity,
                            1000
                        )
                    }

                    override fun negative(id: Int) {
                    }

                })
        }
        answerPermission?.setCancelable(true)
        answerPermission?.show()
    }

    private fun exitPage() {
        // Reached from the page's JS finish call.
        finish()
    }

    // 页面未加载成功且未显示错误页时拦截触摸
    private fun updateInterceptState() {
        // Loading gives true (touches blocked), an error shown gives false, and loaded gives
        // false.
        binding.container.setIntercept(!mIsWebLoadSuccess && binding.layoutError.visibility != View.VISIBLE)
    }

    private fun disposePageLoad() {
        pageLoadDisposable?.dispose()
    }

    private fun showExitBasicModeDialog() {
        // The dialog is built once and reused on later basic-mode events.
        if (exitBasicModeDialog == null) {
            exitBasicModeDialog = ExitBasicModeDialog(
                this@ClearFullScreenH5Activity,
                object : ExitBasicModeBtnCallBack {
                    override fun onExitBasicModeAgree() {
                        // The flag is cleared before the restart so the new launch no longer takes
                        // the basic-mode back path.
                        HFKVStore.put("basic_mode_open", false)
                        restartApp()
                    }

                    override fun onExitBasicModeDisAgree() {
                    }
                })
        }
        exitBasicModeDialog?.show()
    }

    private fun restartApp() {
        val pm: PackageManager? = ContextHolder.context.getPackageManager()
        val packageName: String? = ContextHolder.context.getPackageName()
        if (pm != null && packageName != null) {
            // Clear-task plus new-task flags replace the current task with a fresh launch; nothing
            // happens if no launch intent exists.
            val intent: Intent? = pm.getLaunchIntentForPackage(packageName)
            if (intent != null) {
                intent.putExtra("canNotShowPrivacyUpdate", true)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                ContextHolder.context.startActivity(intent)
            }
        }
    }

    private fun showImageChooser() {
        val builder = AlertDialog.Builder(this)
        // Dismissing the chooser without a choice answers both pending callbacks with null, so the
        // page is not left waiting.
        builder.setOnCancelListener {
            if (uploadMsgAndroid5 != null) {
                uploadMsgAndroid5?.onReceiveValue(null)
                uploadMsgAndroid5 = null
            }
            if (uploadMsg != null) {
                uploadMsg?.onReceiveValue(null)
                uploadMsg = null
            }
        }
        builder.setTitle("Image Chooser")
        // 列表选择
        builder.setItems(R.array.options) { dialog, which ->
            if (which == 0) {
                // Item 0 picks an image from content providers under request 10; any other item
                // opens the camera.
                val i = Intent(Intent.ACTION_GET_CONTENT)
                i.type = "image/*"
                Intent.createChooser(i, "Image Chooser")
                startActivityForResult(i, 10)
            } else {
                try {
                    //调用android的相机
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    val dirPath: String = FileStoragePathConfig.packageRootFilePath + "WebView"
                    val dir = File(dirPath);
                    if (!dir.exists()) {
                        dir.mkdirs()
                    }
                    // A fixed file name means each capture overwrites the last one. The old file
                    // is deleted first so its existence later signals a new photo.
                    val filePath = "$dirPath/temp1.jpg"
                    cameraImageFile = File(filePath)
                    HFLog.dToFile("BaseWebViewActivity", "showOptions--->path=$filePath")
                    if (cameraImageFile != null && cameraImageFile!!.exists()) {
                        cameraImageFile!!.delete()
                    }
                    // The camera app receives a provider Uri with read and write grants so it can
                    // write into this app's directory.
                    val uri = FileUtils.getFileProviderUri(this, cameraImageFile)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    intent.putExtra(
                        MediaStore.EXTRA_OUTPUT,
                        uri
                    )
                    startActivityForResult(intent, 20)
                } catch (e: Exception) {
                    // Any failure while preparing the camera answers the page with null, clears
                    // the callbacks and asks the user to grant camera permission.
                    e.printStackTrace()
                    uploadMsg?.onReceiveValue(null)
                    uploadMsgAndroid5?.onReceiveValue(null)
                    uploadMsg = null
                    uploadMsgAndroid5 = null
                    showPermissionDialog()
                }
            }
        }
        builder.show()
    }
}
