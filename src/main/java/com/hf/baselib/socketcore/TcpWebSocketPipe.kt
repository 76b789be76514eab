/*
 * Runs one WebSocket connection as a three-state machine (connecting, running, stopped), where the
 * shared currentStatus decides which state object handles each socket callback. start() hands
 * control to the connecting state, which posts a local connecting event, picks the next address,
 * opens a wss socket, sends the login string on open and switches to running when a login-success
 * reply arrives. The running state starts an 8-second heartbeat, flushes queued commands and turns
 * frames into receive events; a failure there returns to connecting, which retries after one
 * second. stop() moves to the stopped state, which cancels sockets and subscriptions.
 */
package com.hf.baselib.socketcore

import com.google.gson.JsonObject
import com.hf.baselib.basecoder.Base64
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.socketcore.debug.SocketInspectorBridge
import com.hf.baselibcore.bus.FilterTakeObserver
import com.hf.baselibcore.hflog.HFLog.Companion.dToFile
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class TcpWebSocketPipe : TcpPipe() {
    /**
     * Identity hash that keys this pipe in SocketInspectorBridge, so the register, capture and
     * unregister calls all refer to the same connection entry.
     */
    private val pipeId: Int = System.identityHashCode(this)
    private val tag = "TcpWebSocketPipe"
    /**
     * Last url passed to createConnect; the inspector reads it lazily through the supplier
     * registered in start().
     */
    var socketUrl: String = ""
    /**
     * Shared base of the three states: it holds the socket plumbing, and subclasses override the
     * open callbacks, whose defaults do nothing, so a state ignores events it does not override.
     */
    inner open class Status {
        fun createConnect(url: String) {
            socketUrl = url
            // Reset on every connection attempt, including each reconnect.
            startConnectTime = System.currentTimeMillis()
            dToFile(tag, "WebSocket" + "CreateConnect: $currentStatus >> $url")
            val request = Request.Builder()
                .url(url)
                .header("DeviceType", "android_phone")
                .build()

            // Collections.synchronizedList locks its own methods on the list itself, so holding
            // that lock here makes a failure callback on another thread wait in contains() until
            // the new socket has been added.
            synchronized(retryBuff) {
            // This listener belongs to the Status that called createConnect, so its failures are
            // checked against that instance's retryBuff, not the current state's.
            val webSocket = okHttpClient?.newWebSocket(request, object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) {
                    // The socket becomes the pipe's active one only once it opens; until then
                    // pipeSendCmd has no socket and returns false.
                    setWebSocketPipe(webSocket)
                    dToFile(this@TcpWebSocketPipe.tag, "WebSocket onOpen: $response")
                    // The current state reacts before openSocket; in the connecting state this
                    // schedules the login send.
                    currentStatus?.onOpen()
                    openSocket()
                }

                override fun onMessage(webSocket: WebSocket, text: String) {
                    dToFile(this@TcpWebSocketPipe.tag, "WebSocket onMessage: $url, Message: $text")
                    onRawFrame(text)
                }

                override fun onFailure(
                    webSocket: WebSocket,
                    t: Throwable,
                    response: Response?
                ) {
                    onSocketFailure(webSocket, t, url)
                }

                // A close started by the server is handled as a failure, with the code and reason
                // folded into the message.
                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                    onSocketFailure(webSocket, Exception("closed $code $reason"), url)
                }
            })

            // Every attempt stays in this list until its first failure or closing callback;
            // reconnect only proceeds once the list is empty.
            retryBuff.add(webSocket)
            }
        }

        private fun onSocketFailure(
            webSocket: WebSocket,
            t: Throwable,
            url: String
        ) {
            dToFile(tag, "WebSocket onFailure: $url, Error: ${t.message}")
            // The contains/remove pair lets only the first of onClosing and onFailure for a socket
            // reach the state machine. For example, a server close followed by a transport failure
            // produces one onFailure, not two.
            if (retryBuff.contains(webSocket)) {
                retryBuff.remove(webSocket)
                // 调用当前状态的 onFailure
                currentStatus?.onFailure()
            }
        }

        /**
         * Used by reconnect and by the stopped state; it cancels only the active socket, not
         * pending attempts in retryBuff.
         */
        fun clear() {
            clearCompositeDisposable()
            cancelWebSocket()
        }

        open fun onOpen() {
            dToFile(this@TcpWebSocketPipe.tag, "WebSocket onOpen-------: " + "333333333")
        }

        /**
         * 消息应答
         *
         * @param msg 消息内容
         */
        open fun onMessage(msg: String?) {}

        /**
         * 启动连接
         */
        open fun onStart() {}

        /**
         * 连接断开
         */
        open fun onFailure() {}

        /**
         * 停止连接
         */
        open fun onStop() {}

        /**
         * Each state instance has its own list; in practice only connectStatus fills it, because
         * only its connectNext calls createConnect.
         */
        @Volatile
        open var retryBuff: MutableList<WebSocket?> = Collections.synchronizedList(LinkedList<WebSocket?>())

        /**
         * Returns false without sending when there is no active socket or the command is null or
         * empty. Otherwise it returns OkHttp's send result, false when the socket refuses to
         * enqueue, and reports it to the inspector. Every state sends through the same pipe-level
         * socket.
         */
        fun pipeSendCmd(cmd: String?): Boolean {
            return getWebSocketPipe()?.let { socket ->
                if (!cmd.isNullOrEmpty()) {
                    socket.send(cmd).also { ok ->
                        SocketInspectorBridge.captureSend(socketUrl, pipeId, ok, cmd)
                    }
                } else false
            } ?: false
        }
    }

    /**
     * Single entry point for received text, shared by the socket listener and injectDebugFrame, so
     * both are captured and dispatched to whichever state is current.
     */
    private fun onRawFrame(rawFrame: String) {
        SocketInspectorBridge.captureReceive(socketUrl, pipeId, rawFrame)
        currentStatus?.onMessage(rawFrame)
    }

    /**
     * The three state objects are created once in init and compared by identity in every guard.
     */
    private var connectStatus: Status? = null
    private var stopStatus: Status? = null
    var runningState: Status? = null
    var startConnectTime: Long = 0

    /**
     * Run when connectNext finds no next address.
     */
    var invalidAddressListener: Runnable? = null

    private var okHttpClient: OkHttpClient? = HFNetWorkManager.getInstance().okHttpClient // 使用现有的 OkHttpClient 实例

    /**
     * Set only from onOpen and cleared by cancelWebSocket; synchronized accessors guard it because
     * OkHttp callbacks and tcpSchedulers work both touch it.
     */
    private var webSocket: WebSocket? = null

    @Synchronized
    fun getWebSocketPipe(): WebSocket? {
        return webSocket
    }

    @Synchronized
    fun setWebSocketPipe(webSocket: WebSocket) {
        this.webSocket = webSocket
    }

    @Synchronized
    fun cancelWebSocket() {
        dToFile(
            "WebSocket",
            "cancelWebSocket" + webSocket + " linkedBlockingQueue="
        )
        // Cancelling nulls the field, so a second call, or a send after clear(), finds no socket.
        if (webSocket != null) {
            webSocket?.cancel()
            webSocket = null
        }
    }

    /**
     * 发送队列
     */
    private val sendQueue: MutableList<String?> =
        Collections.synchronizedList(LinkedList<String?>())

    /**
     * 状态变量
     */
    @Volatile
    var currentStatus: Status? = null

    /**
     * 初始化连接状态
     */
    private fun initConnectStatus() {
        // Connecting state: opens a socket, sends the login on open, and hands over to
        // runningState on login success. Every handler checks currentStatus == this, so late
        // callbacks after a state change do nothing.
        connectStatus = object : Status() {
            /**
             * 登陆
             */
            private fun startLogin() {
                dToFile("WebSocket", "startLogin")
                // The send runs on tcpSchedulers instead of the OkHttp callback thread; the
                // subscription joins compositeDisposable so clear() can drop a pending login.
                Observable.just(Any()).observeOn(tcpSchedulers)
                    .doOnDispose { dToFile("WebSocket", "doOnDispose startLogin") }
                    .subscribe(object : FilterTakeObserver<Any>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            compositeDisposable?.add(d)
                        }

                        override fun onTake(t: Any) {
                            val command: String? = loginString
                            val result: Boolean = pipeSendCmd(command)
                            dToFile(
                                "WebSocket",
                                "startLogin= \nresult=$result"
                            )
                        }
                    })
            }

            /**
             * 鉴权
             */
            fun startAuth() {
                // Called right before the switch to running, so the auth command is sent
                // asynchronously, alongside the heartbeat start.
                Observable.just(Any()).observeOn(tcpSchedulers)
                    .doOnDispose { dToFile("WebSocket", "doOnDispose startAuth") }
                    .subscribe(object : FilterTakeObserver<Any>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            compositeDisposable?.add(d)
                        }

                        override fun onTake(t: Any) {
                            val result = pipeSendCmd(HFSocketUtil.authKeyCommand(encpass))
                            dToFile(
                                "WebSocket", "${this@TcpWebSocketPipe}" + "startAuth>> result=" + result
                            )
                        }
                    })
            }

            private fun connectNext() {
                val next = getNextAddress()
                // With no address left, the listener runs whatever the current state is, and no
                // connection is attempted.
                if (next == null) {
                    dToFile("WebSocket", "${this@TcpWebSocketPipe}" + "resetAddressListener >>")
                    invalidAddressListener?.run()
                } else if (currentStatus == this) {
                    host = next.address
                    val url = "wss://$host"
                    dToFile("WebSocket", "${this@TcpWebSocketPipe}" + "connect= url==" + url)
                    createConnect(url)
                }
            }

            /**
             * 重连
             */
            private fun reconnect() {
                dToFile(tag, TcpWebSocketPipe.toString() + " reconnect")
                // Cancels the active socket and pending work before the retry timer is subscribed,
                // so the timer's disposable is registered afterwards.
                clear()
                // Kept explicitly because inside the observer `this` is the observer, not the
                // state.
                val connectState = this

                Observable.timer(1, TimeUnit.SECONDS).observeOn(tcpSchedulers)
                    .doOnDispose { dToFile(tag, "doOnDispose reconnect") }
                    .subscribe(object : FilterTakeObserver<Any>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            compositeDisposable?.add(d)
                        }

                        override fun onTake(t: Any) {
                            if (currentStatus == connectStatus) {
                                // A retry starts only when no earlier attempt is still
                                // outstanding, so failures arriving close together do not open
                                // parallel sockets.
                                if (connectState.retryBuff.size == 0) {
                                    connectNext()
                                }
                            }
                        }
                    })
            }

            override fun onOpen() {
                if (currentStatus == this) {
                    dToFile("WebSocket", "onOpen=" + currentStatus)
                    startLogin()
                }
            }

            /**
             * 处理消息回调
             *
             * @param msg 消息内容
             */
            override fun onMessage(msg: String?) {
                dToFile("WebSocket", "onMessage=" + currentStatus)
                // Frames before login success are ignored. On success the order is: notify,
                // schedule auth, switch to runningState, then start it, so the running guard in
                // onStart already matches.
                if (currentStatus == this && HFSocketUtil.isLoginSuccess(msg)) {
                    dToFile(
                        "WebSocket", "${this@TcpWebSocketPipe}" + "connectState login success " + msg
                    )
                    notifyLoginSuccess()
                    startAuth()
                    currentStatus = runningState
                    currentStatus?.onStart()
                }
            }

            /**
             * 启动连接
             */
            override fun onStart() {
                // Runs on tcpSchedulers: first the local connecting event, then the first address.
                Observable.just(Any()).observeOn(tcpSchedulers)
                    .subscribe(object : FilterTakeObserver<Any>() {
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            compositeDisposable?.add(d)
                        }

                        override fun onTake(t: Any) {
                            notifyConnect()
                            connectNext()
                        }
                    })
            }

            override fun onFailure() {
                dToFile(
                    "WebSocket", "onFailure=" + currentStatus
                )
                // Failures reported while another state is current are ignored here.
                if (currentStatus == this) {
                    reconnect()
                }
            }

            override fun onStop() {
                dToFile(
                    "WebSocket", "onStop=" + currentStatus
                )
                // Switching to stopStatus before cancelling means any failure callback from the
                // cancelled sockets reaches stopStatus, whose onFailure does nothing.
                currentStatus = stopStatus
                // toList() copies the list because callbacks may remove entries during iteration.
                retryBuff.toList().forEach { it?.cancel() }
                currentStatus?.onStop()
            }

            override fun toString(): String {
                return "connectState"
            }
        }
    }

    private fun initRunningStatus() {
        // Running state: sends heartbeats, drains sendQueue and queues incoming frames as receive
        // events.
        runningState = object : Status() {
            var startHeartDisposable: Disposable? = null

            /**
             * 启动心跳请求
             *
             */
            private fun startHeartBeat() {
                // A repeated onStart replaces the earlier heartbeat instead of stacking a second
                // one.
                if (startHeartDisposable != null && !startHeartDisposable?.isDisposed!!) {
                    startHeartDisposable?.dispose()
                    compositeDisposable?.remove(startHeartDisposable!!)
                }
                dToFile(tag, "startHeartBeat")
                val heartBeatState = this
                // The first tick fires 8 s after start, then every 8 s. Once the state is no
                // longer running, the next tick disposes its own subscription instead of sending.
                startHeartDisposable =
                    Observable.interval(8, TimeUnit.SECONDS).observeOn(tcpSchedulers)
                        .doOnDispose { dToFile(tag, "doOnDispose 释放心跳") }
                        .subscribe(object : Consumer<Long> {
                            override fun accept(it: Long) {
                                if (currentStatus == runningState) {
                                    val keepCommand: String = HFSocketUtil.keepCommand()
                                    var result = heartBeatState.pipeSendCmd(
                                        keepCommand
                                    )
                                    dToFile(
                                        tag,
                                        "startHeartBeat result:$result"
                                    )
                                } else {
                                    startHeartDisposable?.dispose()
                                    if (startHeartDisposable != null) {
                                        compositeDisposable?.remove(startHeartDisposable!!)
                                    }
                                }
                            }
                        })
                // Also held by compositeDisposable, so clear() stops the heartbeat too.
                compositeDisposable?.add(startHeartDisposable!!)
            }

            /**
             * 请求派发
             */
            fun dispatchHeartBeat() {
                // Drains sendQueue synchronously on the calling thread, sending commands that were
                // queued before login succeeded.
                loopSendCmd()
            }

            /**
             * 启动连接
             */
            override fun onStart() {
                if (currentStatus == this) {
                    // Heartbeat first, then pending receive events, then queued commands.
                    startHeartBeat()
                    dispatchRecEvent()
                    dispatchHeartBeat()
                }
            }

            /**
             * 断开连接
             */
            override fun onFailure() {
                if (currentStatus == this) {
                    // Handing back to connectStatus first makes its onFailure guard match, which
                    // leads to reconnect.
                    currentStatus = connectStatus
                    currentStatus?.onFailure()
                }
            }

            /**
             * 停止连接
             */
            override fun onStop() {
                currentStatus = stopStatus
                currentStatus?.onStop()
            }

            /**
             * 请求应答
             *
             * @param msg 消息内容
             */
            override fun onMessage(msg: String?) {
                if (msg != null && msg.isNotEmpty()) {
                    val command = TcpCommand(msg)
                    val value = command.contentValue
                    // Frames whose contentValue is empty or equals "send.success" are dropped;
                    // others go through addRecEvent, not straight to listeners.
                    if (!value.isNullOrEmpty() && "send.success" != value) {
                        val receiveEvent = ReceiveEvent(this@TcpWebSocketPipe, command)
                        addRecEvent(receiveEvent)
                    }
                }
            }

            override fun toString(): String {
                return "runningState"
            }
        }
    }

    /**
     * 初始停止状态
     */
    private fun initStopState() {
        // Stopped state: onStart restarts the connecting cycle, and onStop releases resources.
        // Failures and messages fall through to the base no-ops.
        stopStatus = object : Status() {
            override fun onStart() {
                currentStatus = connectStatus
                currentStatus?.onStart()
            }

            override fun onStop() {
                clear()
            }

            override fun toString(): String {
                return "stopState"
            }
        }
    }

    /**
     * Builds a frame in the same line-based layout that TcpCommand parses, with a Base64-encoded
     * UTF-8 JSON body of typeID -1. It is fired directly through fireOnReceive, bypassing the
     * receive queue.
     */
    fun notifyConnect() {
        val `object` = JsonObject()
        `object`.addProperty("typeID", "-1")
        `object`.addProperty("content", "正在连接中...")
        val jsonData = `object`.toString()
        val content: ByteArray = jsonData.toByteArray(charset("UTF-8"))
        val base64: ByteArray = Base64.encodeBase64(content, false)
        val base64Data = String(base64, charset("UTF-8"))
        val rawData = "buffer::-1\r\nenc=no\r\ncommand=local\r\ncontent=$base64Data\r\n"
        val command = TcpCommand(rawData)
        val receiveEvent = ReceiveEvent(this@TcpWebSocketPipe, command)
        fireOnReceive(receiveEvent)
    }

    /**
     * 调试注入：仅在运行状态下把原始帧当作收到的消息处理
     */
    fun injectDebugFrame(rawFrame: String): Boolean {
        // Outside running the frame is refused, so injected text never reaches the connecting
        // state's login check.
        if (currentStatus != runningState) {
            return false
        }
        onRawFrame(rawFrame)
        return true
    }

    /**
     * 分发发送命令
     */
    @Synchronized
    private fun loopSendCmd() {
        dToFile(
            tag,
            this.toString() + "loopSendCmd= " + "cmdcmd" + " result=" + currentStatus + "+" + runningState + sendQueue.size
        )
        while (currentStatus == runningState) {
            if (sendQueue.isEmpty()) break
            val cmd = sendQueue[0]
            // The command is removed before sending; a false result is only logged and the command
            // is not queued again.
            sendQueue.remove(cmd)
            if (cmd != null) {
                try {
                    val runningState = runningState
                    val result = runningState?.pipeSendCmd(cmd)
                    dToFile(tag, this.toString() + "loopSendCmd= " + "cmd" + cmd + " result=" + result)
                } catch (e: Exception) {
                    e.printStackTrace()
                    dToFile(tag, "loopSendCmd= " + "cmd发送失败")
                }
            }
        }
        dToFile(tag, this.toString() + "loopSendCmd= " + "finish")
    }

    /**
     * Outside running nothing is scheduled; queued commands then wait for runningState.onStart to
     * flush them.
     */
    private fun scheduleSendLoop() {
        if (currentStatus == runningState) {
            Observable.just(Any()).observeOn(tcpSchedulers)
                .doOnDispose { dToFile(tag, "doOnDispose startSendMsg") }
                .subscribe(object : FilterTakeObserver<Any>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        compositeDisposable?.add(d)
                    }

                    override fun onTake(t: Any) {
                        loopSendCmd()
                    }
                })
        }
    }

    override fun sendCmd(tcpCmd: String?) {
        dToFile(tag, "sendCmd= tcpCmd>>$tcpCmd$currentStatus")
        if (tcpCmd != null) {
            // A null command is not queued, but the send loop is still scheduled.
            sendQueue.add(tcpCmd)
        }
        scheduleSendLoop()
    }

    override fun start() {
        // Registered before the state starts, so frames from the first connection are already
        // captured.
        SocketInspectorBridge.registerConnection(pipeId, { socketUrl }, this::injectDebugFrame)
        currentStatus?.onStart()
    }

    override fun stop() {
        SocketInspectorBridge.unregisterConnection(pipeId)
        super.stop()
        // From connecting or running this reaches stopStatus.onStop and clear(); when already
        // stopped it calls clear() directly.
        currentStatus?.onStop()
    }

    init {
        initConnectStatus()
        initRunningStatus()
        initStopState()
        // The pipe starts in the connecting state but opens nothing until start() is called.
        currentStatus = connectStatus
    }

    companion object
}
