/*
 * Connects a ChatSocketService to a ChatReceiverManager. The service hands raw socket text to
 * dispatchMsg and open notices to onSocketOpened, and both are forwarded to the receiver manager.
 * The receiver reports auth key changes back through onAuthChange, which stores them in authKey.
 * Outgoing commands go through the service's tcpPipeProxy. After stopChatService nulls the
 * service, reconnect and every command send silently do nothing.
 */
package com.fv.live.room.msgmanager

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.hf.baselib.socketcore.ChatMsgSocketCallBack
import com.hf.baselib.socketcore.ChatSocketService
import com.hf.baselib.socketcore.HFSocketUtil
import com.hf.baselib.socketcore.SocketEventListener
import com.hf.baselib.socketcore.SocketResultListener
import com.hf.baselib.socketcore.TcpPipeProxy
import com.hf.baselibcore.hflog.HFLog
import org.json.JSONObject

/**
 * 聊天消息Socket管理类
 */
class ChatMsgSocket(
    storeOwner: ViewModelStoreOwner,
    lifecycleOwner: LifecycleOwner,
    anchorUid: String? = "",
    callback: ChatMsgSocketCallBack? = null
) : SocketResultListener, SocketAuthChangeListener, SocketEventListener {
    @JvmField
    var socketService: ChatSocketService?
    @JvmField
    var receiverManager: ChatReceiverManager?
    @JvmField
    var authKey: String? = ""

    init {
        // Both collaborators get this instance as their listener, so socket results and auth
        // changes route back here.
        socketService = ChatSocketService(storeOwner, lifecycleOwner, anchorUid, this)
        receiverManager = ChatReceiverManager(anchorUid, callback, this)
        // Once the service starts, this object is registered on the pipe proxy as its socket event
        // listener.
        socketService?.onStart { tcpPipeProxy: TcpPipeProxy ->
            tcpPipeProxy.setSocketEventListener(this@ChatMsgSocket)
        }
    }

    override fun onAuthChange(authKey: String?) {
        this.authKey = authKey
    }

    override fun onSocketOpened() {
        receiverManager?.isOpenSocket()
    }

    override fun dispatchMsg(content: String?) {
        receiverManager?.receiveMessage(content)
    }

    /**
     * 检查Socket链接
     */
    fun reconnect() {
        socketService?.onStart()
    }

    /**
     * 发送回调初始化指令
     */
    fun getCallInit() {
        try {
            // If the proxy is absent, nothing is sent. Exceptions from building or sending the
            // command are printed instead of reaching the caller.
            socketService?.tcpPipeProxy?.sendCmd(HFSocketUtil.callInitCommand())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 发送错误回调指令
     */
    fun sendCallErrorMsg(code: String, msg: String) {
        try {
            socketService?.tcpPipeProxy?.sendCmd(HFSocketUtil.callErrorCommand(code, msg))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理从Socket通知那边来的消息
     */
    fun processMsgFromNotice(pJson: JSONObject?) {
        try {
            HFLog.dToFile("PackSocketTracker", "--processMsgFromNotice---$pJson")
            // Wrapping the notice in an envelope with flag "001" makes receiveMessage treat it as
            // a normal message, not an error flag.
            val msgJson = JSONObject()
            msgJson.put("flag", "001")
            msgJson.put("content", pJson)
            receiverManager?.receiveMessage(msgJson.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * socket停止
     */
    fun stopChatService() {
        // The service is stopped before its reference is dropped. Clearing the receiver then
        // removes callbacks and cancels its queue polling.
        socketService?.onStop()
        socketService = null
        receiverManager?.clear()
    }
}
