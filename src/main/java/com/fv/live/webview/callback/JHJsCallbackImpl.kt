/*
 * Connects a JHCommonWebView's JavaScript calls to native features: opening conversation screens,
 * notification settings, finishing the host activity and a socket channel for H5.
 * appRegisterSocketMessage parses comma-separated type ids, drops empty, already registered and
 * (on request) blacklisted ids, then subscribes to H5TcpPipeBus for the new ids. Each matching
 * message reaches filterSocketToH5 on the main thread, which may show a toast and then forwards
 * the raw text to the web view. onDestroy disposes every subscription and clears the activity,
 * after which calls that check the activity return early. Many overrides are empty or return fixed
 * defaults, and the class is open so subclasses can replace them.
 */
package com.fv.live.webview.callback

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.fv.live.webview.converter.H5Converter
import com.fv.live.webview.view.JHCommonWebView
import com.hf.baselib.baseUI.BaseViewBindingActivity
import com.hf.baselib.bean.AppPayDirectBean
import com.hf.baselib.consts.AppConstants
import com.hf.baselib.socketcore.H5MsgReceiver
import com.hf.baselib.socketcore.H5TcpPipeBus
import com.hf.baselib.socketcore.H5TcpResponse
import com.hf.baselib.socketcore.HFSocketUtil
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselib.utils.CharacterUtils
import com.hf.baselib.utils.CollectionUtils
import com.hf.baselib.utils.DensityUtil
import com.hf.baselib.utils.NotificationPushUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import org.json.JSONObject

open class JHJsCallbackImpl(
    var pActivity: FragmentActivity?,
    var webView: JHCommonWebView?
) : ViewJsCallback {
    /**
     * Starts as an empty string, so getWebViewId falls back to the original url only after
     * setWebViewId(null).
     */
    private var mWebViewID: String? = ""
    private var mGeneralUrl: String? = ""
    /**
     * Filled once in init; these ids are skipped only when appRegisterSocketMessage gets
     * blackAdsSystemMsg true.
     */
    private val mBlackSocketIdList: MutableList<Int> = ArrayList()
    /**
     * Collects every id registered so far and is never cleared, so a repeated registration of an
     * id adds no second subscription.
     */
    private val socketTypeIdIntList: MutableList<Int> = ArrayList()
    /**
     * Holds only the latest send, so a new send drops the log of an earlier response still
     * pending.
     */
    private var sendSocketDisposable: Disposable? = null
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so onDestroy can use its disposed state to hide the
     * loading dialog just once.
     */
    private val rechargeCompositeDisposable: CompositeDisposable = CompositeDisposable()
    override fun getCompositeDisposable(): CompositeDisposable = compositeDisposable
    override fun getRechargeCompositeDisposable(): CompositeDisposable = rechargeCompositeDisposable
    /**
     * Gets one subscription per appRegisterSocketMessage call that added at least one new id.
     */
    private val receiveSocketComposite = CompositeDisposable()

    companion object {
        private const val TAG = "JHJsCallbackImpl"
        // WebView type labels; this class reports the headless one from getWebViewType.
        const val WEB_VIEW_TYPE_NORMAL = "normal"
        const val WEB_VIEW_TYPE_HEADLESS = "headless"
        const val WEB_VIEW_TYPE_OTHERS = "others"
    }

    /*******************   H5Socket通道过滤及发送 ********************/
    private fun filterSocketToH5(jsonSocketMsg: String?) {
        // Null or empty messages are dropped before any parsing.
        if (!jsonSocketMsg.isNullOrEmpty()) {
            // The toast check does not gate forwarding; the message goes to H5 whether or not a
            // toast is shown.
            showH5GiftError(jsonSocketMsg)
            webView?.sendSocketMessageToH5(jsonSocketMsg)
        }
    }

    /**
     * Runs after the property initializers above, so mBlackSocketIdList already exists.
     */
    init {
        initBlackSocketId()
    }

    private fun initBlackSocketId() {
        mBlackSocketIdList.add(319)
        mBlackSocketIdList.add(320)
        mBlackSocketIdList.add(321)
        mBlackSocketIdList.add(322)
        mBlackSocketIdList.add(323)
    }

    private fun showH5GiftError(jsonSocketMsg: String?) {
        // runCatching turns malformed JSON into null, so bad text or a missing "content" object
        // returns quietly.
        val contentObj = runCatching { JSONObject(jsonSocketMsg) }.getOrNull()?.optJSONObject("content") ?: return
        // The gift check reads the outer content's typeID, then works on a second "content" object
        // nested inside it.
        if (contentObj.optInt("typeID") == 701) {//礼物消息
            val giftJsonCcontent = contentObj.optJSONObject("content")
            // Both conditions must hold: "t" equal to "prop_prop" and a "flag" accepted by
            // HFSocketUtil.isFlag402.
            if (giftJsonCcontent != null && giftJsonCcontent.optString("t") == "prop_prop" && HFSocketUtil.isFlag402(giftJsonCcontent.optString("flag"))) {
                // optString gives an empty string for a missing key, which the blank check skips,
                // so no empty toast appears.
                giftJsonCcontent.optString("content")?.takeIf { it.isNotBlank() }?.let { showTitle ->
                    Toaster.show(showTitle)
                }
            }
        }
    }

    /**
     * Returned by getOriginalUrl and used as the WebView id when no id is set.
     */
    fun generalUrl(url: String?) {
        mGeneralUrl = url
    }

    fun setWebViewId(webViewId: String?) {
        this.mWebViewID = webViewId
    }

    override fun getOriginalUrl(): String = mGeneralUrl ?: ""

    override fun appShootIDCard(pJsonData: String?) {}
    override fun onDestroy() {
        // A disposed CompositeDisposable also disposes anything added later, so late registrations
        // cannot leak.
        compositeDisposable.dispose()
        receiveSocketComposite.dispose()
        sendSocketDisposable?.dispose()
        // The isDisposed guard means a second onDestroy call does not hide the dialog again.
        if (!rechargeCompositeDisposable.isDisposed) {
            rechargeCompositeDisposable.dispose()
            // The safe cast hides the dialog only when the host is a BaseViewBindingActivity;
            // other hosts skip it.
            pActivity?.run { (pActivity as? BaseViewBindingActivity<*>)?.hideLoadingDialog() }
        }
        // Cleared last; afterwards getActivity returns null and appRegisterSocketMessage and
        // appSendSocketNew do nothing.
        this.pActivity = null
    }

    override fun getActivity(): FragmentActivity? = pActivity

    override fun webLoadSuccess() {
    }

    override fun getMWebView(): JHCommonWebView? = webView

    override fun showTipsPopup(textJSon: String?) {
    }

    override fun hideTipsPopup() {
    }

    override fun uploadException(throwable: Throwable?) {
    }

    override fun showShareDialog(shareJson: String?) {
    }

    override fun getAdsPosition(): String = ""

    override fun getVideoType(): String = "1"

    override fun appPayDirect(pAppPayDirectBean: AppPayDirectBean?) {

    }

    override fun appPayNew(pAmount: Int, module: String?, coinType: String?, title: String?) {

    }

    /**
     * Does nothing after onDestroy, because pActivity is then null.
     */
    override fun finish() {
        HFLog.dToFile(TAG, "---finish---")
        pActivity?.finish()
    }

    override fun getPlayerBottom(): String = "0"

    override fun getUnreadImMessageCount(): String = "0"

    override fun appShare(pShareConfig: String?) {

    }

    override fun getChannel(): String = AppInfoUtils.getChannelId()

    /**
     * 这里只是粗暴判定
     */

    /**
     * 判断Activity 是否是直播间或者轮播间
     */
    override fun isShowInRoom(): Boolean {
            // Matches only these two exact simple class names; any other activity, including one
            // with a different simple name, counts as outside a room.
            val activityName = this.pActivity?.javaClass?.simpleName
            return pActivity != null && (TextUtils.equals(
                "RoomWatchActivity",
                activityName
            ) || TextUtils.equals("LiveRoomActivity", activityName))
        }

    /**
     * Both routes pass the same uid and title and differ only in the path and the isHalfScreen
     * flag.
     */
    override fun openIMConversationView(uid: String?, alias: String?) {
        if (uid.isNullOrEmpty()) {
            return
        }
        // 在房间内打开半屏会话页
        if (isShowInRoom) {
            HFRouterManager.getInstance().build("/msg/HalfScreenHfConversationActivity")
                .with("mTargetId", uid)
                .with("conversationTitle", alias)
                .with("isHalfScreen", true)
                .navigation()
            return
        }
        HFRouterManager.getInstance().build("/msg/HfConversationActivity")
            .with("mTargetId", uid)
            .with("conversationTitle", alias)
            .with("isHalfScreen", false)
            .navigation()
    }

    override fun openNotificationSetting() {
        pActivity?.let { activity ->
            NotificationPushUtils.gotoNotiySet(activity)
        }
    }

    override fun animComplete(pGid: String?, pDuration: Long, pRuningDuration: Long) {
    }

    /**
     * Reads the shared global each time, so the value follows whatever room was set last.
     */
    override fun getRoomType(): String = AppConstants.mCurrentRoomType

    override fun hidePopOfRoomBottomPanel() {
    }

    override fun showPopOfRoomBottomPanel(
        text: String?,
        textColor: String?,
        backgroundColor: String?,
        direction: String?
    ) {
    }

    override fun getOrientation(): String = "portrait"

    override fun appSendSocketNew(jsonConfig: String?) {
        // activity here is getActivity(), which is null after onDestroy.
        if (activity == null) {
            return
        }
        // Disposing first keeps at most one send subscription alive.
        sendSocketDisposable?.dispose()
        sendSocketDisposable =
            H5TcpPipeBus.h5PipeBus.sendH5TcpCmd(H5Converter(jsonConfig!!))
                .subscribe(Consumer<H5TcpResponse> { result ->
                    HFLog.d(TAG, "appSendSocketNew--->response==$result")
                }, Consumer<Throwable> { throwable ->
                    HFLog.dToFile(TAG, "appSendSocketNew--->error---$throwable")
                })
    }

    override fun getPage(): String? = ""

    /**
     * Example: with blackAdsSystemMsg true and nothing registered, "319,5,,7" gives [5, 7], since
     * the empty entry and the blacklisted 319 are skipped; a later call with "5,8" subscribes only
     * [8].
     */
    override fun appRegisterSocketMessage(typeIdArr: String?, blackAdsSystemMsg: Boolean) {//会有重复,需要过滤
        if (pActivity == null) return
        HFLog.dToFile(TAG, "--appRegisterSocketMessage----$typeIdArr")
        val socketTypeIdTmp = ArrayList<Int>()//临时id list
        val registerSocketIdList = typeIdArr?.split(",")?.toList()
        if (CollectionUtils.isEmpty(registerSocketIdList)) {
            return
        }
        registerSocketIdList?.forEach {
            //跳过空id、黑名单id及已注册的id
            if (!TextUtils.isEmpty(it) && (!blackAdsSystemMsg || !mBlackSocketIdList.contains(
                    CharacterUtils.convertToInt(
                        it
                    )
                )) && !socketTypeIdIntList.contains(CharacterUtils.convertToInt(it))
            ) {
                socketTypeIdTmp.add(CharacterUtils.convertToInt(it))
            }
        }
        // Ids are recorded before subscribing, so later calls skip them even if this subscription
        // fails.
        socketTypeIdIntList.addAll(socketTypeIdTmp)
        HFLog.dToFile(TAG, "appRegisterSocketMessage--->socketTypeIdTmp==$socketTypeIdTmp")
        // When every id was filtered out, no subscription is made.
        if (socketTypeIdTmp.isNotEmpty())
            // Filtering runs on the computation scheduler, and delivery moves to the main thread
            // because filterSocketToH5 touches the web view and shows toasts.
            receiveSocketComposite.add(
                H5TcpPipeBus.h5PipeBus.h5FilterObservable(socketTypeIdTmp)
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<H5MsgReceiver> { response ->
                        filterSocketToH5(response.getRawMsg())
                        HFLog.dToFile(TAG, "receiveSocketDisposable--->subscribe---$response")
                    }, Consumer<Throwable> { throwable ->
                        HFLog.dToFile(TAG, "receiveSocketDisposable--->error---$throwable")
                    })
            )
    }

    /**
     * Layout and sync hooks return null or false here; subclasses override them to supply data.
     */
    override fun getSyncData(method: String?, params: JSONObject?): JSONObject? {
        return null
    }

    override fun registerSyncPullInfoCallbackMethod(
        method: String?,
        params: JSONObject?
    ): Boolean {
        return false
    }

    override fun registerPLayoutOnClickCallbackMethod(method: String?): Boolean {
        return false
    }

    override fun invokeProomLayoutMethods(method: String?, params: JSONObject?): JSONObject? {
        return null
    }

    /**
     * Empty open hook, not called anywhere in this class.
     */
    open fun onHeightChange() {

    }

    /**
     * Reports the headless type by default; subclasses can override it.
     */
    override fun getWebViewType(): String = WEB_VIEW_TYPE_HEADLESS //无头浏览器

    //获取低宿机页面可视状态
    override fun getWebViewVisibilityState(): Int = 1

    //获取WebView id, 未设置时使用原始url
    override fun getWebViewId(): String = mWebViewID ?: originalUrl

    /**
     * 10 dp converted to pixels for the current screen density.
     */
    override fun getRoomChartletOneBottom(): Int = DensityUtil.dip2px(10f)

    override fun getRoomChatAreaRight(): Int = 0

    override fun getRoomChatAreaTop(): Int = 0

    override fun getRoomHeaderHeight(): Int = 0

    /**
     * Returns both bottom and top values as zero.
     */
    override fun getRoomPlayerTopAndBottom(): IntArray = intArrayOf(0, 0)

    override fun appToLoadUserInfo() {}

}
