/*
 * Turns the base web view into an app-wide H5 container: it rewrites and stores the page URL,
 * picks a user agent from flags found in that URL, installs its own view and chrome clients, and
 * exposes a JavaScript bridge named hfAndroid. Once attached to a window it subscribes to HFBus
 * events (login, logout, room layout, foreground/background, IM socket messages) and forwards each
 * one to the page as a named call through hfCallJs. IM messages reach the page only for type IDs
 * the page first registered, which are held in mImSocketTypeIds. setUrl must run before a load so
 * that mUrl, the client's URL and the user agent all match the page. onDestroy ends the lifecycle:
 * it flags the view, releases its listeners and then lets the JS callback clean up.
 */
package com.fv.live.webview.view

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.bytedance.applog.tracker.Tracker
import com.fv.live.webview.bridge.JHWebViewCreateProvider
import com.fv.live.webview.callback.JHJsCallbackImpl
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.client.JHWebChromeClient
import com.fv.live.webview.client.JHWebViewClient
import com.fv.live.webview.core.bridge.HFBridgeInner
import com.fv.live.webview.core.bridge.param.HFCallJsData
import com.fv.live.webview.event.JavaScriptEvent
import com.fv.live.webview.event.RoomLayoutChangeEvent
import com.fv.live.webview.h5.H5UrlBuilder
import com.fv.live.webview.inter.IValueCallback
import com.fv.live.webview.listener.OnJHWebChromeListener
import com.fv.live.webview.listener.OnJHWebTitleListener
import com.fv.live.webview.listener.OnJHWebViewListener
import com.fv.live.webview.listener.OpenFileChooserCallBack
import com.google.gson.JsonObject
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.event.IMSocketMessageEvent
import com.hf.baselib.event.LoginEvent
import com.hf.baselib.event.LogoutEvent
import com.hf.baselib.event.RegisterIMSocketEvent
import com.hf.baselib.event.ToAppBackgroundEvent
import com.hf.baselib.event.ToAppForegroundEvent
import com.hf.baselib.socketcore.HFSocketUtil
import com.hf.baselib.utils.AppDeveloperUtil
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.UrlUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import org.json.JSONArray
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Arrays

open class JHCommonWebView : JHBaseWebView, OnJHWebChromeListener {
    var mOnJHWebTitleListener: OnJHWebTitleListener? = null
    private var mOpenFileChooserCallBack: OpenFileChooserCallBack? = null
    var mUrl: String? = ""
    private var mActivity: Activity? = null
    private var mJHJsCallbackImpl: JHJsCallbackImpl? = null
    var mOnWebViewListener: OnJHWebViewListener? = null
    private var mWebViewClient: WebViewClient? = null
    /**
     * Built with no entries here; while it stays empty, setCacheMode returns without touching the
     * cache mode.
     */
    private val cacheModeWhiteList: List<String> = Arrays.asList<String>()
    /**
     * Starts at 1 and changes only through setWebViewVisibility.
     */
    var webViewVisibilityState: Int = 1
        private set
    var jhWebViewClient: JHWebViewClient? = null
    /**
     * Type IDs the page asked to receive, kept as trimmed strings with no duplicates; filled by
     * the RegisterIMSocketEvent handler and checked against every IMSocketMessageEvent.
     */
    private val mImSocketTypeIds = mutableListOf<String>()
    /**
     * Set to true only by onDestroy.
     */
    private var isDestroy: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Wraps an IM payload as a typeID/content object; content starting with [ or { is parsed so it
     * nests as real JSON, and anything else stays a plain string. For example, typeID 7 with
     * content {"a":1} gives {"typeID":7,"content":{"a":1}}. Malformed JSON that starts with a
     * bracket throws, is logged, and yields an empty string, which the caller reads as nothing to
     * send.
     */
    private fun buildImSocketMessage(typeID: Int, content: String): String {
        try {
            val result = JSONObject()
            result.put("typeID", typeID)
            if (content.startsWith("[")) {
                result.put("content", JSONArray(content))
            } else if (content.startsWith("{")) {
                result.put("content", JSONObject(content))
            } else {
                result.put("content", content)
            }
            return result.toString()
        } catch (e: Exception) {
            // 抓起im 消息转json出错误失败不处理
            HFLog.eToFile(JHCommonWebView::class.java.simpleName,
                "buildImSocketMessage error typeID = $typeID; " + e.message)
        }
        return ""
    }

    /**
     * Runs on every attach to a window and registers each handler under the tag JHCommonWebView
     * with this view as owner. Login, logout and JavaScriptEvent all resend the current login
     * state, while a room layout change sends a notice with no payload.
     */
    private fun initEventListener() {
        // 注册登录监听
        HFBus.getInstance().register(
            "JHCommonWebView",
            LoginEvent::class.java, this
        ) { loginEvent: LoginEvent? -> refreshLoginStatusToH5() }

        // 注册退出登录监听
        HFBus.getInstance().register(
            "JHCommonWebView",
            LogoutEvent::class.java, this
        ) { logoutEvent: LogoutEvent? -> refreshLoginStatusToH5() }

        // 注册JavaScriptEvent监听
        HFBus.getInstance().register(
            "JHCommonWebView",
            JavaScriptEvent::class.java, this
        ) { javaScriptEvent: JavaScriptEvent? -> refreshLoginStatusToH5() }

        // 注册房间横竖屏切换通知
        HFBus.getInstance().register(
            "JHCommonWebView",
            RoomLayoutChangeEvent::class.java, this
        ) { roomLayoutChangeEvent: RoomLayoutChangeEvent? -> notifyH5LayoutChange() }


        // Foreground and background both go to the page as visibilityChange, with the value
        // visible or hidden.
        HFBus.getInstance()
            .register<ToAppForegroundEvent>("JHCommonWebView", ToAppForegroundEvent::class.java,
                this
            ) { toAppForegroundEvent: ToAppForegroundEvent ->
                hfCallJs(HFCallJsData("visibilityChange", "visible"))
            }

        HFBus.getInstance()
            .register<ToAppBackgroundEvent>("JHCommonWebView", ToAppBackgroundEvent::class.java,
                this
            ) { toAppBackgroundEvent: ToAppBackgroundEvent ->
                hfCallJs(HFCallJsData("visibilityChange", "hidden"))
            }

        HFBus.getInstance()
            .register<RegisterIMSocketEvent>("JHCommonWebView", RegisterIMSocketEvent::class.java,
                this
            ) { registerIMSocketEvent: RegisterIMSocketEvent ->
                val arrays = registerIMSocketEvent.typeID.split(",")
                for (type in arrays) {
                    val typeID = type.trim()
                    if (typeID.isNotEmpty()) {
                        if (!mImSocketTypeIds.contains(typeID)) {
                            mImSocketTypeIds.add(typeID)
                        }
                    }
                }
            }

        HFBus.getInstance()
            .register<IMSocketMessageEvent>("JHCommonWebView", IMSocketMessageEvent::class.java,
                this
            ) { imSocketMessageEvent: IMSocketMessageEvent ->
                if (mImSocketTypeIds.contains(imSocketMessageEvent.typeID.toString())) {
                    val message = buildImSocketMessage(
                        imSocketMessageEvent.typeID,
                        imSocketMessageEvent.content
                    )
                    // An empty result means buildImSocketMessage failed, so nothing is sent.
                    if (message.isNotEmpty()) {
                        sendIMSocketMessageToH5(message)
                    }
                }
            }
    }

    override fun loadUrl(url: String) {
        super.loadUrl(url)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: MutableMap<String, String>) {
        super.loadUrl(url, additionalHttpHeaders)
    }

    /**
     * Chooses the user agent from mUrl. When defua=1 and 6host=1 are both found, it joins the
     * encrypted app info, the literal " ohos/ " and the source agent. With defua=1 alone it uses
     * the source agent unchanged. Otherwise it uses only the encrypted app info, the same value
     * addSetting sets. An empty mUrl, or one with no host, leaves the current agent untouched.
     */
    private fun loadUserAgent(settings: WebSettings) {
        if (TextUtils.isEmpty(mUrl)) {
            return
        }
        val uri = Uri.parse(mUrl)
        if (uri == null || uri.host == null || TextUtils.isEmpty(uri.host)) {
            return
        }
        if (UrlUtils.containsKey(mUrl, "defua", "1")) {
            val isH5Host: Boolean = UrlUtils.containsKey(mUrl, "6host", "1")
            if (isH5Host) {
                settings.userAgentString = HFSocketUtil.encryptContent(
                    AppInfoUtils.getAppInfo()
                ) + " ohos/ " + AppInfoUtils.getSrcUserAgent()
            } else {
                settings.userAgentString = AppInfoUtils.getSrcUserAgent()
            }
        } else {
            settings.userAgentString = HFSocketUtil.encryptContent(AppInfoUtils.getAppInfo())
        }
    }

    /**
     * 直播间横竖屏切换通知H5
     */
    private fun notifyH5LayoutChange() {
        hfCallJs(HFCallJsData("roomLayoutChanged", null))
    }

    /**
     * 所有登录相关操作成功后调用此方法，通知h5界面刷新UI数据
     */
    private fun refreshLoginStatusToH5() {
        // A missing uid or ticket becomes an empty string, so the page always receives both keys;
        // a logged-out user yields {"uid":"","ticket":""}. The log line shows the ticket only as
        // *** when one is present.
        var uid = UserInfoUtils.getLoginUid()
        var ticket = UserInfoUtils.getTicket()
        if (TextUtils.isEmpty(uid)) {
            uid = ""
        }
        if (TextUtils.isEmpty(ticket)) {
            ticket = ""
        }
        HFLog.wToFile(
            JHCommonWebView::class.java.simpleName,
            "refreshLoginStatusToH5-----uid = " + uid + "; ticket = " + (if (ticket.isNullOrEmpty()) "" else "***")
        )
        val jsonObject = JsonObject()
        jsonObject.addProperty("uid", uid)
        jsonObject.addProperty("ticket", ticket)
        hfCallJs(HFCallJsData("loginStatusChange", jsonObject.toString()))
    }

    /**
     * Keeps the callback's activity for showAlert. Only a JHJsCallbackImpl is kept as well, tagged
     * with this view's hashCode as its web view ID; it is the instance that showUrl and onDestroy
     * later call.
     */
    private fun setJsCallBack(viewJsCallback: ViewJsCallback?) {
        viewJsCallback?.let {
            mActivity = it.activity
            if (it is JHJsCallbackImpl) {
                mJHJsCallbackImpl = it
                mJHJsCallbackImpl?.setWebViewId(hashCode().toString())
            }
        }
    }

    /**
     * Sets the encrypted-app-info agent and LOAD_DEFAULT caching, then installs new view and
     * chrome clients. The view client is built from mOnWebViewListener and mUrl as they stand at
     * this moment, which is why setOnWebViewListener and setUrl later replace or update it.
     */
    override fun addSetting() {
        this.settings.userAgentString = HFSocketUtil.encryptContent(AppInfoUtils.getAppInfo())
        this.settings.cacheMode = WebSettings.LOAD_DEFAULT
        jhWebViewClient = JHWebViewClient(mOnWebViewListener, this, mUrl)
        setWebViewClient(jhWebViewClient as WebViewClient)
        val jhWebChromeClient = JHWebChromeClient()
        jhWebChromeClient.setOnJHWebTitleListener(this, mOnJHWebTitleListener, this)
        setWebChromeClient(jhWebChromeClient)
    }

    /**
     * Adds the a-ruid parameter through H5UrlBuilder, using the current room UID, or the logged-in
     * UID when no room UID is set. Empty URLs and URLs starting with chrome come back unchanged.
     * The dev flag only changes the log text, since both branches return the same URL.
     */
    fun checkUrlForDev(pUrl: String): String? {
        var url = pUrl
        if (!TextUtils.isEmpty(pUrl) && !pUrl.startsWith("chrome")) {
            val myUid = UserInfoUtils.getLoginUid()
            val roomUid = AppConstants.mCurrentRoomUid
            val ruid: String = if (roomUid == null || roomUid.isEmpty()) myUid else roomUid
            url = H5UrlBuilder(pUrl).build("a-ruid", ruid)
            if (AppDeveloperUtil.isAppDev()) {
                HFLog.wToFile("CommonWebView",
                    "CommonWebView---->checkUrlForDev====true===$url")
                return url
            } else {
                HFLog.wToFile("CommonWebView",
                    "CommonWebView---->checkUrlForDev===false==$url")
                return url
            }
        }
        return url
    }

    /**
     * Tells the view client to tear down, then drops the activity and listener references before
     * the base destroy runs.
     */
    override fun destroy() {
        jhWebViewClient?.onDestroy()
        mActivity = null
        mOnJHWebTitleListener = null
        mOnWebViewListener = null
        super.destroy()
    }

    fun doJsCall(method: String, params: String) {
        hfCallJs(HFCallJsData(method, params))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        initEventListener()
    }

    /**
     * Flags the view first, then destroys it, and only after that tells the JS callback, so the
     * callback's cleanup runs once the view is torn down.
     */
    fun onDestroy() {
        isDestroy = true
        destroy()
        mJHJsCallbackImpl?.onDestroy()
    }

    /**
     * Returns true only when a chooser callback was set and has been handed the request; false
     * tells the caller that nothing handled it.
     */
    override fun openFileChooserCallBackOfAndroid5(
        filePathCallback : IValueCallback<Array<Uri>>?,
        acceptTypes: String?
    ): Boolean {
        if (mOpenFileChooserCallBack != null) {
            mOpenFileChooserCallBack?.openFileChooserCallBackOfAndroid5(filePathCallback,  acceptTypes)
            return true
        }
        return false
    }

    fun refreshUrl() {
        // Posts reload to the UI thread, so callers on any thread may use it.
        RxSchedulersUtil.doOnUiThreadBySubscriber { reload() }
    }

    override fun reload() {
        super.reload()
    }

    /**
     * Expects the JSON built by buildImSocketMessage and posts it to the page on the UI thread as
     * imSocketMessageFromApp.
     */
    fun sendIMSocketMessageToH5(message: String) {
        RxSchedulersUtil.doOnUiThreadBySubscriber { hfCallJs(HFCallJsData("imSocketMessageFromApp", message)) }
    }

    /** 发送Socket消息到Web测
     * @param message 消息内容
     */
    fun sendSocketMessageToH5(message: String) {
        RxSchedulersUtil.doOnUiThreadBySubscriber { hfCallJs(HFCallJsData("socketMessageFromApp", message)) }
    }

    fun setActivity(activity: Activity?) {
        mActivity = activity
    }

    /**
     * Forces LOAD_DEFAULT when the URL contains any whitelist entry, stopping at the first match.
     * Null settings, a null URL or an empty list leave the mode as it is. The log prints mUrl,
     * which setUrl has already set to the same URL.
     */
    fun setCacheMode(settings: WebSettings?, url: String?) {
        if (null == settings) {
            return
        }
        if (cacheModeWhiteList.isNotEmpty()) {
            for (whiteUrl in cacheModeWhiteList) {
                if (null != whiteUrl && null != url && url.contains(whiteUrl)) {
                    HFLog.wToFile(JHCommonWebView::class.java.simpleName,
                        "setCacheMode---->" + mUrl + " is white url !")
                    settings.cacheMode = WebSettings.LOAD_DEFAULT
                    break
                }
            }
        }
    }

    /**
     * Replaces the chrome client outright so the new title listener takes effect; the client
     * installed earlier is dropped.
     */
    fun setOnWebTitleUpdateListener(onJHWebTitleListener: OnJHWebTitleListener) {
        mOnJHWebTitleListener = onJHWebTitleListener
        val jhWebChromeClient = JHWebChromeClient()
        jhWebChromeClient.setOnJHWebTitleListener(this, mOnJHWebTitleListener, this)
        setWebChromeClient(jhWebChromeClient)
    }

    /**
     * Builds a new view client with the new listener and the current mUrl, replacing the one made
     * by addSetting rather than updating it.
     */
    fun setOnWebViewListener(onJHWebViewListener: OnJHWebViewListener) {
        mOnWebViewListener = onJHWebViewListener
        jhWebViewClient = JHWebViewClient(mOnWebViewListener, this, mUrl)
        setWebViewClient(jhWebViewClient as WebViewClient)
    }

    fun setOpenFileChooserCallback(openFileChooserCallBack: OpenFileChooserCallBack) {
        mOpenFileChooserCallBack = openFileChooserCallBack
    }

    /**
     * Sends IDCardShootComplete to the page with a JSON object whose url and side keys hold the
     * two arguments as given.
     */
    fun setUploadCompleteToH5(pUrl: String, pSide: String) {
        HFLog.wToFile(JHCommonWebView::class.java.simpleName, "----setUploadCompleteToH5----$pUrl------$pSide")
        val jsonObject = JsonObject()
        jsonObject.addProperty("url", pUrl)
        jsonObject.addProperty("side", pSide)
        hfCallJs(HFCallJsData("IDCardShootComplete", jsonObject.toString()))
    }

    /**
     * Steps run in a set order: the URL is first rewritten with a-ruid, then stored in mUrl and in
     * the view client, and only after that do loadUserAgent and setCacheMode read mUrl. Nothing is
     * loaded here, and null or empty input returns before any change.
     */
    open fun setUrl(pUrl: String?) {
        if (pUrl == null || pUrl.isEmpty()) {
            return
        }
        var url: String? = pUrl
        url = checkUrlForDev(pUrl)
        try {
            // Decoding is only for the log; a malformed % escape throws IllegalArgumentException,
            // which is caught so the URL is still stored.
            HFLog.wToFile(JHCommonWebView::class.java.simpleName,
                "setUrl---->checkUrlForDev----url==" + URLDecoder.decode(url, "UTF-8"))
        } catch (ex: UnsupportedEncodingException) {
            ex.printStackTrace()
        } catch (ex: IllegalArgumentException) {
            ex.printStackTrace()
        }

        mUrl = url
        jhWebViewClient?.mUrl = url

        val settings: WebSettings = this.settings
        // 兼容旧的自定UA代码
        loadUserAgent(settings)

        setCacheMode(this.settings, mUrl)
        // 数据采集
        Tracker.loadUrl(this, mUrl!!)
    }

    override fun setWebViewClient(client: WebViewClient) {
        super.setWebViewClient(client)
        // Keeps a reference to the last client installed, whichever path installed it.
        mWebViewClient = client
    }

    /**
     * Applies the provider: hot-region support defaults to false when there is none, the JS
     * callback is stored, and HFBridgeInner wraps the provider's methods under the JavaScript name
     * hfAndroid. With a null provider the bridge is still added, with null methods.
     */
    override fun setWebViewCreateConfig(createProvider: JHWebViewCreateProvider?) {
        createProvider?.getLifecycle()
        val iBridgeInner = createProvider?.getMethods()
        setSupportHot(createProvider?.supportHotRegion() ?: false)
        setJsCallBack(createProvider?.viewHsCallback)
        addJavascriptInterface(HFBridgeInner(this, iBridgeInner), "hfAndroid")
    }

    fun setWebViewCreateProvider(createProvider: JHWebViewCreateProvider?) {
        // On this path setJsCallBack runs twice, once here and once inside setWebViewCreateConfig,
        // and both calls store the same callback.
        setJsCallBack(createProvider?.viewHsCallback)
        setWebViewCreateConfig(createProvider)
    }

    fun setWebViewVisibility(webViewVisibility: Int) {
        webViewVisibilityState = webViewVisibility
    }

    /**
     * Shows a toast only while an activity is set and not finishing; that activity comes from
     * setActivity or from the JS callback.
     */
    override fun showAlert(msg: String?) {
        if (mActivity == null || mActivity!!.isFinishing) {
            return
        }
        Toaster.showShort("webView弹出内容--$msg")
    }

    fun showUrl(pUrl: String?) {
        // Runs on the UI thread. An empty URL is logged as an error and ignored; otherwise setUrl
        // prepares it, and the original pUrl, before a-ruid is added, goes to the JS callback's
        // generalUrl.
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            if (TextUtils.isEmpty(pUrl)) {
                HFLog.eToFile(JHCommonWebView::class.java.simpleName,
                    "showUrl pUrl = $pUrl; mWebView = $this")
                return@doOnUiThreadBySubscriber
            }
            setUrl(pUrl)
            mJHJsCallbackImpl?.generalUrl(pUrl)
            HFLog.dToFile(JHCommonWebView::class.java.simpleName,
                "showUrl--->pUrl==$pUrl")
        }
    }
}
