/*
 * Turns an "openGiftStore" call from a web page into a GiftBoxEvent on HFBus, so native code can
 * open the gift box for the receivers and gift that the page names. handle runs only when the
 * parsed params are an OpenGiftStoreParam. It maps the single target and the targets list into
 * UserInfoBean objects and copies the gift ID. It marks the source as H5, posts the event, and
 * then reports success to the bridge callback.
 */
package com.fv.live.webview.method

import android.text.TextUtils
import com.fv.live.webview.bean.OpenGiftStoreParam
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.fv.live.webview.event.GiftBoxEvent
import com.hf.baselib.bean.UserInfoBean
import com.hf.baselib.event.OpenGiftSource
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus

class OpenGiftStoreMethod(viewJsCallback: ViewJsCallback) :
    JHJsCallBackBridgeMethod(viewJsCallback) {

    override fun getMethodName(): String {
        return "openGiftStore"
    }

    override fun getParamType(): Class<out HBridgeParam> {
        return OpenGiftStoreParam::class.java
    }

    override fun handle(
        webViewContainer: WebViewContainer?,
        params: HBridgeParam,
        callBack: HBridgeMethod.CallBack
    ) {
        if (params is OpenGiftStoreParam) {
            val openGiftEvent =
                GiftBoxEvent()
            // The single receiver is set only when its uid is non-empty, so a target with a blank
            // uid leaves userInfoBean at the event's default.
            if (params.target != null && !TextUtils.isEmpty(params.target.uid)) {
                val userInfoBean =
                    UserInfoBean()
                userInfoBean.uid = params.target.uid
                userInfoBean.rid = params.target.rid
                userInfoBean.alias = params.target.alias
                // The page's picuser field becomes the bean's avatar.
                userInfoBean.avatar = params.target.picuser
                openGiftEvent.userInfoBean = userInfoBean
                HFLog.dToFile(TAG, "execute--->ReceiverName==>" + userInfoBean.alias)
            }
            // Entries with an empty uid are dropped, so three targets where one uid is blank give
            // two beans. If every uid is blank, an empty list is still assigned.
            if (params.targets != null && !params.targets.isEmpty()) {
                val userInfoBeans: ArrayList<UserInfoBean> = arrayListOf()
                for (target in params.targets) {
                    if (!TextUtils.isEmpty(target.uid)) {
                        val userInfoBean =
                            UserInfoBean()
                        userInfoBean.uid = target.uid
                        userInfoBean.rid = target.rid
                        userInfoBean.alias = target.alias
                        userInfoBean.avatar = target.picuser
                        userInfoBeans.add(userInfoBean)
                        HFLog.dToFile(TAG, "execute--->ReceiverName==>" + userInfoBean.alias)
                    }
                }
                openGiftEvent.userInfoBeans = userInfoBeans
            }
            // An empty giftID leaves giftBoxId at the event's default, so no particular gift is
            // preselected by this call.
            if (!TextUtils.isEmpty(params.giftID)) {
                openGiftEvent.giftBoxId = params.giftID
                HFLog.dToFile(TAG, "execute--->giftId==>" + openGiftEvent.giftBoxId)
            }
            // Tags the request as coming from H5, with an empty second argument.
            openGiftEvent.source = OpenGiftSource("H5", "")
            // 如果使用event传参可以这么写
            HFBus.getInstance().postEvent(openGiftEvent)

            // Success is reported as soon as the event is posted, whether or not any subscriber
            // acts on it.
            callBack.invoke(HBridgeResult.successResult("openGiftStore success", ""))
        }
    }

    companion object {
        private val TAG = OpenGiftStoreMethod::class.java.simpleName
    }
}
