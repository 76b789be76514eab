/*
 * Declares what a host screen must provide to code answering JavaScript calls: the hosting
 * activity and page context (URL, channel, orientation, room and video type), room layout
 * measurements, lifecycle actions, subscription containers, socket messaging, sharing, payment,
 * popups and IM navigation. Most methods have no body, so each implementer supplies them. A few
 * defaults let hosts outside a room skip them: a null page id, an empty page string, zero button
 * heights, and no-op height-change and goodId handlers.
 */
package com.fv.live.webview.callback;

import androidx.fragment.app.FragmentActivity;

import com.fv.live.webview.view.JHCommonWebView;
import com.hf.baselib.bean.AppPayDirectBean;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import org.json.JSONObject;

/**
 * @类描述: app方法 回调给js
 */
public interface ViewJsCallback {
    FragmentActivity getActivity();

    String getOriginalUrl();

    /**
     * 获取场景入口
     */
    String getChannel();

    String getOrientation();

    /**
     * 返回的广告位
     */
    String getAdsPosition();

    /**
     * 房间类型
     */
    String getRoomType();

    String getVideoType();

    /**
     * 页面id
     */
    default String getPageId() {
        // Null, not an empty string, is the fallback here, unlike getPage below, so callers must
        // check for null before using the id.
        return null;
    }

    default String getPage() {
        return "";
    }

    /**
     * 房间 top bottom 值
     */
    int[] getRoomPlayerTopAndBottom();

    int getRoomChatAreaTop();

    int getRoomChatAreaRight();

    /**
     * 房间 表情 第一个表情距离底部距离
     */
    int getRoomChartletOneBottom();

    /**
     * 房间 header 高度
     */
    int getRoomHeaderHeight();

    /**
     * Both right-top button heights default to 0, which a host without those buttons can keep.
     */
    default int getRoomRightTopBtnBottomHeight() {
        return 0;
    }

    default int getRoomRightTopBtnTopHeight() {
        return 0;
    }


    void onDestroy();

    void uploadException(Throwable error);

    JHCommonWebView getMWebView();

    void finish();

    boolean isShowInRoom();

    int getWebViewVisibilityState();

    CompositeDisposable getCompositeDisposable();


    CompositeDisposable getRechargeCompositeDisposable();

    boolean registerSyncPullInfoCallbackMethod(String method, JSONObject passThrough);

    JSONObject getSyncData(String module, JSONObject passThrough);

    void appRegisterSocketMessage(String message, boolean open);

    void appSendSocketNew(String message);

    void appShootIDCard(String link);

    void webLoadSuccess();

    void showShareDialog(String url);

    void appShare( String data);

    String getPlayerBottom();

    void showTipsPopup(String content);

    void hideTipsPopup();

    /**
     * Empty by default, so a host that ignores page height changes need not override it.
     */
    default void onHeightChange(double height) {

    }

    JSONObject invokeProomLayoutMethods(String method, JSONObject passThrough);

    String getWebViewId();

    void appToLoadUserInfo();

    void hidePopOfRoomBottomPanel();

    void showPopOfRoomBottomPanel(String webViewId, String title, String url, String direction);

    void openIMConversationView(String accountId, String accountName);

    void appPayNew(int space, String order, @AppPayDirectBean.CoinType String coinType, String productId);

    void appPayDirect(AppPayDirectBean appPayBean);

    void openNotificationSetting();

    boolean registerPLayoutOnClickCallbackMethod(String callbackMethod);

    void animComplete(String path, long startTime, long endTime);

    default void getWechatCode(long goodId) {

    }

    String getWebViewType();

    String getUnreadImMessageCount();
}
