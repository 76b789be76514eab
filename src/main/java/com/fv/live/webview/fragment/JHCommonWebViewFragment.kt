/*
 * Hosts a full-screen web layer inside a fragment and loads it from a socket-supplied url, the app
 * config url or a fallback constant, always adding a "page" parameter taken from the host
 * callback. The web view's JS bridge hands room layout queries to an externally set
 * JHCommonWebViewCallBack and falls back to the base implementation when none is set. Socket data
 * of types 320 and 322 is cached in the H5BridgeViewModel's LiveData and reaches the page once
 * both the data has arrived and the page has registered for that type, in either order. When the
 * page asks for a file, a gallery-or-camera dialog opens, and onActivityResult answers and clears
 * the stored callbacks.
 */
package com.fv.live.webview.fragment

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.applog.tracker.Tracker
import com.fv.live.webview.R
import com.fv.live.webview.bridge.JHWebViewCreateProvider
import com.fv.live.webview.callback.JHCommonWebViewCallBack
import com.fv.live.webview.callback.JHJsCallbackImpl
import com.fv.live.webview.databinding.FragmentJhCommonWebviewBinding
import com.fv.live.webview.h5.H5UrlBuilder
import com.fv.live.webview.inter.IValueCallback
import com.fv.live.webview.listener.OpenFileChooserCallBack
import com.fv.live.webview.view.JHCommonWebView
import com.fv.live.webview.viewmodel.H5BridgeViewModel
import com.hf.baselib.baseUI.BaseVBVMFragment
import com.hf.baselib.event.AdsTestEvent
import com.hf.baselib.event.ToAppForegroundEvent
import com.hf.baselib.event.UpdateFullWebViewMsg
import com.hf.baselib.request.GetAppInfoRepository
import com.hf.baselib.socketcore.H5MsgReceiver
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.DialogUtils
import com.hf.baselib.utils.FileStoragePathConfig
import com.hf.baselib.utils.FileUtils
import com.hf.baselib.utils.UrlStrs
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import org.json.JSONObject
import java.io.File

@Route(path = "/webview/JHCommonWebViewFragment")
class JHCommonWebViewFragment : BaseVBVMFragment<FragmentJhCommonWebviewBinding, H5BridgeViewModel>() {
    /**
     * Scoped to the parent fragment when there is one, so this fragment reads the same bridge
     * ViewModel, and the same cached socket LiveData, that its host fills; without a parent it
     * falls back to its own scope.
     */
    private val mH5BridgeViewModel: H5BridgeViewModel by lazy {
        ViewModelProvider(parentFragment ?: this).get(H5BridgeViewModel::class.java)
    }
    override fun getTAG(): String = "JHCommonWebViewFragment"
    /**
     * Stays 0 until the page registers for type 320 in appRegisterSocketMessage; the 320 observer
     * forwards data only when this is above 0.
     */
    private var m320registerSocketTime = 0L//进行320socket注册的时间
    private var m322registerSocketTime = 0L//进行322socket注册的时间
    /**
     * Set to true when the first 320 data arrives through the observer.
     */
    private var hasReceive320 = false
    private var hasReceive322 = false

    /**
     * Null until initFullWebView runs, and null again after finish or removeFullWebView destroys
     * it; loadFullWebView uses null to decide that a new view must be built.
     */
    var fullWebView: JHCommonWebView? = null
    var mActivity: Activity? = null
    var mJHCommonWebViewCallBack: JHCommonWebViewCallBack? = null
    /**
     * Set by the file-chooser callback that the web view calls; every result, cancel and error
     * path below answers it with a Uri or null and then clears it.
     */
    private var mFilePathCallback: IValueCallback<Uri>? = null
    private var mFilePathCallbacks: IValueCallback<Array<Uri>>? = null
    /**
     * The file the camera writes to; onActivityResult treats its existence as the sign that a
     * photo was taken.
     */
    private var tempFile: File? = null
    private var mDialogUtils: DialogUtils? = null

    override fun initData() {
    }

    override fun initView() {
        // A null url makes loadFullWebView choose the configured url, or the fallback constant.
        loadFullWebView(null)
        initEvents()
    }

    /**
     * Always tears down the current view first. With a null url and again false (the default) it
     * stops after the removal, so AdsTestEvent type "4" only removes the layer. A non-null url, or
     * again=true, then builds a fresh view through loadFullWebView.
     */
    private fun addFullWebView(url: String?, again: Boolean = false) {
        removeFullWebView()
        if (url == null && !again) {
            return
        }
        loadFullWebView(url)
    }

    /**
     * Returns "" for a null or empty url; any other url goes through H5UrlBuilder with no extra
     * parameters.
     */
    private fun generateH5Url(purl: String?): String {
        if (TextUtils.isEmpty(purl)) {
            return ""
        }
        val h5UrlBuilder = H5UrlBuilder(purl!!)
        return h5UrlBuilder.build()

    }

    private fun initEvents() {
        // Coming back to the foreground reloads the current page in place and does not rebuild the
        // view.
        HFBus.getInstance().register(TAG, ToAppForegroundEvent::class.java, this, {
            reloadFullWebView()
        })
        HFBus.getInstance().register(TAG, AdsTestEvent::class.java, this, {
            if (TextUtils.equals("4", it.type)) {
                addFullWebView(null)
            }
        })
        // A url pushed through the socket replaces the whole view; a null message or null content
        // is ignored.
        mH5BridgeViewModel.updateFullWebViewSocket.observe(this) {
            if (it != null) {
                val urlContent = it.content
                if (urlContent != null) {
                    addFullWebView(urlContent.url)
                }
            }
        }

        // Registration and data can arrive in either order. If the page registered first (time
        // above 0), the data is sent from here. Otherwise appRegisterSocketMessage sends the
        // cached value when the page registers. sendCacheMsg reads the LiveData's current value,
        // not the observer argument.
        mH5BridgeViewModel.m320SocketDataLD.observe(viewLifecycleOwner) {
            HFLog.dToFile(TAG, "Interactive_layer:getSocketData 320 rid = ${mJHCommonWebViewCallBack?.getRid()}")
            hasReceive320 = true
            if (m320registerSocketTime > 0) {
                sendCacheMsg(320)
            } else {
                HFLog.dToFile(TAG, "Interactive_layer:has not register 320 socket")
            }
        }

        // Same ordering rule as 320, tracked with its own flag and timestamp.
        mH5BridgeViewModel.m322SocketDataLD.observe(viewLifecycleOwner) {
            HFLog.dToFile(TAG, "Interactive_layer:getSocketData 322 rid = ${mJHCommonWebViewCallBack?.getRid()}")
            hasReceive322 = true
            if (m322registerSocketTime > 0) {
                sendCacheMsg(322)
            } else {
                HFLog.dToFile(TAG, "Interactive_layer:has not register 322 socket")
            }
        }
    }

    private fun initFullWebView() {
        // The container stays invisible until webLoadSuccess makes it visible, so a page that is
        // still loading is not shown.
        binding.fullWebViewContainer.visibility = View.INVISIBLE
        // With no context, fullWebView stays null and every later ?. call on it does nothing.
        fullWebView = context?.let {
            JHCommonWebView(it)
        }
        // The bridge subclass sends each layout getter to mJHCommonWebViewCallBack when it is set,
        // and otherwise to the base implementation. invokeProomLayoutMethods and getSyncData
        // return null when no callback is set.
        fullWebView?.setWebViewCreateProvider(JHWebViewCreateProvider(lifecycle, true, object : JHJsCallbackImpl(activity, fullWebView) {
            override fun appRegisterSocketMessage(
                typeIdArray: String?,
                blackAdsSystemMsg: Boolean
            ) {
                // The base call always gets true for blackAdsSystemMsg, whatever the page passed.
                super.appRegisterSocketMessage(typeIdArray, true)
                HFLog.d(TAG, "appRegisterSocketMessage typeId:$typeIdArray")
                typeIdArray?.run {
                    if (isNotEmpty()) {
                        // Example: "320,322," splits to ["320","322",""], and dropLastWhile
                        // removes the trailing empty entry, so both types match. Matching uses
                        // whole entries, so "3220" does not match 322.
                        val typeIds = split(",").dropLastWhile { it.isEmpty() }.toTypedArray()
                        val typeIdList = listOf(*typeIds)
                        if (typeIdList.contains("320")) {
                            HFLog.d(TAG, " appRegisterSocketMessage--->320")
                            // Any data already cached is pushed first. The timestamp is recorded
                            // afterwards, so later arrivals go through the observer.
                            sendCacheMsg(320)
                            m320registerSocketTime = System.currentTimeMillis()
                        }
                        if (typeIdList.contains("322")) {
                            HFLog.d(TAG, " appRegisterSocketMessage--->322")
                            sendCacheMsg(322)
                            m322registerSocketTime = System.currentTimeMillis()
                        }
                    }
                }
            }

            // The page closes itself: the view is detached, destroyed and nulled, so the next
            // loadFullWebView builds a new one, and then the host is told.
            override fun finish() {
                binding.fullWebViewContainer.removeView(fullWebView);
                fullWebView?.onDestroy();
                fullWebView = null;
                mJHCommonWebViewCallBack?.onFinish()
            }

            override fun getRoomChartletOneBottom(): Int {
                return mJHCommonWebViewCallBack?.getRoomChartletOneBottom() ?: super.getRoomChartletOneBottom()
            }

            override fun getRoomChatAreaRight(): Int {
                return mJHCommonWebViewCallBack?.getRoomChatAreaRight() ?: super.getRoomChatAreaRight()
            }

            override fun getRoomChatAreaTop(): Int {
                return mJHCommonWebViewCallBack?.getRoomChatAreaTop() ?: super.getRoomChatAreaTop()
            }

            override fun getRoomHeaderHeight(): Int {
                return mJHCommonWebViewCallBack?.getRoomHeaderHeight() ?: super.getRoomHeaderHeight()
            }

            override fun getRoomPlayerTopAndBottom(): IntArray {
                return mJHCommonWebViewCallBack?.getRoomPlayerTopAndBottom() ?: super.getRoomPlayerTopAndBottom()
            }

            override fun getRoomType(): String {
                return mJHCommonWebViewCallBack?.getRoomType() ?: super.getRoomType()
            }

            override fun getRoomRightTopBtnTopHeight(): Int {
                return mJHCommonWebViewCallBack?.getRoomRightTopBtnTopHeight() ?: super.getRoomRightTopBtnTopHeight()
            }

            override fun getRoomRightTopBtnBottomHeight(): Int {
                return mJHCommonWebViewCallBack?.getRoomRightTopBtnBottomHeight() ?: super.getRoomRightTopBtnBottomHeight()
            }

            override fun invokeProomLayoutMethods(method: String?, params: JSONObject?): JSONObject? {
                return mJHCommonWebViewCallBack?.invokeProomLayoutMethods(method, params)
            }

            override fun registerSyncPullInfoCallbackMethod(method: String?, params: JSONObject?): Boolean {
                return mJHCommonWebViewCallBack?.registerSyncPullInfoCallbackMethod(method, params) ?: super.registerSyncPullInfoCallbackMethod(method, params)
            }

            override fun registerPLayoutOnClickCallbackMethod(method: String?): Boolean {
                return mJHCommonWebViewCallBack?.registerPLayoutOnClickCallbackMethod(method) ?: super.registerPLayoutOnClickCallbackMethod(method)
            }

            override fun getSyncData(method: String?, params: JSONObject?): JSONObject? {
                return mJHCommonWebViewCallBack?.getSyncData(method, params)
            }

            // The only place that reveals the container that initFullWebView hid.
            override fun webLoadSuccess() {
                super.webLoadSuccess()
                binding.fullWebViewContainer.visibility = View.VISIBLE
            }
        }))
        // Each variant stores its callback in its own field and opens the same image dialog.
        fullWebView?.setOpenFileChooserCallback(object : OpenFileChooserCallBack {
            override fun openFileChooserCallBack(uploadMsg: IValueCallback<Uri>?, acceptType: String?) {
                mFilePathCallback = uploadMsg
                showOptions()
            }

            override fun openFileChooserCallBackOfAndroid5(uploadMsg: IValueCallback<Array<Uri>>?, acceptType: String?) {
                mFilePathCallbacks = uploadMsg
                showOptions()
            }
        })
        // From here the view has a parent, and loadFullWebView reads that as already showing.
        binding.fullWebViewContainer.addView(fullWebView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
    }

    private fun loadFullWebView(url: String?) {
        // A non-empty url is loaded as given; a null or empty url uses the configured url.
        var fullWebUrl = url
        if (fullWebUrl.isNullOrEmpty()) {
            fullWebUrl = GetAppInfoRepository.getAppConfigInfo()?.roomInteractiveWebviewUrl
        }
        if (TextUtils.isEmpty(fullWebUrl)) {
            fullWebUrl = UrlStrs.ACTIVE_FULL_URL;
        }
        // Loads only when there is no view or the view is detached; an attached view keeps its
        // page and ignores the url. That is why addFullWebView removes the view before calling
        // this.
        if (fullWebView == null || fullWebView?.parent == null) {
            if (fullWebView == null) {
                initFullWebView();
            }
            // The "page" value comes from the host callback at load time; a callback set later
            // does not change an already loaded url.
            fullWebView?.showUrl(generateH5UrlAppendPage(fullWebUrl, mJHCommonWebViewCallBack?.getPage()))
        }
    }

    private fun reloadFullWebView() {
        fullWebView?.refreshUrl();
    }

    /**
     * Destroys and clears the view only while it is attached to a ViewGroup; a detached instance
     * is kept, and loadFullWebView reuses it.
     */
    private fun removeFullWebView() {
        if (fullWebView != null) {
            if (fullWebView?.parent is ViewGroup) {
                val parent = fullWebView?.parent
                (parent as ViewGroup).removeView(fullWebView)
                fullWebView?.onDestroy();
                fullWebView = null;
            }
        }
    }

    /**
     * Wraps the latest cached value in H5MsgReceiver, using 0 for a missing typeId and "" for a
     * missing msg, and sends its raw form to the page. Any other typeId, or a null view, sends
     * nothing.
     */
    private fun sendCacheMsg(typeId: Int) {
        when (typeId) {
            320 -> {
                val m320Msg = mH5BridgeViewModel.m320SocketDataLD.value
                HFLog.d(TAG, "m320Msg:$m320Msg")
                if (m320Msg != null) {
                    val m320socketMsg = H5MsgReceiver(m320Msg.typeId ?: 0, m320Msg.msg
                            ?: "", "001")
                    fullWebView?.sendSocketMessageToH5(m320socketMsg.getRawMsg());
                    HFLog.dToFile(TAG, "Interactive_layer: send 320 data")
                } else {
                    HFLog.dToFile(TAG, "Interactive_layer: has not receive 320 ")
                }
            }
            322 -> {
                val m322Msg = mH5BridgeViewModel.m322SocketDataLD.value
                HFLog.d(TAG, "m322Msg:$m322Msg")
                if (m322Msg != null) {
                    val m322socketMsg = H5MsgReceiver(m322Msg.typeId ?: 0, m322Msg.msg
                            ?: "", "001")
                    fullWebView?.sendSocketMessageToH5(m322socketMsg.getRawMsg());
                    HFLog.dToFile(TAG, "Interactive_layer: send 322 data")
                } else {
                    HFLog.dToFile(TAG, "Interactive_layer: has not receive 322 ")
                }
            }
        }
    }

    /**
     * Returns "" for an empty url; otherwise adds the page as the "page" query parameter through
     * H5UrlBuilder.
     */
    fun generateH5UrlAppendPage(pUrl: String?, page: String?): String {
        if (TextUtils.isEmpty(pUrl)) {
            return ""
        }
        val builder = H5UrlBuilder(pUrl!!)
        builder.append("page", page)
        return builder.build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept for the dialog builder, the FileProvider Uri and the camera launch in showOptions.
        mActivity = activity
    }

    fun setJHCommonWebViewCallback(callBack: JHCommonWebViewCallBack?) {
        mJHCommonWebViewCallBack = callBack
    }

    /**
     * Also destroys a view that is still attached when the fragment goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        fullWebView?.onDestroy()
    }

    /**
     * 展示上传图片选择框
     */
    fun showOptions() {
        // Cancelling the dialog answers whichever callback is pending with null and clears it.
        val myPictureDialog = AlertDialog.Builder(mActivity)
        myPictureDialog.setOnCancelListener { dialog ->
            if (mFilePathCallbacks != null) {
                if (mFilePathCallbacks != null) mFilePathCallbacks!!.onReceiveValue(null)
                mFilePathCallbacks = null
            }
            if (mFilePathCallback != null) {
                if (mFilePathCallback != null) mFilePathCallback!!.onReceiveValue(null)
                mFilePathCallback = null
            }
        }
        myPictureDialog.setTitle("Image Chooser")
        // Item 0 picks an image from a gallery or other content source. Every other item opens the
        // camera. The labels come from R.array.pic_options.
        myPictureDialog.setItems(R.array.pic_options, DialogInterface.OnClickListener { dialog, i ->
            Tracker.onClick(dialog, i)
            if (i == 0) {
                val pickIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
                    type = "image/*"
                }
                val chooserIntent = Intent.createChooser(pickIntent, "Image Chooser")
                // Started from the fragment with REQUEST_FILE_PICKER, so its result is handled in
                // this fragment's onActivityResult.
                startActivityForResult(pickIntent, REQUEST_FILE_PICKER)
            } else {
                try {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // The camera always writes to the same temp1.jpg in a "WebView" folder under
                    // the package root path. Any earlier copy is deleted, so the existence check
                    // in onActivityResult only sees a new capture.
                    val path = FileStoragePathConfig.getPackageRootFilePath() + "WebView"
                    val filePath = File(path)
                    if (!filePath.exists()) {
                        filePath.mkdirs()
                    }
                    val temppath = "$path/temp1.jpg"
                    tempFile = File(temppath)
                    HFLog.dToFile("BaseWebViewActivity", "showOptions--->path=$temppath")
                    if (tempFile!!.exists()) {
                        tempFile!!.delete()
                    }
                    // A FileProvider Uri with read and write grants lets the camera app write into
                    // this app's file.
                    val mUri = FileUtils.getFileProviderUri(mActivity, tempFile)
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    //添加这一句表示对目标应用临时授权该Uri所代表的文件
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri) //照相后的照片路径
                    if (mActivity != null) {
                        // Started from the activity with REQUEST_FILE_PICKER_CAMERA.
                        mActivity?.startActivityForResult(takePictureIntent, REQUEST_FILE_PICKER_CAMERA)
                    }
                } catch (e: Exception) {
                    // If any step of the camera setup throws, both callbacks are answered with
                    // null and cleared, and the user is sent to settings with a message, built
                    // from the app name, asking for camera permission.
                    e.printStackTrace()
                    mFilePathCallbacks?.onReceiveValue(null)
                    mFilePathCallbacks = null
                    mFilePathCallback?.onReceiveValue(null)
                    mFilePathCallback = null
                    val appName: String? = ContextHolder.getContext()?.getResources()?.getString(R.string.app_name)
                    gotoSetting("${appName}需要相机权限,请允许")
                }
            }
        })
        myPictureDialog.show()
    }

    /**
     * The gallery branch takes a Uri only when the result is RESULT_OK and data is non-null. Each
     * pending callback gets that Uri, as a single value or a one-element array, or gets null.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_FILE_PICKER) {
            if (mFilePathCallback != null) {
                var mUri: Uri? = null
                if (data != null && resultCode == Activity.RESULT_OK) {
                    mUri = data.data
                }
                if (mUri != null) {
                    if (mFilePathCallback != null) {
                        mFilePathCallback!!.onReceiveValue(mUri!!)
                    }
                } else {
                    //失败，直接返回空值
                    if (mFilePathCallback != null) {
                        mFilePathCallback!!.onReceiveValue(null)
                    }
                }
            }
            if (mFilePathCallbacks != null) {
                var mUri: Uri? = null
                if (data != null && resultCode == Activity.RESULT_OK) {
                    mUri = data.data
                }
                if (mUri != null) {
                    //则上传mUri
                    if (mFilePathCallbacks != null) {
                        mFilePathCallbacks!!.onReceiveValue(arrayOf(mUri!!))
                    }
                } else {
                    //失败，直接返回空值
                    if (mFilePathCallbacks != null) {
                        mFilePathCallbacks!!.onReceiveValue(null)
                    }
                }
            }
        }
        // The camera branch ignores resultCode. Success depends only on tempFile existing, and its
        // file Uri goes to whichever callbacks are pending.
        if (requestCode == REQUEST_FILE_PICKER_CAMERA) {
            if (tempFile != null) {
                if (tempFile!!.exists()) {
                    val mUri = Uri.fromFile(tempFile)
                    if (mFilePathCallback != null) {
                        if (mUri != null) {
                            mFilePathCallback!!.onReceiveValue(mUri)
                        } else {
                            mFilePathCallback!!.onReceiveValue(null)
                        }
                    }
                    if (mFilePathCallbacks != null) { //处理  5.0版本情况
                        if (mUri != null) {
                            mFilePathCallbacks!!.onReceiveValue(arrayOf(mUri))
                        } else {
                            mFilePathCallbacks!!.onReceiveValue(null)
                        }
                    }
                    mFilePathCallback = null
                    mFilePathCallbacks = null
                    // Returns early because both callbacks were already answered and cleared
                    // above.
                    return
                }
            }
            //失败，直接返回空值
            if (mFilePathCallback != null) {
                mFilePathCallback!!.onReceiveValue(null)
            }
            if (mFilePathCallbacks != null) {
                mFilePathCallbacks!!.onReceiveValue(null)
            }
        }
        // Runs for every request code except a successful camera return, so an unrelated result
        // also drops the pending callbacks.
        mFilePathCallback = null;
        mFilePathCallbacks = null;
    }

    companion object {
        /**
         * 拍照,相册请求码
         */
        private const val REQUEST_FILE_PICKER = 100
        /**
         * The two request codes let onActivityResult tell a gallery result from a camera result.
         */
        private const val REQUEST_FILE_PICKER_CAMERA = 200
    }
}
