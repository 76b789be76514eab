/*
 * Sets up and drives the Rong IM SDK for the app. init loads the conversation blacklist, registers
 * listeners, picks an app key and calls IMCenter.init, then config installs the custom message
 * types, providers and UI options, and connect opens the session. Connection status changes go
 * through onConnectionStatusChanged, which logs each one to file and AliyunSLS, and ends the login
 * session when the account signs in on another device. Shared state includes the unread count, the
 * last opened conversation uid, a colorful-nickname cache and two uid sets that control user-info
 * fetching.
 */
package com.fv.live.msg.utils

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.fv.live.msg.custommsg.HfCardMessageProvider
import com.fv.live.msg.custommsg.HfCardMsg
import com.fv.live.msg.custommsg.HfTextMessageItemProvider
import com.fv.live.msg.custommsg.HfVoiceMessageItemProvider
import com.fv.live.msg.custommsg.NotificationMessageProvider
import com.fv.live.msg.custommsg.NotifyMsg
import com.fv.live.msg.custommsg.ShareLiveRoomMessage
import com.fv.live.msg.custommsg.ShareLiveRoomMessageProvider
import com.fv.live.msg.custommsg.ShareMiniVideoMessage
import com.fv.live.msg.custommsg.ShareMiniVideoMessageProvider
import com.fv.live.msg.custommsg.ShareUserCardMessageProvider
import com.fv.live.msg.custommsg.ShareUserCardMsg
import com.fv.live.msg.custommsg.SystemCmdMsg
import com.fv.live.msg.custommsg.SystemCmsMessageProvider
import com.fv.live.msg.custommsg.SystemMessageProvider
import com.fv.live.msg.custommsg.SystemPrivateMsg
import com.fv.live.msg.imcustom.MyEmoticonTabExtModule
import com.fv.live.msg.request.MsgApi
import com.fv.live.msg.viewmodel.IMBlackListViewModel
import com.hf.baselib.bean.ColourfulNickInfoBean
import com.hf.baselib.event.RefreshUserInfoSuccessEvent
import com.hf.baselib.event.UpdateInfoEvent
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.request.AppConfRepository
import com.hf.baselib.sls.AliyunSLS
import com.hf.baselib.utils.AppDeveloperUtil
import com.hf.baselib.utils.ContextHolder
import com.hf.baselib.utils.LoginSessionManager
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.DefaultExtensionConfig
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.conversation.extension.component.plugin.FilePlugin
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imkit.conversation.messgelist.provider.HQVoiceMessageItemProvider
import io.rong.imkit.conversation.messgelist.provider.TextMessageItemProvider
import io.rong.imkit.conversationlist.provider.PrivateConversationProvider
import io.rong.imkit.notification.NotificationConfig
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongCoreClient
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.InitOption
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import io.rong.message.TextMessage
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.JvmStatic

object RongYunManager {
    const val isSystemInit = "isSystemInit"
    /**
     * Holds whatever setUnReadCount last stored; nothing else in this object changes it.
     */
    private var unReadCount = 0

    fun getUnReadCount() = unReadCount

    fun setUnReadCount(count: Int) {
        unReadCount = count
    }
    var inDialog = false
    /**
     * Set on the first initListener call so later calls do not add a second HFBus subscription for
     * each event type.
     */
    private var busRegistered = false
    private var cachedUserInfo: UserInfo? = null

    val TAG = "RongYunManager"
    /**
     * Fallback keys used by init when the cached app config has no key; devAppKey is chosen only
     * when AppDeveloperUtil.isAppDev() is true.
     */
    val devAppKey = "YOUR_RONGCLOUD_DEV_APP_KEY"
    val appKey = "YOUR_RONGCLOUD_APP_KEY"

    /**
     * 上一次开启消息会话界面的 uid
     */
    private var currentId = ""

    fun getCurrentId() = currentId

    fun setCurrentId(id: String) {
        currentId = id
    }

    /** 彩色昵称 cache，key=uid */
    internal val colorfulNickInfos = ConcurrentHashMap<String, ColourfulNickInfoBean>()

    @JvmStatic
    fun getColorfulNickInfo(uid: String?): ColourfulNickInfoBean? {
        // ConcurrentHashMap throws on a null key, so null is filtered before the lookup; an empty
        // uid also returns null without a lookup.
        if (uid.isNullOrEmpty()) return null
        return colorfulNickInfos[uid]
    }

    /** 已发起过拉取请求（防重复），key=uid */
    private val requestedUserIds = ConcurrentHashMap.newKeySet<String>()
    /** 已加载完用户信息的 uid */
    internal val loadedUserInfoIds = ConcurrentHashMap.newKeySet<String>()
    /**
     * 进程内共享的黑名单 ViewModel
     */
    private val blackListViewModel: IMBlackListViewModel by lazy {
        // Built on first access, which is the first line of init; the cast throws
        // ClassCastException if ContextHolder.context is not a ViewModelStoreOwner, and every
        // caller shares the one ViewModel scoped to that owner.
        val owner = ContextHolder.context as ViewModelStoreOwner
        ViewModelProvider(owner)[IMBlackListViewModel::class.java]
    }

    /** 判断用户是否已经加载完用户信息 */
    @JvmStatic
    fun hasLoadedUserInfo(uid: String?): Boolean = !uid.isNullOrEmpty() && loadedUserInfoIds.contains(uid)

    /**
     * Registers the custom message classes and providers, and swaps the stock text and voice
     * providers, and the conversation list's row, for app versions. init() calls this after
     * IMCenter.init.
     */
    fun config() {
        //声明自定义消息
        val messages: MutableList<Class<*>> = ArrayList()
        // These classes are handed to RongIMClient.registerMessageType below so the SDK can decode
        // incoming messages of these custom types.
        messages.add(SystemPrivateMsg::class.java)
        messages.add(NotifyMsg::class.java)
        messages.add(SystemCmdMsg::class.java)
        messages.add(ShareLiveRoomMessage::class.java)
        messages.add(ShareUserCardMsg::class.java)
        messages.add(ShareMiniVideoMessage::class.java)
        messages.add(HfCardMsg::class.java)
        //注册消息提供者和消息模板
        RongConfigCenter.conversationConfig().addMessageProvider(SystemMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(SystemCmsMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(NotificationMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(HfCardMessageProvider())
        // Swaps the SDK's stock text and high-quality voice bubbles for app versions instead of
        // adding a second provider for the same content.
        RongConfigCenter.conversationConfig().replaceMessageProvider(TextMessageItemProvider::class.java, HfTextMessageItemProvider())
        RongConfigCenter.conversationConfig().replaceMessageProvider(HQVoiceMessageItemProvider::class.java, HfVoiceMessageItemProvider())
        RongIMClient.registerMessageType(messages)
        RongConfigCenter.conversationConfig().addMessageProvider(ShareLiveRoomMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(ShareUserCardMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(ShareMiniVideoMessageProvider())
        //会话列表条目：对方的昵称头像、新朋友
        RongConfigCenter.conversationListConfig().providerManager.replaceProvider(PrivateConversationProvider::class.java, MyBaseConversationProvider())

        //关闭消息引用功能
        RongConfigCenter.featureConfig().enableReference(false)
        //关闭融云默认的前台声音和震动
        RongConfigCenter.featureConfig().soundInForeground = false
        RongConfigCenter.featureConfig().setVibrateInForeground(false)

        // Conversation-list refresh delay and page size of 80 rows; HQ voice messages are not
        // downloaded automatically.
        RongConfigCenter.conversationListConfig().setDelayRefreshTime(2000)
        RongConfigCenter.conversationListConfig().setEnableAutomaticDownloadHQVoice(false)
        RongConfigCenter.conversationListConfig().setCountPerPage(80)

        // Adds the app's emoticon tab to the input extension bar.
        RongExtensionManager.getInstance().registerExtensionModule(MyEmoticonTabExtModule())

        //多端同步消息
        RongConfigCenter.conversationConfig().setEnableMultiDeviceSync(true)
        RongConfigCenter.conversationConfig().setEnableReadReceipt(false) // 关闭会话页显示单聊消息的已读回执开关。
        RongConfigCenter.conversationConfig().setShowReceiverUserTitle(false) //是否显示对方用户姓名
        RongConfigCenter.conversationConfig().setShowHistoryMessageBar(true) // 是否显示历史消息栏。
        RongConfigCenter.conversationConfig().setConversationShowUnreadMessageCount(20) // 单次本地获取未读消息数量。
        RongConfigCenter.conversationConfig().setConversationRemoteMessageCount(20)   //单次远端获取未读消息数量
        RongConfigCenter.conversationConfig().setConversationHistoryMessageCount(20)   //单次获取历史消息数量
        RongConfigCenter.conversationConfig().setShowNewMessageBar(true) // 是否显示未读条
        RongConfigCenter.conversationConfig().setShowMoreClickAction(true)  //是否显示more点击事件
        RongConfigCenter.conversationConfig().setNeedDeleteRemoteMessage(true)  //是否删除远端消息
        // Image loading in the IM screens goes through HfKitImageEngine.
        RongConfigCenter.featureConfig().setKitImageEngine(HfKitImageEngine())
        //应用在前台的其他页面时，新消息静默处理
        RongConfigCenter.notificationConfig().setForegroundOtherPageAction(NotificationConfig.ForegroundOtherPageAction.Silent)
        // Installs MyExtensionConfig, which takes the file plugin out of the plus panel.
        RongExtensionManager.getInstance().setExtensionConfig(MyExtensionConfig())
        // Makes the SDK attach the sender's user info to outgoing messages.
        RongUserInfoManager.getInstance().setMessageAttachedUserInfo(true)
    }

    /**
     * Plugin list for every conversation: starts from the default modules and keeps all except
     * FilePlugin instances.
     */
    class MyExtensionConfig : DefaultExtensionConfig() {
        override fun getPluginModules(
            conversationType: Conversation.ConversationType,
            targetId: String
        ): MutableList<IPluginModule> {
            val pluginModules = super.getPluginModules(conversationType, targetId)
            // Removes through the ListIterator, since calling remove on the list while looping
            // would throw ConcurrentModificationException.
            val it = pluginModules.listIterator()
            // 去掉文件插件
            while (it.hasNext()) {
                if (it.next() is FilePlugin) {
                    it.remove()
                }
            }
            // Returns the same list the superclass built, now without file plugins.
            return pluginModules
        }
    }

    /**
     * Logs the start of the attempt, then connects; HfConnectCallback receives the result.
     */
    fun connect(token: String) {
        reportConnectLog("融云开始连接")
        RongIM.connect(token, HfConnectCallback())
    }

    /**
     * 初始化消息拦截器
     */
    private fun initMessageInterceptor() {
        val messageInterceptor: HfMessageInterceptor = HfMessageInterceptor()
        // IMCenter runs this interceptor on messages; it is installed from initListener on every
        // init call.
        IMCenter.getInstance().setMessageInterceptor(messageInterceptor)
    }

    /**
     * 监听消息被拦截事件
     */
    private fun registerMessageBlockListener() {
        // Blocked-message events from the core client are reported to HfMessageBlockListener.
        RongCoreClient.getInstance().setMessageBlockListener(HfMessageBlockListener())
    }

    /**
     * 设置用户信息提供者
     */
    private fun initUserInfoReport() {
        // The true flag asks the SDK to cache the user info the provider returns.
        RongUserInfoManager.getInstance().setUserInfoProvider(HfUserInfoProvider(), true)
    }

    /**
     * 拦截 clear Unread
     */
    fun hfClearMessagesUnreadStatus(
        conversationType: Conversation.ConversationType?,
        targetId: String?,
        callback: RongIMClient.ResultCallback<Boolean>?
    ) {
        // Any exception thrown by the call is swallowed, so the caller gets no error and its
        // callback may never run; ClearUnreadStatusCallback wraps the callback together with the
        // conversation type and id.
        try {
            IMCenter.getInstance().clearMessagesUnreadStatus(
                conversationType,
                targetId,
                ClearUnreadStatusCallback(callback, conversationType, targetId)
            )
        } catch (ignored: Exception) {
        }
    }

    /**
     * 初始化融云 SDK，未下发 appKey 时使用内置的 appKey
     */
    fun init(app: Application) {
        // Also triggers the lazy ViewModel creation, so ContextHolder.context must be set before
        // init runs.
        blackListViewModel.getConversationBlackList()
        // Listeners are registered before IMCenter.init, and the message block listener and config
        // run after it.
        initListener()
        // Example: with no cached config, getCached() returns null, appKey is null,
        // TextUtils.isEmpty is true, and a developer build gets devAppKey while any other build
        // gets this.appKey.
        var appKey: String? = AppConfRepository.getCached()?.rongClodAppKey
        HFLog.d(TAG, "-------融云初始化：$appKey")
        if (TextUtils.isEmpty(appKey)) {
            appKey = if (AppDeveloperUtil.isAppDev()) {
                devAppKey
            } else {
                this.appKey
            }
        }
        HFLog.d(TAG, "-------融云初始化：$appKey")

        // Push enabled, with the Beijing data center area code.
        val options = InitOption.Builder().enablePush(true).setAreaCode(InitOption.AreaCode.BJ).build()
        // Set before IMCenter.init so the conversation list uses IMDataProcessor from its first
        // load.
        RongConfigCenter.conversationListConfig().setDataProcessor(IMDataProcessor())
        IMCenter.init(app, appKey, options)
        registerMessageBlockListener() //设置消息拦截
        config()
    }

    fun initListener() {
        RongIM.setConnectionStatusListener(ConnectionStatusListenerImpl())
        //接收消息监听设置
        RongIM.addOnReceiveMessageListener(CustomReceiveMessageListener())

        //监听未读消息数量变化
        RongIM.getInstance().addUnReadMessageCountChangedForeverObserver(
            UnReadMessageCountObserver(), Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.SYSTEM
        )

        if (!busRegistered) {
            busRegistered = true
            // Both event consumers run on the main thread because of observeOn, whichever thread
            // posts the event.
            HFBus.getInstance().register(TAG, UpdateInfoEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdateInfoConsumer)

            HFBus.getInstance().register(TAG, RefreshUserInfoSuccessEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RefreshUserInfoConsumer)
        }

        //会话列表数据监听 长按事件监听 覆盖在cell上的点击事件
        RongIM.setConversationListBehaviorListener(HfConversationListBehaviorListener())

        //会话页面监听 头像点击 会话页面数据监听
        RongIM.setConversationClickListener(HfConversationClickListener())
        // Click listeners are set on both RongIM and IMCenter, each with its own implementation.
        IMCenter.setConversationClickListener(ImConversationClickListener())

        // Turns on the unread-message jump icon in conversation screens.
        RongIM.getInstance().enableUnreadMessageIcon(true)

        //消息拦截
        initMessageInterceptor()
    }

    /**
     * 插入对方消息事件
     */
    fun insertIncomingMsg(conversationType: Conversation.ConversationType, userId: String?, msg: String) {
        val receivedStatus = Message.ReceivedStatus(1)
        // Inserts a local NotifyMsg into the user's conversation as if it came from the fixed
        // sender id, timestamped now; nothing is sent to the server.
        IMCenter.getInstance().insertIncomingMessage(
            conversationType,
            userId,
            "900000014",
            receivedStatus,
            NotifyMsg.obtain(msg),
            System.currentTimeMillis(),
            InsertIncomingCallback()
        )
    }

    /**
     * 插入自己消息事件
     */
    fun insertOutgoingMsg(userId: String?, msg: String) {
        // Always inserts into the SYSTEM conversation with userId as the receiver, already marked
        // SENT, so it looks like a message sent by the current user.
        IMCenter.getInstance().insertOutgoingMessage(
            Conversation.ConversationType.SYSTEM,
            userId,  //消息的接收方 ID
            Message.SentStatus.SENT,
            NotifyMsg.obtain(msg),
            System.currentTimeMillis(),
            InsertOutgoingCallback()
        )
    }

    fun isSystemId(id: String): Boolean {
        // Delegates the check to MessageTargetID.isSystemChat.
        return MessageTargetID.isSystemChat(id)
    }

    fun removeBlackList(userId: String, callback: RongIMClient.OperationCallback) {
        val targetId = userId
        // Changes the SDK blacklist only; the callback reports the result.
        RongIMClient.getInstance().removeFromBlacklist(targetId, callback)
    }

    fun addBlackList(userId: String, callback: RongIMClient.OperationCallback) {
        val targetId = userId
        RongIMClient.getInstance().addToBlacklist(targetId, callback)
    }

    fun reportConnectLog(connectStatus: String) {
        // Each status line goes both to the local log file and to AliyunSLS under the IMStatus
        // topic, keyed as status.
        HFLog.dToFile(TAG, connectStatus)
        AliyunSLS.addLog(hashMapOf("status" to connectStatus), "IMStatus")
    }

    fun onConnectionStatusChanged(connectionStatus: RongIMClient.ConnectionStatusListener.ConnectionStatus?) {
        // A null status is ignored; every non-null status is logged once, and the codes listed
        // below add a second line.
        connectionStatus?.let { status ->
            reportConnectLog("融云连接状态变化：code=${status.value}，name=${status.name}，msg=${status.message}")
            // Example: a status whose value is -1 logs the generic line, then the network-error
            // line, and shows a short toast; values not listed here get only the generic line.
            when (status.value) {
                // 用户被封禁
                6 -> {
                    reportConnectLog("融云连接失败：用户被开发者后台封禁")
                }

                // Token 过期
                4 -> {
                    reportConnectLog("融云连接失败：Token 过期")
                }

                // 网络不可用
                -1 -> {
                    reportConnectLog("融云连接失败：网络错误")
                    Toaster.showShort("网络错误")
                }

                // 连接挂起
                13 -> {
                    reportConnectLog("融云连接挂起：等待 SDK 自动重连")
                }

                14 -> {
                    reportConnectLog("融云连接挂起：等待 SDK 自动重连")
                }

                // 未连接
                2 -> {
                    reportConnectLog("融云连接失败：当前未连接")
                }

                // 账号在其他设备登录
                3 -> {
                    reportConnectLog("融云连接断开：用户账号在其他设备登录")
                    // Only this case acts on the app session: the current uid and ticket are
                    // invalidated, which affects the whole app and not just IM.
                    LoginSessionManager.invalidate(
                        UserInfoUtils.loginUid, UserInfoUtils.ticket
                    )
                }

                // 用户主动断开
                12 -> {
                    reportConnectLog("融云连接断开：用户主动断开连接")
                }
            }
        }
    }

    /**
     * 发送测试消息
     */
    fun sendMessage(targetId: String, content: String) {
        val targetId = "111542032"
        val conversationType = Conversation.ConversationType.PRIVATE
        val myMessage = TextMessage.obtain("测试消息")
        val message = Message.obtain(targetId, conversationType, myMessage)
        RongCoreClient.getInstance().sendMessage(message, null, null, HfSendMessageCallback())
    }

    fun setUserBeanByUid(uid: String?) {
        // A null or empty uid is ignored without marking it as requested.
        if (uid.isNullOrEmpty()) return
        // 去重，避免同一 uid 重复发起网络请求
        if (!requestedUserIds.add(uid)) return
        val params: MutableMap<String, String> = HashMap()
        params["uid"] = uid
        params["padapi"] = "im-rc-search.php"
        // The request runs on the IO scheduler, and UserBeanSubscriber handles the result for this
        // uid on the main thread.
        HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(MsgApi::class.java)
            .getUserInfoByuid(params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserBeanSubscriber(uid))
    }

    /**
     * 用当前登录用户信息刷新融云用户信息缓存。
     */
    fun updateUserInfo() {
        val loginUserBean = UserInfoUtils.loginUserBean
        if (loginUserBean == null) {
            HFLog.dToFile(TAG, "[头像刷新] updateUserInfo 中止：loginUserBean 为 null")
            return
        }
        // picuser 为空时跳过，保留融云本地已缓存的头像
        if (TextUtils.isEmpty(loginUserBean.picuser)) {
            HFLog.dToFile(TAG, "[头像刷新] updateUserInfo 中止：picuser 为空")
            return
        }
        val uid = UserInfoUtils.loginUid
        // Read only for the log line, so the old and new portraits can be compared.
        val oldCachedUri = RongUserInfoManager.getInstance().getUserInfo(uid)?.portraitUri
        HFLog.dToFile(
            TAG,
            "[头像刷新] updateUserInfo uid=$uid, 融云旧缓存头像=$oldCachedUri, " +
                    "即将写入新头像=${loginUserBean.picuser}, alias=${loginUserBean.alias}"
        )
        val userInfo = UserInfo(
            uid,
            loginUserBean.alias,
            Uri.parse(loginUserBean.picuser)
        )
        // The let block returns Unit, so the elvis branch runs only when cnInfo is null, which
        // clears any stale colorful nickname for this uid.
        loginUserBean.cnInfo?.let { colorfulNickInfos[uid] = it } ?: colorfulNickInfos.remove(uid)
        // Refreshes the SDK cache for this uid and also records it as the current user, so new
        // messages carry the new name and portrait.
        RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
        RongUserInfoManager.getInstance().setCurrentUserInfo(userInfo)
        // Read back from the SDK right away so the log shows whether the cache took the new
        // portrait.
        val afterUri = RongUserInfoManager.getInstance().getUserInfo(uid)?.portraitUri
        HFLog.dToFile(TAG, "[头像刷新] refreshUserInfoCache 已调用，刷新后融云缓存头像=$afterUri")
    }
}
