/*
 * Routes socket traffic between the TCP pipe and app subscribers through one shared instance.
 * postMsg parses each incoming push into the first class that toObservable registered for its
 * typeId, then posts it on HFBus. It also forwards the raw text to responseSubject when
 * filterObservable asked for that typeId. sendTcpCmd posts a request and waits on responseSubject
 * for the reply with the same askId, which receiverResponse feeds in. Room chat messages are also
 * buffered per class for getBuffMsg.
 */
package com.hf.baselib.socketcore

import android.os.Bundle
import android.text.TextUtils
import com.google.gson.Gson
import com.hf.baselib.bean.BaseMsg
import com.hf.baselib.bean.RoomMsgBean
import com.hf.baselib.consts.IdPropertyUtil
import com.hf.baselib.utils.JsonParseUtils
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.TimeUnit

class TcpPipeBus(
    /**
     * 用于存储每个clazz的回调消息，比如说要存储邀请连麦接口，可以将key设置为邀请连麦接口号
     */
    private val msgClassMap: ConcurrentMap<Int, MutableList<Class<*>>> = ConcurrentHashMap(),

    /**
     * 私聊，主播信息缓存buffer的key，值为接口字节码的类名称
     */
    private val msgBuff: MutableMap<String, MutableList<BaseMsg>> = ConcurrentHashMap(),

    /**
     * 存储过滤的typeId
     */
    private val typeIdBuff: MutableList<Int> = Collections.synchronizedList(LinkedList()),

    /**
     * postMsg中不分发的typeId
     */
    private val whiteList: MutableList<Int> = Collections.synchronizedList(LinkedList())
) {

    /**
     * These typeIds make postMsg return early, so they reach neither HFBus subscribers nor
     * filterObservable.
     */
    init {
        whiteList.add(HFSocketUtil.TYPEID_101)
        whiteList.add(HFSocketUtil.TYPEID_123)
        whiteList.add(HFSocketUtil.TYPEID_102)
        whiteList.add(HFSocketUtil.TYPEID_201)
        whiteList.add(HFSocketUtil.TYPEID_1309)
        whiteList.add(HFSocketUtil.TYPEID_11102)
        whiteList.add(HFSocketUtil.TYPEID_4354)
    }


    /**
     * Buffers msg under its class name. A RoomMsgBean whose fid or toid is the logged-in uid, or
     * whose fid passes isVisitor, goes to the head and evicts the tail beyond MAX_MSG_BUFF. Any
     * other RoomMsgBean is appended only while fewer than MAX_MSG_BUFF are held. Other types are
     * appended with no cap, and exceptions are printed and swallowed.
     */
    fun addBffMsg(msg: BaseMsg) {
        try {
            val clsName = msg.javaClass.name
            if (!msgBuff.containsKey(clsName)) {
                msgBuff[clsName] = java.util.Collections.synchronizedList(java.util.LinkedList<BaseMsg>())
            }
            if (msg is RoomMsgBean) {
                val msgBean = msg
                val list = msgBuff[clsName]
                if (UserInfoUtils.getLoginUid() == msgBean.fid || UserInfoUtils.getLoginUid() == msgBean.toid || IdPropertyUtil.isVisitor(msgBean.fid)) {
                    list!!.add(0, msg)
                    if (list.size > MAX_MSG_BUFF) {
                        list.removeAt(list.size - 1)
                    }
                } else if (list!!.size < MAX_MSG_BUFF) {
                    list.add(msg)
                }
                HFLog.d(TAG, "add buff size ==" + list.size)
            } else {
                msgBuff[clsName]?.add(msg)
            }

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Records eventType as the parse target for typeId, then subscribes on HFBus under the typeId
     * text. postMsg parses with only the first class in the list, so when two subscribers register
     * different classes for one typeId, the earlier registration decides.
     */
    fun <T : BaseMsg> toObservable(typeId: Int, eventType: Class<T>): Observable<T> {
        var list = msgClassMap[typeId]
        if (list == null) {
            list = Collections.synchronizedList(LinkedList<Class<*>>())
            msgClassMap[typeId] = list
        }
        list.add(eventType)
        return HFBus.getInstance().register(typeId.toString(), eventType)
            .doFinally {
                HFLog.d(TAG, "doFinally toObservable   ")
                val list2 = msgClassMap[typeId]
                //当class列表没有数据的时候，则删除这项key
                list2?.remove(eventType)
                if (list2!!.size < 1) {
                    msgClassMap.remove(typeId)
                }
            }
    }

    fun <T : BaseMsg> toObservable(eventType: Class<T>?): Observable<*> {
        return HFBus.getInstance().register<T>("TcpPipeBus", eventType)
    }

    /**
     * Works like addBffMsg(msg), but non-room messages are inserted at index, while RoomMsgBean
     * ignores it. An index outside 0..size throws, which is caught and printed, so the message is
     * not stored.
     */
    fun addBffMsg(msg: BaseMsg, index: Int) {
        try {
            val clsName = msg.javaClass.name
            if (!msgBuff.containsKey(clsName)) {
                msgBuff[clsName] = java.util.Collections.synchronizedList(java.util.LinkedList<BaseMsg>())
            }
            if (msg is RoomMsgBean) {
                val msgBean = msg
                val list = msgBuff[clsName]
                if (UserInfoUtils.getLoginUid() == msgBean.fid || UserInfoUtils.getLoginUid() == msgBean.toid || IdPropertyUtil.isVisitor(msgBean.fid)) {
                    list!!.add(0, msg)
                    if (list.size > MAX_MSG_BUFF) {
                        list.removeAt(list.size - 1)
                    }
                } else if (list!!.size < MAX_MSG_BUFF) {
                    list.add(msg)
                }
                HFLog.d(TAG, "add buff size ==" + list.size)
            } else {
                msgBuff[clsName]?.add(index, msg)
            }

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    fun clearMsgBuff() {
        msgBuff.clear()
    }

    /**
     * 移除过滤的接口id
     */
    fun removeTypeIds(typeIds: List<Int>) {
        // typeIdBuff can hold duplicates and remove deletes one occurrence, so a typeId also
        // requested by another filterObservable stays registered.
        for (typeId in typeIds) {
            typeIdBuff.remove(typeId)
        }
    }

    /**
     * 过滤的类型id的回调
     */
    fun filterObservable(typeIds: List<Int>) :Observable<RemoteMsgReceiver>{
        // Registration happens at call time, not on subscribe, and is what makes postMsg forward
        // these typeIds to responseSubject.
        this.typeIdBuff.addAll(typeIds)
        // Only items whose class is exactly RemoteMsgReceiver pass, so TcpResponse items and askId
        // strings are dropped.
        return responseSubject.filter { event ->
            if (event::class.java === RemoteMsgReceiver::class.java
                && event is RemoteMsgReceiver
            ) {
                val targetId: Int? = event.typeId
                for (typeId in typeIds) {
                    HFLog.d(TAG, "filterObservable targetId:$targetId, typeId:$typeId , typeIds:$typeIds")
                    if (targetId == null) continue
                    if (targetId == typeId) {
                        return@filter true
                    }
                }
            }
            return@filter false
        }.cast(RemoteMsgReceiver::class.java)
            .doFinally {
                HFLog.d(TAG, "doFinally filterObservable2   ")
                removeTypeIds(typeIds)
            }
    }


    /**
     * A non-empty buffer is returned as the live list, so changes on either side are shared. An
     * empty one yields a fresh ArrayList that is not stored. The cast is unchecked since the key
     * is only the class name.
     */
    fun <T : BaseMsg> getBuffMsg(
        eventType: Class<T>
    ): MutableList<T> {
        if (!msgBuff.containsKey(eventType.name)) {
            msgBuff[eventType.name] =
                Collections.synchronizedList(LinkedList<BaseMsg>())
        }
        val list = msgBuff[eventType.name]
        return if (list != null && !list.isEmpty()) {
            list as MutableList<T>
        } else {
            ArrayList()
        }
    }


    /**
     * A null or whitelisted typeId stops here. The raw text goes to responseSubject whenever
     * filterObservable requested the typeId, even when no class is registered.
     */
    fun postMsg(
        typeId: Int?,
        msg: String?
    ) {
        if (whiteList.contains(typeId) || typeId == null) {
            return
        }
        val classList = msgClassMap[typeId]
        if (classList != null && !classList.isEmpty()) {
            try {
                var msgObj: BaseMsg? = JsonParseUtils.json2Obj(msg, classList.get(0)) as BaseMsg?
                if (msgObj != null) {
                    msgObj.typeId = typeId
                }
                HFBus.getInstance().postEvent(msgObj)
            } catch (e: Exception) {
                e.printStackTrace()
                HFLog.printErrStackTrace(TAG + typeId, e)
            }
        }
        if (typeIdBuff.contains(typeId)) {
            HFLog.d(TAG, "typeIdBuff contains typeId:$typeId")
            responseSubject.onNext(RemoteMsgReceiver(typeId, msg))
        }
    }

    /**
     * post接受信息
     * @param response
     */
    fun receiverResponse(response: TcpResponse) {
        HFLog.d(TAG, "receiverResponse = askId=: " + response.askId)
        responseSubject.onNext(response)
    }

    /**
     * Posts the request at call time, so a reply that arrives before subscription is not replayed
     * by the PublishSubject. Example with askId A: TcpResponse(askId=A) passes the filter and is
     * emitted, then doAfterNext pushes the string A. takeUntil sees it and completes, so at most
     * one reply is delivered. With no reply in 5 seconds, or any error, the stream completes
     * empty.
     */
    fun sendTcpCmd(cmd: TcpRequestConverter<*>): Observable<TcpResponse> {
        HFBus.getInstance().postEvent(cmd.convert(publicCache))
        HFLog.d(TAG, cmd.javaClass.toString() + "sendTcpCmd = askId=: " + cmd.askId)
        return responseSubject.takeUntil { s: Any ->
            if (s is String) {
                return@takeUntil s == cmd.askId
            }
            false
        }
            .filter { response: Any? ->
                if (response is TcpResponse) {
                    HFLog.e(
                        TAG,
                        "receiver = filter:= response id= " + response.askId + " cmdId=" + cmd.askId
                    )
                    return@filter TextUtils.equals(response.askId, cmd.askId)
                }
                false
            }.cast(TcpResponse::class.java)
            .doAfterNext { response: TcpResponse ->
                val tag = response.askId
                tag?.let { responseSubject.onNext(it) }
            }
            .timeout(5, TimeUnit.SECONDS)
            .onErrorResumeNext(Function<Throwable, ObservableSource<TcpResponse>> { Observable.empty() })
    }

    /**
     * 类似公共cache集合，可以存储对请求流程中的公共参数，比如说请求url
     */
    val publicCache = Bundle()
    /**
     * Carries TcpResponse and RemoteMsgReceiver items plus bare askId strings that sendTcpCmd uses
     * as completion markers, so each stream filters by type.
     */
    val responseSubject: Subject<Any> = PublishSubject.create()
    val gson = Gson()

    companion object {
        private const val TAG = "TcpPipeBus"
        // Renames the JVM getter so it does not clash with the explicit getInstance() below.
        @get:JvmName("instanceValue")
        val instance: TcpPipeBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TcpPipeBus()
        }

        // Callers reach the bus both as instance and through getInstance().
        fun getInstance(): TcpPipeBus = instance

        /**
         * 私聊，主播信息缓存buffer的最大值
         */
        private const val MAX_MSG_BUFF = 1000
    }

}
