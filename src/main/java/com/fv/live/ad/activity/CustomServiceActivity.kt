/*
 * Hosts a WebView that loads a customer-service page, with its address injected by the router. It
 * also lets the page's file inputs pick an image from the gallery or the camera. The WebView's
 * file callback is kept in filePathCallback until it is answered. It is answered in
 * onActivityResult, or with null when the dialog is cancelled, permission is denied or the capture
 * setup throws, and it is cleared each time. onCreate injects the route arguments before the base
 * class setup runs.
 */
package com.fv.live.ad.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.ad.R
import com.fv.live.ad.databinding.ActivityCustomServiceBinding
import com.hf.HFStatusBarUtils
import com.hf.baselib.utils.FileStoragePathConfig
import com.hf.baselib.utils.FileUtils
import com.hf.baselib.utils.PermissionManager
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager

import java.io.File

import kotlin.jvm.JvmField

@Route(path = "/app/CustomServiceActivity")
class CustomServiceActivity : BaseWebViewBindingActivity<ActivityCustomServiceBinding>() {

    @Autowired(name = "h5title")
    @JvmField
    var title: String? = ""

    /**
     * Filled by router injection; when null, initView loads nothing.
     */
    @Autowired(name = "h5url")
    @JvmField
    var url: String? = ""
    private val TAG = "CustomServiceActivity"

    /**
     * These two codes tell onActivityResult which of the two launched activities is returning.
     */
    private val galleryRequestCode = 10
    private val cameraRequestCode = 20
    /**
     * Points at one fixed file that every capture reuses; onActivityResult treats its existence as
     * proof that a photo was taken.
     */
    private var photoFile: File? = null
    /**
     * This is the pending WebView callback from onShowFileChooser. Every path answers it, with
     * URIs or null, and then clears it, so the page's file input is not left waiting.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * The getter always returns the bound view, and the setter ignores assignments.
     */
    override var mWebView: WebView?
        get() = binding.webView
        set(value) {}

    override fun initData() {

    }

    override fun initView() {

        binding.webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                Tracker.onProgressChanged(this, view, newProgress)
                super.onProgressChanged(view, newProgress)
            }

            // Returning true tells the WebView that this activity will answer the callback itself,
            // later, through showImageChooser's paths.
            override fun onShowFileChooser(
                mWebView: WebView?,
                filePathCallback1: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                HFLog.e(TAG, "onShowFileChooser()-- --")

                // Keeps the callback in a field so onActivityResult and the dialog listeners can
                // answer it.
                this@CustomServiceActivity.filePathCallback = filePathCallback1

                showImageChooser()
                return true
            }
        }
        binding.webView.setBackgroundColor(0x00000000)
        binding.webView.setVerticalScrollBarEnabled(false)
        binding.webView.setHorizontalScrollBarEnabled(false)
        binding.webView.isScrollbarFadingEnabled = true

        // Returning false leaves the long click unconsumed, so default handling still runs.
        binding.webView.setOnLongClickListener { false }

        val webSettings = binding.webView.settings

        webSettings.useWideViewPort = true
        webSettings.setSupportZoom(true)
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.domStorageEnabled = true


        webSettings.javaScriptEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webSettings.loadWithOverviewMode = true

        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.loadsImagesAutomatically = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false

        // A null url skips loading; otherwise Tracker.loadUrl is handed the view and address.
        url?.let { Tracker.loadUrl(binding.webView, it) }


        binding.titleLayout.titlebarTitle.text = "客服中心"
        // 关闭
        binding.titleLayout.titlebarClose.setOnClickListener { view ->
            Tracker.onClick(view)
            finish()
        }
        // 后退
        binding.titleLayout.titlebarLeft.setOnClickListener { view ->
            Tracker.onClick(view)
            goBack(true)
        }
    }


    /**
     * Permissions are checked first; only when they are granted is the gallery-or-camera dialog
     * shown.
     */
    private fun showImageChooser() {
        PermissionManager.checkCameraAndStoragePermission(this, object : PermissionManager.PermissionListener{
            override fun onGranted() {
                val builder = AlertDialog.Builder(this@CustomServiceActivity)
                // Dismissing the dialog without a choice answers the page with null.
                builder.setOnCancelListener { dialog ->
                    if (filePathCallback != null) {
                        filePathCallback?.onReceiveValue(null)
                        filePathCallback = null
                    }
                }

                builder.setTitle("Image Chooser")
                builder.setItems(
                    R.array.options
                ) { dialogInterface, i ->
                    Tracker.onClick(dialogInterface, i)
                    // Item index 0 starts the gallery picker; any other index starts the camera.
                    if (i == 0) {
                        val i = Intent(Intent.ACTION_GET_CONTENT)
                        i.addCategory(Intent.CATEGORY_OPENABLE)
                        i.setType("image/*")
                        Intent.createChooser(i, "File Chooser")
                        this@CustomServiceActivity.startActivityForResult(
                            i,
                            galleryRequestCode
                        )
                    } else {
                        // Any exception while preparing the capture is caught and answered with
                        // null, so the page is never left pending.
                        try {
                            var intent: Intent? =
                                Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                            val s =
                                FileStoragePathConfig.getPackageRootFilePath() + "WebView";
                            val fileroot = File(s)
                            if (!fileroot.exists()) {
                                fileroot.mkdirs()
                            }
                            // For example, the path is the package root followed by
                            // "WebView/temp1.jpg". A leftover file is deleted first, so a file
                            // found later must come from this capture.
                            val filePath = "$s/temp1.jpg"
                            photoFile = File(filePath)
                            HFLog.dToFile(TAG, "showOptions--->path=$filePath")
                            if (photoFile?.exists() == true) {
                                photoFile?.delete()
                            }
                            // A FileProvider URI with read and write grants lets the camera app
                            // write into the app's file.
                            val btmapUri: Uri = FileUtils.getFileProviderUri(
                                this@CustomServiceActivity,
                                photoFile
                            )
                            intent!!.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, btmapUri)
                            this@CustomServiceActivity.startActivityForResult(
                                intent,
                                cameraRequestCode
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            filePathCallback?.onReceiveValue(null)
                            filePathCallback = null
                        }
                    }
                }
                builder.show()
            }

            override fun onDenied() {
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }

        })


    }

    /**
     * Answers the pending callback according to which request returned. filePathCallback is reset
     * to null on every path, even for request codes this activity did not start.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        if (requestCode == galleryRequestCode) {
            if (null == filePathCallback) {
                return
            }
            // If the picker returns RESULT_CANCELED or no intent, uri is null and the page
            // receives null.
            val uri: Uri? = if (intent == null || resultCode != Activity.RESULT_OK) null else intent.data
            if (uri != null) {
                filePathCallback?.onReceiveValue(arrayOf(uri))
            } else {
                filePathCallback?.onReceiveValue(null)
            }
        }

        if (requestCode == cameraRequestCode) {
            if (photoFile != null && photoFile?.exists() == true) {

                val uri = Uri.fromFile(photoFile)
                if (filePathCallback != null) {
                    if (uri != null) {
                        filePathCallback?.onReceiveValue(arrayOf(uri))
                    } else {
                        filePathCallback?.onReceiveValue(null)
                    }
                }
                filePathCallback = null
                return

            }
            // The camera returned without writing the file, so the page receives null.
            filePathCallback?.onReceiveValue(null)

        }
        filePathCallback = null
    }

    /**
     * Injection must run before super.onCreate so title and url are set before the base setup uses
     * them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        HFRouterManager.getInstance().inject(this)
        super.onCreate(savedInstanceState)
        HFStatusBarUtils.setStatusBarLightMode(this)
    }
}
