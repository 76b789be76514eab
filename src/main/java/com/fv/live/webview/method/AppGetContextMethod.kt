/*
 * Answers the page's getContext bridge call with a snapshot of the host layout: player and chat
 * positions, container size, room and webview types, orientation and channel. The values are read
 * from the view callback and the web view container on the UI thread. They are packed into a
 * JsContextBean, whose string form is returned inside a success result.
 */
package com.fv.live.webview.method

import android.text.TextUtils
import com.fv.live.webview.bean.JsContextBean
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.HBridgeResult
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.bridge.param.HBridgeParam
import com.fv.live.webview.core.webview.WebViewContainer
import com.hf.baselib.utils.AppInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.tools.RxSchedulersUtil

class AppGetContextMethod(viewJsCallback: ViewJsCallback) :
    JHJsCallBackBridgeMethod(viewJsCallback) {

    companion object {
        private const val TAG = "AppGetContextMethod"
    }

    override fun getMethodName(): String {
        return "getContext"
    }

    override fun handle(
        webViewContainer: WebViewContainer,
        params: HBridgeParam,
        callBack: HBridgeMethod.CallBack
    ) {
        // View sizes are read on the UI thread; the params are ignored, so every request gets the
        // same set of fields.
        RxSchedulersUtil.doOnUiThreadBySubscriber {
            HFLog.wToFile(TAG, "appGetContext--->")
            val bean = JsContextBean()
            bean.playerBottom = viewJsCallback.playerBottom //当前播放器距离底部高度
            bean.webviewType = viewJsCallback.webViewType //webview 当前容器类型
            bean.roomType = viewJsCallback.roomType //直播间类型
            bean.videoType = viewJsCallback.videoType // H5 app视频窗口大小状态
            // Width and height are the container's current pixel size, so both are 0 if the view
            // has not been laid out yet.
            bean.roomWebViewWidth = webViewContainer.width.toFloat() // 直播间h5 容器宽度
            bean.roomWebViewHeight = webViewContainer.height.toFloat() // 直播间h5 容器高度
            bean.roomHeaderHeight = viewJsCallback.roomHeaderHeight.toFloat() //header高度
            bean.roomRightTopBtnTopHeight = viewJsCallback.roomRightTopBtnTopHeight.toFloat() // 直播间右上角按钮和更多距离顶部高度
            bean.roomRightTopBtnBottomHeight =
                viewJsCallback.roomRightTopBtnBottomHeight.toFloat() // 直播间右上角按钮和更多到距离底部高度
            // The array is read once and indexed: index 0 is the player top and index 1 the player
            // bottom, so it must hold at least two entries.
            val roomPlayerTopAndBottom = viewJsCallback.roomPlayerTopAndBottom
            bean.roomPlayerTop = roomPlayerTopAndBottom[0].toFloat() // 播放器距顶部高度
            bean.roomPlayerBottom =
                roomPlayerTopAndBottom[1].toFloat() // 播放器容器距底部高度
            bean.roomChatAreaTop = viewJsCallback.roomChatAreaTop.toFloat() // 聊天区域距顶部高度
            bean.roomChatAreaRight = viewJsCallback.roomChatAreaRight.toFloat() // 聊天区域距右侧右侧高度
            bean.roomChartletOneBottom = viewJsCallback.roomChartletOneBottom.toFloat() // 贴片一的区域距底部的高度

            bean.orientation = viewJsCallback.orientation
            bean.channel = viewJsCallback.channel
            // extra and insetBottom are fixed strings, while insetTop carries the status bar
            // height from AppInfoUtils converted to text.
            bean.extra = "1"
            bean.insetTop = AppInfoUtils.getStatusBar().toString()
            bean.insetBottom = "0"

            // The bean's toString output serves as the payload; an empty string is replaced by the
            // literal (null) so the log and the page still receive text.
            val tJson = if (TextUtils.isEmpty(bean.toString())) "(null)" else bean.toString()
            HFLog.wToFile(TAG, "appGetContext--->tJson==$tJson")
            callBack.invoke(HBridgeResult.successResult("appGetContext success", "" + tJson))
        }
    }
}
