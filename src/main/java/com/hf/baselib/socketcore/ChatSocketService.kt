/*
 * Keeps a chat socket open for one room. onStart asks ChatSocketViewModel for server addresses,
 * and the LiveData result builds and starts a TcpPipeProxy that logs in with the current user id
 * and ticket. Received "receivemessage" commands are decrypted and passed to callBack. The
 * isConnecting flag stops a second address request while one is pending, and stop, set by onStop,
 * makes later address results be ignored. An empty address list or a failed request retries after
 * two seconds, and an invalidated address triggers restart. TcpRequest objects posted to
 * TcpPipeBus are relayed to the current pipe, and reset tears down both the pipe and the relay.
 */
package com.hf.baselib.socketcore

import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.hf.baselib.request.ChatSocketViewModel
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ChatSocketService(
    var storeOwner: ViewModelStoreOwner,
    var lifecycleOwner: LifecycleOwner,
    var roomId: String? = "",
    var callBack: SocketResultListener? = null
) : ReceiveListener {

    /**
     * The current pipe. Each connect replaces it and reset sets it to null.
     */
    var tcpPipeProxy: TcpPipeProxy? = null

    /**
     * Holds the TcpPipeBus relay subscription and any pending retry timer, so reset cancels both
     * together.
     */
    private val disposables = CompositeDisposable()

    private var viewModel: ChatSocketViewModel? = null
    private var userId: String = ""
    private var ticket: String = ""

    /**
     * Set only by onStop and never cleared here. After it is set, onStart still sends an address
     * request, but both connectWithAddressBean variants drop the result.
     */
    @Volatile
    private var stop = false

    /**
     * True from the moment an address request is sent until its result is handled. It also stays
     * true during the two-second retry wait, so onStart and restart do nothing in that window.
     */
    @Volatile
    private var isConnecting = false

    /**
     * Clears isConnecting first, so a result that is ignored (stopped or null bean) still lets the
     * next onStart proceed.
     */
    private fun connectWithAddressBean(bean: SocketAddressBean?) {
        isConnecting = false
        HFLog.dToFile("ChatSocketService", "stop = $stop----$this")
        if (!stop && bean != null) {
            // No address returned, request the addresses again
            if (bean.websock.isNullOrEmpty()) {
                HFLog.dToFile("ChatSocketService", "empty dealSocketAddressError")
                dealSocketAddressError()
            } else {
                connectSocket(bean.socketType, bean.websock)
            }
        }
    }

    /**
     * Same as connectWithAddressBean, but passes onInitialized on to the connect step. It is
     * called by the observer that requestAddressAndStart registers.
     */
    private fun connectWithAddressBeanAndCallback(
        bean: SocketAddressBean?,
        onInitialized: ((TcpPipeProxy) -> Unit)?
    ) {
        isConnecting = false
        HFLog.dToFile("ChatSocketService", "stop = $stop----$this")
        if (!stop && bean != null) {
            // No address returned, request the addresses again
            if (bean.websock.isNullOrEmpty()) {
                HFLog.dToFile("ChatSocketService", "empty dealSocketAddressError")
                dealSocketAddressError()
            } else {
                connectSocketWithCallback(bean.socketType, bean.websock, onInitialized)
            }
        }
    }

    /**
     * reset runs first, so the old pipe is sent a disconnect and its bus subscription is disposed
     * before the new ones exist. User id and ticket are read again on every connect.
     */
    fun connectSocket(type: String?, websocket: List<String>) {
        HFLog.dToFile("ChatSocketService", "connectSocket:$type--- $websocket")
        reset()
        userId = UserInfoUtils.getUserOrVisitorId()
        ticket = UserInfoUtils.getTicket()
        // The ticket is used both inside the login command and as the pipe's encryption password.
        val tempPipe = TcpPipeBuilder()
            .setLoginStr(HFSocketUtil.loginCommand(userId, ticket, roomId))
            .setEncpass(ticket)
            .setPipeType(type)
            .setAddressBeans(websocket)
            .setTimeout(1800)
            .setRuid(userId)
            .setInvalidateAddressListener {
                // restart does nothing while a request is in flight or after onStop.
                restart()
            }
            .build()
        tcpPipeProxy = tempPipe
        tempPipe?.addReceiverListener(this)
        HFLog.dToFile("ChatSocketService", "----tcpPipeProxy?.start()----")
        tempPipe?.start()
        // The relay reads the tcpPipeProxy field, not tempPipe. Commands therefore always go to
        // the current pipe, and none are sent once reset has set it to null.
        val disposable = TcpPipeBus.getInstance()
            .toObservable(TcpRequest::class.java)
            .observeOn(Schedulers.computation())
            .subscribe { each ->
                // 发送命令
                if (each is TcpRequest) {
                    tcpPipeProxy?.sendCmd(each.request)
                }
            }
        disposables.add(disposable)
        tcpPipeProxy?.addReceiverListener(this)
    }

    /**
     * Same steps as connectSocket, except onInitialized receives the started pipe before the bus
     * relay is subscribed.
     */
    private fun connectSocketWithCallback(
        type: String?,
        websocket: List<String>,
        onInitialized: ((TcpPipeProxy) -> Unit)?
    ) {
        HFLog.dToFile("ChatSocketService", "connectSocket:$type--- $websocket")
        reset()
        userId = UserInfoUtils.getUserOrVisitorId()
        ticket = UserInfoUtils.getTicket()
        val tempPipe = TcpPipeBuilder()
            .setLoginStr(HFSocketUtil.loginCommand(userId, ticket, roomId))
            .setEncpass(ticket)
            .setPipeType(type)
            .setAddressBeans(websocket)
            .setTimeout(1800)
            .setRuid(userId)
            .setInvalidateAddressListener {
                restart()
            }
            .build()
        tcpPipeProxy = tempPipe
        tempPipe?.addReceiverListener(this)
        tempPipe?.start()
        
        // Call initialization callback with TcpPipeProxy
        onInitialized?.invoke(tcpPipeProxy!!)
        
        val disposable = TcpPipeBus.getInstance()
            .toObservable(TcpRequest::class.java)
            .observeOn(Schedulers.computation())
            .subscribe { each ->
                // 发送命令
                if (each is TcpRequest) {
                    tcpPipeProxy?.sendCmd(each.request)
                }
            }
        disposables.add(disposable)
        tcpPipeProxy?.addReceiverListener(this)
    }

    /**
     * Sends the ticket as a raw command on the open pipe. If there is no pipe, it starts the
     * connect flow instead and sends nothing.
     */
    fun getAuthKey() {
        tcpPipeProxy?.let {
            try {
                it.sendCmd(ticket)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } ?: onStart()
    }

    /**
     * Sets isConnecting before waiting, which blocks a parallel connect. The timer sits in
     * disposables, so reset or onStop cancels a retry that is still pending.
     */
    private fun dealSocketAddressError() {
        isConnecting = true
        HFLog.dToFile("ChatSocketService", "dealSocketAddressError")
        val disposable =
            Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Runs on the main thread because the request path creates and observes the
                    // ViewModel's LiveData.
                    requestSocketAddress()
                }
        disposables.add(disposable)
    }

    fun restart() {
        HFLog.dToFile("ChatSocketService", "restart isConnecting" + isConnecting + " stop=" + stop)
        if (!isConnecting && !stop) {
            onStart()
        }
    }

    /**
     * Observers are registered only when viewModel is still null, so whichever of this method or
     * requestAddressAndStart runs first decides the handler for every later result. If onStart ran
     * first, a retry's result goes to connectWithAddressBeanAndCallback with the onInitialized
     * captured on that first call.
     */
    private fun requestSocketAddress() {
        isConnecting = true
        if (viewModel == null) {
            viewModel = ViewModelProvider(storeOwner).get(ChatSocketViewModel::class.java)
            viewModel?.socketAddressBeanSuccess?.observe(lifecycleOwner) {
                connectWithAddressBean(it)
            }
            viewModel?.socketAddressError?.observe(lifecycleOwner) {
                // SocketAddress request error
                dealSocketAddressError()
            }
        }
        viewModel?.getSocketServerAddress(roomId)
    }

    /**
     * Only commands whose commandValue equals "receivemessage" are handled. A null event or
     * command fails the TextUtils.equals check and is dropped. Content is decrypted only when
     * encBoolValue is true, and a missing flag counts as false.
     */
    override fun onReceive(event: ReceiveEvent?) {
        // 处理接收
        val cmd: TcpCommand? = event?.recCmd
        if (TextUtils.equals("receivemessage", cmd?.commandValue)) {
            HFLog.d("TAG", "接收到系统消息：" + cmd?.contentValue)
            val content = HFSocketUtil.decryptContent(cmd?.contentValue, cmd?.encBoolValue ?: false)
            callBack?.dispatchMsg(content)
        }
    }

    /**
     * stop is set before reset, so an address result arriving afterwards is ignored. The observers
     * are removed, but viewModel stays set.
     */
    fun onStop() {
        HFLog.dToFile("ChatSocketService", "stop >>>>>")
        stop = true
        reset()
        viewModel?.socketAddressBeanSuccess?.removeObservers(lifecycleOwner)
        viewModel?.socketAddressError?.removeObservers(lifecycleOwner)
    }

    /**
     * onInitialized takes effect only on the call that first registers the observers. Callbacks
     * passed to later calls are never used.
     */
    fun onStart(onInitialized: ((TcpPipeProxy) -> Unit)? = null) {
        HFLog.dToFile("ChatSocketService", "start isConnecting $isConnecting----$this")
        if (!isConnecting) {
            requestAddressAndStart(onInitialized)
        }
    }

    private fun requestAddressAndStart(onInitialized: ((TcpPipeProxy) -> Unit)?) {
        isConnecting = true
        if (viewModel == null) {
            viewModel = ViewModelProvider(storeOwner).get(ChatSocketViewModel::class.java)
            viewModel?.socketAddressBeanSuccess?.observe(lifecycleOwner) {
                connectWithAddressBeanAndCallback(it, onInitialized)
            }
            viewModel?.socketAddressError?.observe(lifecycleOwner) {
                // SocketAddress request error
                dealSocketAddressError()
            }
        }
        viewModel?.getSocketServerAddress(roomId)
    }

    /**
     * Sends the disconnect command before stopping the pipe. The finally block stops the pipe,
     * detaches this listener and clears the field even if sending throws.
     */
    fun reset() {
        HFLog.dToFile("ChatSocketService", "reset >>>>>")
        disposables.clear()
        if (tcpPipeProxy != null) {
            try {
                tcpPipeProxy?.sendCmd(HFSocketUtil.disconnectCommand())
            } catch (e: InterruptedException) {
                e.printStackTrace()
            } finally {
                tcpPipeProxy?.stop()
                HFLog.dToFile("ChatSocketService", " tcpPipeProxy.stop();")
                tcpPipeProxy!!.removeReceiveListener(this)
                tcpPipeProxy = null
            }
        }
    }
}
