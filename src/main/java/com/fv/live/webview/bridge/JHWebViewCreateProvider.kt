/*
 * Supplies a web view with its lifecycle, its hot-region flag and the set of bridge methods the
 * page can call. The host passes in a lifecycle, a flag and one ViewJsCallback. getMethods builds
 * fresh method objects on each call and hands that same callback to every method that takes one,
 * so all of them report back through it. The callback can also be read back through
 * viewHsCallback.
 */
package com.fv.live.webview.bridge

import androidx.lifecycle.Lifecycle
import com.fv.live.webview.callback.ViewJsCallback
import com.fv.live.webview.core.bridge.method.HBridgeMethod
import com.fv.live.webview.core.webview.WebViewCreateProvider
import com.fv.live.webview.method.AppBindPhoneOneClickMethod
import com.fv.live.webview.method.AppCloseGameMethod
import com.fv.live.webview.method.AppGetContextMethod
import com.fv.live.webview.method.AppHideGameMethod
import com.fv.live.webview.method.AppLoginMethod
import com.fv.live.webview.method.AppPayDirectMethod
import com.fv.live.webview.method.AppPayMethod
import com.fv.live.webview.method.AppSendSocketMethod
import com.fv.live.webview.method.AppToBindPhoneMethod
import com.fv.live.webview.method.AppToMyPropMethod
import com.fv.live.webview.method.AppToPickUpGiftMethod
import com.fv.live.webview.method.CloseGiftStoreMethod
import com.fv.live.webview.method.CloseMethod
import com.fv.live.webview.method.ConsumeLimitMethod
import com.fv.live.webview.method.CopyToClipboardMethod
import com.fv.live.webview.method.EnableBasicModeMethod
import com.fv.live.webview.method.EnterUserInfoMethod
import com.fv.live.webview.method.ExitBasicModePopMethod
import com.fv.live.webview.method.ExitRoomMethod
import com.fv.live.webview.method.GetBindingPhoneInfoMethod
import com.fv.live.webview.method.GetClientVersionMethod
import com.fv.live.webview.method.GetDeviceInfoMethod
import com.fv.live.webview.method.GetEncpassMethod
import com.fv.live.webview.method.GetLoginUidMethod
import com.fv.live.webview.method.GetPackageNameMethod
import com.fv.live.webview.method.GetSyncPullInfoMethod
import com.fv.live.webview.method.GetWebViewVisibilityStateMethod
import com.fv.live.webview.method.JHSetHotRegionMethod
import com.fv.live.webview.method.JHTheWebIsNotDeadMethod
import com.fv.live.webview.method.JHWebDownImgMethod
import com.fv.live.webview.method.LogMethod
import com.fv.live.webview.method.MicPermissionsMethod
import com.fv.live.webview.method.OpenExtensionMethod
import com.fv.live.webview.method.OpenGiftStoreMethod
import com.fv.live.webview.method.OpenIMConversationMethod
import com.fv.live.webview.method.OpenProfileCardMethod
import com.fv.live.webview.method.PlayVideoAnimationMethod
import com.fv.live.webview.method.RegisterIMSocketMethod
import com.fv.live.webview.method.RegisterSocketMethod
import com.fv.live.webview.method.RequestRouteMethod
import com.fv.live.webview.method.SetChatRoomHeightMethod
import com.fv.live.webview.method.SetPLayoutMethod
import com.fv.live.webview.method.ShowToastMethod

/**
 * The lifecycle may be null and is passed on as is; supportHotRegion defaults to false, so hot
 * regions stay off unless the caller turns them on.
 */
class JHWebViewCreateProvider(private val lifecycle: Lifecycle?, private val supportHotRegion: Boolean = false, private val viewJsCallback: ViewJsCallback) : WebViewCreateProvider {
    /**
     * Hands back the constructor's lifecycle, null included.
     */
    override fun getLifecycle(): Lifecycle? = lifecycle

    /**
     * Each call builds a new HashSet, so callers get their own mutable set, and its iteration
     * order does not follow the order of the add calls below.
     */
    override fun getMethods(): MutableSet<HBridgeMethod> {
        // A HashSet keeps one entry per equals/hashCode match, so whether two instances of the
        // same method class both stay depends on the equals and hashCode that class defines.
        val set = HashSet<HBridgeMethod>()
        // Methods built with viewJsCallback share the provider's single callback; those built
        // without it, such as JHSetHotRegionMethod next, get no handle to it from here.
        set.add(JHTheWebIsNotDeadMethod(viewJsCallback))
        // Added even when supportHotRegion is false; the flag only reaches the caller through
        // supportHotRegion().
        set.add(JHSetHotRegionMethod())
        set.add(AppLoginMethod(viewJsCallback))
        set.add(AppGetContextMethod(viewJsCallback))
        set.add(ShowToastMethod())
        set.add(LogMethod())
        set.add(GetEncpassMethod())
        set.add(GetLoginUidMethod())
        set.add(GetPackageNameMethod())
        set.add(GetClientVersionMethod())
        set.add(ConsumeLimitMethod())
        set.add(SetPLayoutMethod())
        set.add(GetSyncPullInfoMethod(viewJsCallback))
        set.add(MicPermissionsMethod(viewJsCallback))
        set.add(RequestRouteMethod(viewJsCallback))
        set.add(CloseMethod(viewJsCallback))
        set.add(OpenExtensionMethod(viewJsCallback))
        set.add(AppPayMethod(viewJsCallback))
        set.add(OpenGiftStoreMethod(viewJsCallback))
        set.add(RegisterSocketMethod(viewJsCallback))
        set.add(RegisterIMSocketMethod(viewJsCallback))
        set.add(EnterUserInfoMethod(viewJsCallback))//进入个人资料页
        set.add(AppToBindPhoneMethod(viewJsCallback))
        set.add(AppToMyPropMethod(viewJsCallback))
        set.add(AppToPickUpGiftMethod(viewJsCallback))
        set.add(AppPayDirectMethod(viewJsCallback))
        set.add(ExitBasicModePopMethod(viewJsCallback))
        set.add(EnableBasicModeMethod(viewJsCallback))
        set.add(AppSendSocketMethod(viewJsCallback))
        set.add(OpenIMConversationMethod(viewJsCallback))
        set.add(OpenProfileCardMethod(viewJsCallback))//打开个人资料卡夹层
        set.add(GetDeviceInfoMethod())//获取手机信息
        set.add(CloseGiftStoreMethod())
        set.add(JHWebDownImgMethod(viewJsCallback))//下载图片
        set.add(GetWebViewVisibilityStateMethod(viewJsCallback))//获取当前H5页面显示状态
        set.add(GetBindingPhoneInfoMethod(viewJsCallback))//获取绑定手机信息
        set.add(ExitRoomMethod(viewJsCallback))//点击退出房间
        set.add(AppBindPhoneOneClickMethod(viewJsCallback))//一键绑定手机
        set.add(SetChatRoomHeightMethod(viewJsCallback))//给聊天室设置高度
        set.add(CopyToClipboardMethod(viewJsCallback))//剪贴板复制回调给H5
        set.add(AppCloseGameMethod(viewJsCallback))//关闭当前游戏
        set.add(AppHideGameMethod(viewJsCallback))//隐藏当前游戏
        set.add(PlayVideoAnimationMethod())//播放视频动画
        // Returned as MutableSet, so a caller may add or remove methods without affecting the sets
        // built by later calls.
        return set
    }

    /**
     * Returns the constructor flag unchanged; it has no bearing on which methods getMethods adds.
     */
    override fun supportHotRegion(): Boolean {
        return supportHotRegion
    }


    /**
     * Exposes the constructor callback under this name; the type is nullable although the stored
     * value never is, so readers must still handle null.
     */
    val viewHsCallback: ViewJsCallback?
        get() = viewJsCallback
}
