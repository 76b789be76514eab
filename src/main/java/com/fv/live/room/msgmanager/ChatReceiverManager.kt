/*
 * Accepts socket JSON envelopes, separates error flags from normal messages, filters normal ones
 * by room and rank rules, and queues them. A 10 ms poll drains the queue, and dispatchContent
 * routes each message by typeID. Every message is posted to the H5 and TCP pipe buses. Mapped
 * types get a CommonMessageBeanManager created by reflection from typeManagers and run against the
 * registered callbacks. Auth key and error results go straight to callbacks and
 * authChangeListener. Polling starts at construction and is restarted by receiveMessage whenever
 * clear() has emptied the disposables.
 */
package com.fv.live.room.msgmanager

import android.text.TextUtils
import android.util.SparseArray
import com.fv.live.gift.helper.FastGiftConfigHelper
import com.fv.live.room.bean.RoomInfoUseCase
import com.fv.live.room.event.Socket416Event
import com.google.common.reflect.TypeToken
import com.hf.baselib.bean.AuthKeyBean
import com.hf.baselib.bean.ErrorBean
import com.hf.baselib.bean.SocketBaseMsgBean
import com.hf.baselib.bean.SocketInitEvent
import com.hf.baselib.socketcore.CallSocketListener
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.CommonMessageBeanManager
import com.hf.baselib.socketcore.H5TcpPipeBus
import com.hf.baselib.socketcore.TcpBase
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselib.socketcore.chatcore.AuthKeyBeanParseUtils
import com.hf.baselib.socketcore.chatcore.ResponseBeanParseUtils
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONObject
import java.util.Collections
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * socket聊天消息管理类
 */
class ChatReceiverManager(
    @JvmField var anchorUid: String?,
    callBack: ChatMsgSocketCallBack?,
    @JvmField val authChangeListener: SocketAuthChangeListener? = null
) {
    /**
     * Producers add to this list under enqueueEvent's lock, while the poll thread removes from its
     * head. The synchronized wrapper keeps single calls consistent across threads.
     */
    @JvmField
    val eventQueue: MutableList<EventItem> = Collections.synchronizedList(ArrayList())

    /**
     * Copy-on-write lets callbacks be added or removed while dispatch loops iterate over them.
     */
    @JvmField
    val callbacks: MutableList<ChatMsgSocketCallBack> = CopyOnWriteArrayList()
    /**
     * Maps typeID to a manager class name. A new instance is made per message by reflection, so
     * each class needs a public no-argument constructor and keeps no state between messages.
     */
    @JvmField
    val typeManagers = SparseArray<String>()
    /**
     * Holds the poll subscription. An empty composite is what tells receiveMessage to start
     * polling again.
     */
    @JvmField
    val disposables = CompositeDisposable()
    @JvmField
    var pollDisposable: Disposable? = null

    /**
     * Created lazily on the first filtered message.
     */
    @JvmField
    var filterEngine: FilterMsgEngine? = null
    /**
     * Created lazily. Until it exposes room info, no message is filtered out.
     */
    @JvmField
    var roomInfoUseCase: com.fv.live.room.bean.RoomInfoUseCase? = null

    init {
        if (callBack != null) {
            callbacks.add(callBack)
        }
        // Several type ids share one manager. Here 102 and 4354 both use
        // SysNotificationBeanManager, and later 1333 and 4909 both use SVIPShoutManager.
        typeManagers.put(
            101,
            PublicChatBeanManager::class.java.name
        )
        typeManagers.put(
            102,
            SysNotificationBeanManager::class.java.name
        )
        typeManagers.put(
            4354,
            SysNotificationBeanManager::class.java.name
        )
        //七日签到弹幕开关
        typeManagers.put(
            4377,
            SevenDaySignRoomBeanManager::class.java.name
        )
        //亲密度开放题材
        typeManagers.put(
            4378,
            RelationEntryEffectManager::class.java.name
        )
        typeManagers.put(
            4379,
            RelationInviteNoticeManager::class.java.name
        )
        //贵族开通动画
        typeManagers.put(
            4381,
            NobleOpeningEffectManager::class.java.name
        )
        typeManagers.put(4382, AlchemyRedRainMessageManager::class.java.name)
        typeManagers.put(
            123,
            WelcomeBeanManager::class.java.name
        )
        typeManagers.put(
            201,
            SendGiftBeanManager::class.java.name
        )
        typeManagers.put(404, UserPrivChangeManager::class.java.name)
        typeManagers.put(
            105,
            LiveStateBeanManager::class.java.name
        )
        typeManagers.put(
            161,
            LiveMessageManager::class.java.name
        )
        typeManagers.put(
            1825,
            SpecialThanksManager::class.java.name
        )
        typeManagers.put(
            1818,
            WholeNewsManager::class.java.name
        )
        typeManagers.put(201001, CoinUpdateBeanManager::class.java.name)
        typeManagers.put(201002, UserLevelUpdateManager::class.java.name)
        typeManagers.put(
            4020,
            SpecialEffectBeanManager::class.java.name
        )
        typeManagers.put(
            1204,
            StockGiftUpdateManager::class.java.name
        )
        typeManagers.put(125, GiftTargetManager::class.java.name)
        typeManagers.put(202, SendGiftFlyManager::class.java.name)
        typeManagers.put(326, FistLayerManager::class.java.name)
        typeManagers.put(328, FistDanmuManager::class.java.name)
        // 礼物重写
        typeManagers.put(438, GiftReWriteManager::class.java.name)
        typeManagers.put(1333, SVIPShoutManager::class.java.name)
        typeManagers.put(4909, SVIPShoutManager::class.java.name)
        typeManagers.put(14915, UpgradeManager::class.java.name)
        typeManagers.put(
            4915,
            SocketImageTextManager::class.java.name
        )
        //网络屏蔽指令的通知消息
        typeManagers.put(4092, SocketShieldManager::class.java.name)
        // Polling starts after the map is filled, so the first drain already sees every mapping.
        startPolling()
    }

    @Synchronized
    fun enqueueEvent(item: EventItem?) {
        // Past 10000 queued items, the whole backlog is dropped. For example, with 10001 waiting,
        // the list is cleared and the new item becomes the only entry.
        if (eventQueue.size > 10000) {
            eventQueue.clear()
        }
        // Null items are ignored, but a queued item can still carry null content.
        if (item != null) {
            eventQueue.add(item)
        }
    }

    fun addChatMsgCallback(callback: ChatMsgSocketCallBack?) {
        // The same callback is never registered twice.
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback)
        }
    }

    fun removeChatMsgCallback(callback: ChatMsgSocketCallBack?) {
        if (callbacks.isNotEmpty()) {
            callback?.let {
                callbacks.remove(it)
            }
        }
    }

    fun addCallSocketListener(callSocketListener: CallSocketListener) {
    }

    fun removeCallSocketListener(callSocketListener: CallSocketListener) {
    }

    /**
     * Returns true only when isAnchorOwner is "1", the logged-in user is an anchor, and anchorUid
     * equals the login uid. A "-1" value or a missing key gives false.
     */
    fun isLoginAnchorMessage(contentJson: JSONObject?): Boolean {
        if (contentJson != null && contentJson.has("isAnchorOwner")) {
            val isAnchorOwner = contentJson?.optString("isAnchorOwner")
            if ("-1" == isAnchorOwner) {
                return false
            }
            val isLoginAnchor = "1" == isAnchorOwner
            val isAnchorUser = UserInfoUtils.checkLoginUserIsAnchor()
            val isAnchor = anchorUid?.let { TextUtils.equals(it, UserInfoUtils.getLoginUid()) } ?: false
            return isLoginAnchor && isAnchorUser && isAnchor
        }
        return false
    }

    /**
     * A null payload or a missing limitLevel passes. A non-numeric limitLevel throws inside
     * toLong, is caught, and also passes. With limitLevel "20" and rank 15, the check fails.
     */
    fun passesRankLimit(contentJson: JSONObject?): Boolean {
        if (contentJson == null) return true
        try {
            if (contentJson.has("limitLevel")) {
                val limitLevel = contentJson.optString("limitLevel").toLong()
                val curLevel = UserInfoUtils.getLoginUserRank()
                return curLevel >= limitLevel
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * The queue itself is not emptied here. Clearing the composite disposes the poll, and queued
     * items wait until receiveMessage restarts it.
     */
    fun clear() {
        callbacks.clear()
        disposables.clear()
    }

    /**
     * Items leave from the head, so messages are dispatched in arrival order.
     */
    fun drainEventQueue() {
        while (eventQueue.isNotEmpty()) {
            val item = eventQueue.removeAt(0)
            dispatchContent(item.content, item.flag)
            HFLog.dToFile(
                "ChatReceiverManager",
                "dispatchGroupEvent==$item"
            )
        }
    }

    /**
     * True means the message should be dropped. Every call also re-caches allowReplaceSendProp
     * from the current room info.
     */
    fun filterEventRoomMsg(contentJson: JSONObject): Boolean {
        if (roomInfoUseCase == null) {
            roomInfoUseCase = UseCaseFlyweightFactory.createCloseableUseCase(com.fv.live.room.bean.RoomInfoUseCase::class.java)
        }
        val useCase = roomInfoUseCase ?: return false
        val roomInfo = useCase.mWrapRoomInfo ?: return false
        FastGiftConfigHelper.cacheAllowReplaceSendProp(roomInfo.allowReplaceSendProp)
        val avoidUids = roomInfo.screenSocket
        // showMsgUidAry is read as a JSON string array, and an empty string becomes an empty list.
        val filterUidList = contentJson.optString("showMsgUidAry")?.let {
            if (it.isEmpty()) {
                emptyList<String>()
            } else {
                JsonParseUtils.json2List(
                    it,
                    object : TypeToken<List<String?>?>() {}.getType()
                )!!
            }
        } ?: emptyList<String>()
        val typeId: String = contentJson.optString("typeID")
        if (filterEngine == null) {
            filterEngine = FilterMsgEngine()
        }
        // The actual decision is left to FilterMsgEngine, given the room's screenSocket uids, the
        // message's uid list, its typeID and the anchor uid.
        return filterEngine!!.filterEventRoomMsg(avoidUids, filterUidList, typeId, anchorUid)
    }

    /**
     * 对消息类型分级传递
     */
    fun queueMessage(flag: String, contentJson: JSONObject?) {
        // Filtering runs first. A null payload skips it and then passes the rank check, so it is
        // queued, and dispatchContent later only logs it.
        if (contentJson != null && filterEventRoomMsg(contentJson)) {
            return
        }
        // Anchor-targeted messages bypass the rank limit. Everything else needs the login rank to
        // meet limitLevel, or is logged and dropped.
        if (isLoginAnchorMessage(contentJson) || passesRankLimit(contentJson)) {
            enqueueEvent(EventItem(contentJson, flag))
        } else {
            HFLog.dToFile(
                "ChatReceiverManager",
                "---等级不够--忽略信息--$contentJson"
            )
        }
    }

    /**
     * 1 接收权限变更通知
     */
    fun handleAuthKey(authKeyBean: AuthKeyBean?) {
        //对数据拦截后,往下游分发
        //接收权限变更通知（typeID=408）授权信息，这里统一处理
        HFBus.getInstance().postEvent(authKeyBean)
        //缓存auth_key
        TcpPipeBus.getInstance().publicCache.putString("auth_key", authKeyBean?.authKey)
        // The bean is posted and its key cached even when null, but the listener is told only
        // about a non-null bean.
        if (authKeyBean != null) {
            authChangeListener?.onAuthChange(authKeyBean.authKey)
        }
        // Only a bean carrying priv triggers onSocketInit on every callback and a SocketInitEvent.
        if (authKeyBean?.priv != null) {
            //更新权限
            for (callBack in callbacks) {
                callBack.onSocketInit(authKeyBean)
            }
            HFBus.getInstance().postEvent(SocketInitEvent())
        }
    }

    /**
     * 2 flag判断处理
     */
    fun handleErrorFlag(paramsJson: JSONObject?, flag: String) {
        // Flag "205" asks every callback to reconnect. Any other flag becomes an ErrorBean
        // delivered through receiveError.
        if ("205" == flag) {
            for (callBack in callbacks) {
                callBack.onReconnectChatSocket()
            }
        } else {
            val errorBean = ErrorBean(flag = flag)
            var message: String
            try {
                message = paramsJson?.optString("content") ?: ""
            } catch (e: Exception) {
                message = ""
                e.printStackTrace()
            }
            // Flags "101" and "102" fall back to fixed texts when the payload's content is empty.
            // Other flags keep whatever content was sent, possibly empty.
            if ("101" == flag) {
                errorBean.content =
                    if (TextUtils.isEmpty(message)) "您已经被禁止进入本房间！" else message
            } else if ("102" == flag) {
                errorBean.content =
                    if (TextUtils.isEmpty(message)) "房间人数已满！" else message
            } else {
                try {
                    errorBean.content = message
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            for (callBack in callbacks) {
                callBack.receiveError(errorBean)
            }
        }
    }

    /**
     * 3 消息类型判断处理
     */
    fun dispatchContent(contentJson: JSONObject?, flag: String?) {
        HFLog.eToFile(
            "ChatReceiverManager",
            "socket下发信息:  $contentJson"
        )
        if (contentJson != null) {
            // An absent typeID reads as 0, which matches no special case and no mapping.
            val typeID = contentJson.optInt("typeID")

            //消息类型处理
            val result = contentJson?.toString() ?: "";
            // Every message reaches the H5 pipe before any type-specific routing.
            H5TcpPipeBus.h5PipeBus.postH5Msg(typeID, result, flag)

            // A 408 message is handled as an auth key here and then also falls into the else
            // branch below. That posts it to TcpPipeBus and looks it up in typeManagers, where 408
            // has no entry.
            if (typeID == 408) {
                //接收权限变更通知（typeID=408）授权信息，这里统一处理
                val msgBean =
                    AuthKeyBeanParseUtils.parseMessageBean(contentJson, typeID)
                handleAuthKey(msgBean)
            }
            when (typeID) {
                // Type 701 is a response. Its parsed bean goes to handleResponse, the raw JSON to
                // TcpPipeBus, and, when askId is present, a TcpResponse with that askId and the
                // content text is delivered for the waiting request.
                701 -> {
                    HFLog.e(
                        "ChatReceiverManager",
                        "701= : $contentJson"
                    )

                    //sdk回调
                    val msgBean = ResponseBeanParseUtils.parseMessageBean(contentJson, typeID)
                    handleResponse(msgBean)

                    //sdk交互
                    TcpPipeBus.getInstance().postMsg(typeID, contentJson.toString())
                    val askId = contentJson.optString("askId")
                    if (!TextUtils.isEmpty(askId)) {
                        val tcpResponse = TcpResponse()
                        tcpResponse.askId = askId
                        tcpResponse.setCusContent(contentJson.optString("content"))
                        TcpPipeBus.getInstance().receiverResponse(tcpResponse)
                    }
                }
                else -> {
                    TcpPipeBus.getInstance().postMsg(typeID, result)
                    //各消息处理
                    val managerClass: String? = typeManagers.get(typeID)
                    if (!TextUtils.isEmpty(managerClass)) {
                        (Class.forName(managerClass!!)
                            .newInstance() as CommonMessageBeanManager<*, *>).processMessageBean(
                            contentJson, typeID, callbacks
                        )
                    }
                }
            }
        }
    }


    fun isOpenSocket() {
        for (callBack in callbacks) {
            callBack.openSocket()
        }
    }

    /**
     * Error beans reach every callback. Auth key beans only update the auth listener, without the
     * bus posts and caching that handleAuthKey performs.
     */
    fun handleResponse(msgBean: SocketBaseMsgBean?) {
        HFLog.dToFile("ChatReceiverManager", "onResponseReceive--$msgBean")
        if (msgBean is ErrorBean) {
            for (callBack in callbacks) {
                callBack.receiveError(msgBean)
            }
        } else if (msgBean is AuthKeyBean) {
            authChangeListener?.onAuthChange(msgBean.authKey)
        }
    }

    /**
     * The queue is drained every 10 ms tick on the TCP scheduler. If the subscription errors, the
     * dead one is disposed and a new one is made. It is added to the same composite, so the count
     * grows with each restart.
     */
    fun startPolling() {
        val disposable = Observable.interval(10, TimeUnit.MILLISECONDS)
            .observeOn(TcpBase.tcpSchedulers)
            .subscribe({ drainEventQueue() }, {
                pollDisposable?.let {
                    if (!it.isDisposed) {
                        it.dispose()
                    }
                }
                startPolling()
            })
        pollDisposable = disposable
        disposables.add(disposable)
    }

    /**
     * Flow: the envelope flag decides between error handling and queueing, and typeID decides
     * batching. Malformed JSON makes the JSONObject constructor throw to the caller.
     */
    fun receiveMessage(outerContent: String?) {
        HFLog.d("ChatReceiverManager", "receiveSocketMsg--$outerContent")
        if (TextUtils.isEmpty(outerContent)) return
        // An empty composite means clear() ran, so polling is started again before anything is
        // queued.
        if (disposables.size() == 0) {
            startPolling()
        }
        val outerJson = JSONObject(outerContent)
        val flag = outerJson.optString("flag")
        if (!TextUtils.equals("001", flag)) {
            handleErrorFlag(outerJson, flag)
            return
        }
        val contentJson = outerJson.optJSONObject("content")

        val typeIDTag = contentJson?.optInt("typeID")
        HFLog.d("TAG", "接收到系统消息TAG：$typeIDTag")
        // Type 1413 bundles messages in a content array. Each element is filtered and queued on
        // its own, under the outer flag.
        if (typeIDTag == 1413) {
            val newContentJson = contentJson!!.getJSONArray("content")
            HFLog.d(
                "receiverMessage", "TYPEID_1413" + newContentJson
            )
            val jsonSize = newContentJson.length()
            for (i in 0 until jsonSize) {
                val jsonObject = newContentJson.getJSONObject(i)
                queueMessage(flag, jsonObject)
            }
        } else if (typeIDTag == 416) {
            HFBus.getInstance().postEvent(Socket416Event(
                contentJson!!.optString("content")))
        } else {
            queueMessage(flag, contentJson)
        }
    }

    companion object
}
