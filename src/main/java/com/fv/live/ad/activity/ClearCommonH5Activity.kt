/*
 * Shows one web page whose address and title arrive as router extras. It retries failed loads
 * after a delay and passes the page's file-upload requests to the gallery or the camera. onCreate
 * injects the extras and checks the URL before calling super.onCreate. initView wires the web view
 * listeners, then starts the load. A failed load schedules up to three delayed refreshes through
 * RetryRefreshConsumer, which raises retryCount, and a finished load resets it. Upload callbacks
 * wait in fields until a result, cancel, denial or camera failure answers and clears them.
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
import autodispose2.ObservableSubscribeProxy
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.fv.live.ad.R
import com.fv.live.ad.databinding.ActivityClearCommonH5Binding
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

@Route(path = "/app/SplashCommonH5Activity")
class ClearCommonH5Activity : BaseWebViewBindingActivity<ActivityClearCommonH5Binding>() {

    /**
     * Filled by router injection from "h5title" and copied into the title bar in initView.
     */
    @JvmField
    @Autowired(name = "h5title")
    var title: String? = ""
    /**
     * Filled by router injection from "h5url". checkUrl closes the activity when it is null or
     * empty.
     */
    @JvmField
    @Autowired(name = "h5url")
    var url: String? = ""

    /**
     * Disposed when a load succeeds or a manual refresh starts.
     */
    private var loadTimeoutDisposable: Disposable? = null
    /**
     * Set true by the finish callback or the JS webLoadSuccess callback, and set back to false
     * only by the refresh button. updateInterceptState reads it.
     */
    private var isWebLoadSuccess = false

    private var retryDisposable: Disposable? = null
    /**
     * Internal so RetryRefreshConsumer can raise it. onLoadingError compares it with 3, and
     * success or a manual refresh resets it to 0.
     */
    internal var retryCount = 0
    /**
     * Created on first use in showPermissionDialog and then reused.
     */
    private var dialogUtils: DialogUtils? = null

    private val logTag = "CommonH5Activity_TAG"

    /**
     * Pending answers to the page's file chooser. The chooser callback sets them, and every answer
     * path passes a URI or null and then clears them.
     */
    private var uploadMsgCallback: IValueCallback<Uri?>? = null
    private var uploadMsgCallbackAndroid5: IValueCallback<Array<Uri?>?>? = null
    /**
     * Fixed camera output file. It is deleted before each capture, so if it exists in
     * onActivityResult the camera wrote it.
     */
    private var cameraFile: File? = null
    /**
     * Set only by checkUrl and read by loadUrl. It stays empty if checkUrl finishes the activity.
     */
    private var currentUrl = ""

    companion object {
        /**
         * Waits before retry attempts 1, 2 and 3, in milliseconds.
         */
        private val retryDelays = arrayListOf<Long>(1000, 2000, 3000)
    }

    /**
     * Clamps the index into the table: -1 gives 1000, 0 gives 1000, 2 gives 3000 and 5 gives 3000.
     */
    private fun getRetryDelay(attemptIndex: Int): Long {
        val safeIndex = if (attemptIndex < 0) 0 else attemptIndex
        return retryDelays[safeIndex.coerceAtMost(retryDelays.lastIndex)]
    }

    /**
     * The getter always returns the bound view, and the setter ignores any value.
     */
    override var mWebView: WebView?
        get() = binding.commonWebview
        set(value) {}

    /**
     * Runs in onCreate before super.onCreate, so a bad URL finishes the activity before the base
     * class sets anything up.
     */
    private fun checkUrl() {
        if (url.isNullOrEmpty()) {
            Toaster.showShort("链接异常")
            finish()
        } else {
            currentUrl = url!!
            HFLog.d(logTag, "---checkUrl--$currentUrl")
        }
    }

    override fun initData() {
    }

    override fun initView() {
        binding.commonWebview.setOpenFileChooserCallback(object: OpenFileChooserCallBack{
            override fun openFileChooserCallBack(uploadMsg: IValueCallback<Uri?>?, acceptType: String?) {
                uploadMsgCallback = uploadMsg
                showImageChooser()//选择拍照或图片
            }

            override fun openFileChooserCallBackOfAndroid5(filePathCallback: IValueCallback<Array<Uri?>?>?, acceptType: String?) {
                uploadMsgCallbackAndroid5 = filePathCallback
                showImageChooser()//选择拍照或图片
            }
        })
        binding.commonWebview.setOnWebTitleUpdateListener({
            HFLog.d(logTag, "------updateTitle-----${it}")
        })
        binding.commonWebview.setOnWebViewListener(object : OnJHWebViewListener {
            // Worked trace: the first error has retryCount 0 and waits 1000 ms, then the consumer
            // raises it to 1 and refreshes. The next errors wait 2000 ms and 3000 ms. An error
            // with retryCount 3 shows the error layout instead.
            override fun onLoadingError(view: WebView?, errorUrl: String?) {
                HFLog.eToFile(logTag, "-----onLoadingError--$errorUrl")
                if (retryCount < 3) {
                    // The web view stays hidden while a retry is pending, so the failed page is
                    // not shown.
                    binding.commonWebview.visibility = View.INVISIBLE
                    retryDisposable = Observable.timer(getRetryDelay(retryCount), TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .to<ObservableSubscribeProxy<Long>>(this@ClearCommonH5Activity.bindLifecycle())
                        .subscribe(RetryRefreshConsumer(this@ClearCommonH5Activity))
                } else {
                    binding.layoutError.visibility = View.VISIBLE
                    binding.commonWebview.visibility = View.INVISIBLE
                    binding.viewLoading.visibility = View.GONE
                    // The error layout is now visible, so intercept turns off.
                    updateInterceptState()
                }
            }

            override fun onLoadingFinishUrl(view: WebView?, errorUrl: String?) {
                HFLog.eToFile(logTag, "-----onLoadingFinishUrl--$errorUrl")
                // Success path: hides the error and loading views, marks success and resets the
                // retry budget for later failures.
                loadTimeoutDisposable?.dispose()
                binding.layoutError.visibility = View.GONE
                binding.commonWebview.visibility = View.VISIBLE
                binding.viewLoading.visibility = View.GONE
                isWebLoadSuccess = true
                retryCount = 0
                updateInterceptState()
            }

            override fun onRenderProcessGone(view: WebView?, url: String?, didCrash: Boolean) {
                HFLog.eToFile(logTag, "-----onRenderProcessGone--$url")
            }
        })
        binding.commonWebview.setWebViewCreateProvider(
            JHWebViewCreateProvider(lifecycle, false,
                object : JHJsCallbackImpl(this@ClearCommonH5Activity, binding.commonWebview){
                    override fun finish() {
                        finishActivity()
                        HFLog.dToFile(logTag, "-----commonWebview.setWebViewCreateProvider---finish")
                    }
                    override fun webLoadSuccess() {
                        super.webLoadSuccess()
                        HFLog.dToFile(logTag, "-----jhh5commonWebview.setWebViewCreateProvider---webLoadSuccess")
                        isWebLoadSuccess = true
                        loadTimeoutDisposable?.dispose()
                        binding.layoutError.visibility = View.GONE
                        binding.commonWebview.visibility = View.VISIBLE
                        binding.viewLoading.visibility = View.GONE
                        updateInterceptState()
                    }
                }))

        binding.commonWebview.setLayerType(
            View.LAYER_TYPE_HARDWARE,
            null
        )
        val setting = binding.commonWebview.getSettings()
        setting.loadsImagesAutomatically = true
        // The load starts only after all listeners are attached, so its first error or finish
        // callback reaches them.
        loadUrl()
        // Manual refresh restarts from a clean state: success is cleared, the retry budget is
        // reset and loading is shown. Intercept then becomes true.
        binding.btnRefreshUrl.setOnClickListener {
            isWebLoadSuccess = false
            cancelLoadTimeout()
            retryCount = 0
            binding.layoutError.visibility = View.GONE
            binding.viewLoading.visibility = View.VISIBLE
            binding.commonWebview.refreshUrl()
            updateInterceptState()
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
        // Sets the intercept flag once before any load callback has run.
        updateInterceptState()
        binding.titlebarDefault.titlebarTitle.text = title
        binding.titlebarDefault.titlebarClose.setOnClickListener {
            finish()
        }
        binding.titlebarDefault.titlebarLeft.setOnClickListener {
            goBack(true)
        }
    }

    /**
     * Asks for camera and storage permission first. Option 0 of R.array.options opens a content
     * picker under request 10, and any other option starts the camera under request 20. Cancel and
     * denial pass null, so the page gets an empty result.
     */
    private fun showImageChooser() {
        PermissionManager.checkCameraAndStoragePermission(this,
            object : PermissionManager.PermissionListener {
                override fun onGranted() {
                    val builder = AlertDialog.Builder(this@ClearCommonH5Activity)
                    builder.setOnCancelListener {
                        uploadMsgCallbackAndroid5?.onReceiveValue(null)
                        uploadMsgCallbackAndroid5 = null
                        uploadMsgCallback?.onReceiveValue(null)
                        uploadMsgCallback = null
                    }
                    builder.setTitle("Image Chooser")
                    builder.setItems(R.array.options) { dialog, which ->
                        if (which == 0) {
                            val i = Intent(Intent.ACTION_GET_CONTENT)
                            i.type = "*/*"
                            i.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                            Intent.createChooser(i, "Image Chooser")
                            startActivityForResult(i, 10)
                        } else {
                            try {
                                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                                val path = FileStoragePathConfig.getPackageRootFilePath() + "WebView"
                                val dir = File(path)
                                if (!dir.exists()) {
                                    dir.mkdirs()
                                }
                                val randomString = path + "/temp1.jpg"
                                cameraFile = File(randomString)
                                HFLog.dToFile("BaseWebViewActivity","showOptions--->path=$randomString")
                                // Removes the output of an earlier capture.
                                if (cameraFile?.exists() == true) {
                                    cameraFile?.delete()
                                }

                                val imageFile = FileUtils.getFileProviderUri(this@ClearCommonH5Activity, cameraFile)
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                                // A null provider URI throws here. The catch below then answers
                                // the page with null and shows the settings prompt.
                                intent.putExtra(MediaStore.EXTRA_OUTPUT, imageFile!!)
                                startActivityForResult(intent, 20)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                uploadMsgCallbackAndroid5?.onReceiveValue(null)
                                uploadMsgCallbackAndroid5 = null
                                uploadMsgCallback?.onReceiveValue(null)
                                uploadMsgCallback = null
                                showPermissionDialog()
                            }
                        }
                    }
                    builder.show()
                }

                override fun onDenied() {
                    uploadMsgCallbackAndroid5?.onReceiveValue(null)
                    uploadMsgCallbackAndroid5 = null
                    uploadMsgCallback?.onReceiveValue(null)
                    uploadMsgCallback = null
                }
            })

    }

    /**
     * Prompts with the app name to grant camera access. The positive button opens the app's detail
     * settings under request 1000, which onActivityResult handles only by clearing callbacks.
     */
    private fun showPermissionDialog() {
        val activity: ClearCommonH5Activity? = this@ClearCommonH5Activity
        val application: String? = ContextHolder.context?.resources?.getString(R.string.app_name)
        val message = "${application}需要相机权限,请允许"
        if (dialogUtils == null) {
            dialogUtils = DialogUtils(activity)
        }
        val dialog: Dialog? = dialogUtils?.createConfirmDialog(0, "提示", message, "取消", "去设置", object: DialogUtils.DialogListener {
            override fun positive(id: Int) {
                PermissionManager.openAppDetailSetting(this@ClearCommonH5Activity, 1000)
            }

            override fun negative(id: Int) {
            }
        })
        dialog?.setCancelable(true)
        dialog?.show()
    }

    private fun loadUrl() {
        HFLog.d(logTag, "------loadUrl------$currentUrl")
        binding.commonWebview.showUrl(currentUrl)
    }

    /**
     * Intercept is on only while no load has succeeded and the error layout is hidden. For
     * example, it is true during pending retries and false once retries are used up.
     */
    private fun updateInterceptState(){
        binding.container.setIntercept(!isWebLoadSuccess && binding.layoutError.visibility != View.VISIBLE)
    }

    private fun finishActivity(){
        finish()
    }

    private fun cancelLoadTimeout() {
        loadTimeoutDisposable?.dispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.commonWebview.onDestroy()
    }

    /**
     * Request 10 passes the picked data URI, or null if cancelled, wrapped in an array for the
     * Android 5 callback. Request 20 passes a file URI only if the camera file exists. Every other
     * request code just clears both callbacks.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 10) {
            var result: Uri? = null
            if (intent != null && resultCode == RESULT_OK) {
                result = intent.data
            }
            uploadMsgCallback?.onReceiveValue(result)
            uploadMsgCallbackAndroid5?.onReceiveValue(result?.let { arrayOf<Uri?>(it) })
        }
        if (requestCode == 20) {
            cameraFile?.let {
                if(it.exists()){
                    val filePath = Uri.fromFile(it)
                    uploadMsgCallback?.onReceiveValue(filePath)
                    uploadMsgCallbackAndroid5?.onReceiveValue(arrayOf<Uri?>(filePath))
                    uploadMsgCallback = null
                    uploadMsgCallbackAndroid5 = null
                    // The early return skips the clearing at the end, so both callbacks are
                    // cleared just above it.
                    return
                }

            }
            uploadMsgCallback?.onReceiveValue(null)
            uploadMsgCallbackAndroid5?.onReceiveValue(null)
        }
        uploadMsgCallback = null
        uploadMsgCallbackAndroid5 = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before checkUrl, because it is what fills url.
        HFRouterManager.getInstance().inject(this)
        checkUrl()
        super.onCreate(savedInstanceState)
        HFStatusBarUtils.setStatusBarLightMode(this)
    }
}
