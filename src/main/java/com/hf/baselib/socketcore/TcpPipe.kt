/*
 * Holds receive listeners and a queue of incoming receive events, and polls that queue on a timer
 * to hand each event to every listener. addRecEvent appends to the queue, and dispatchRecEvent
 * starts a 10 ms interval on tcpSchedulers that drains it head-first through takeHeaderRecEvent
 * into fireOnReceive. The polling subscription lives in a composite container; stop clears and
 * nulls that container, after which dispatchRecEvent returns without polling. It also hands out
 * the configured addresses once each in order, and can push a locally built login-success command
 * straight to listeners. sendCmd and start do nothing here and are open for subclasses.
 */
package com.hf.baselib.socketcore

import com.google.gson.JsonObject
import com.hf.baselib.basecoder.Base64
import com.hf.baselib.bean.AddressBean
import com.hf.baselibcore.hflog.HFLog
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.json.JSONException
import java.util.Collections
import java.util.LinkedList
import java.util.Vector
import java.util.concurrent.TimeUnit

open class TcpPipe : TcpBase() {
    var addressBeans: List<AddressBean>? = null
    /**
     * Only ever incremented and never reset in this class, so each address in addressBeans is
     * returned at most once.
     */
    private var nextAddressIndex = 0

    @Transient
    private var receiveListeners: Vector<ReceiveListener?>? = null

    var recListener: Vector<ReceiveListener?>?
        get() = receiveListeners
        set(value) {
            receiveListeners = value
        }

    var dispatchRecEventDisposable: Disposable? = null
    private var _compositeDisposable: CompositeDisposable? = CompositeDisposable()

    // Recreates the container if it was cleared before
    val compositeDisposable: CompositeDisposable?
        get() {
            // Reading this property after stop re-arms dispatchRecEvent, which checks the backing
            // field and does nothing while it is null.
            if (_compositeDisposable == null) {
                _compositeDisposable = CompositeDisposable()
            }
            return _compositeDisposable
        }
    var listener: SocketEventListener? = null
    @Synchronized
    fun addRecEvent(event: ReceiveEvent?) {
        if (event != null) {
            if (receiveEvents == null) {
                receiveEvents = Collections.synchronizedList(LinkedList())
            }
            // Past 10000 pending events the whole backlog is dropped, not just the oldest, before
            // the new event is added, so the queue never exceeds 10001 entries.
            if (receiveEvents!!.size > 10000) {
                receiveEvents!!.clear()
            }
            receiveEvents!!.add(event)
        }
    }

    val TAG = "TcpPipe_Runing"

    @Synchronized
    fun addReceiveListener(listener: ReceiveListener?) {
        if (receiveListeners == null) {
            receiveListeners = Vector(2)
        }
        // Registering the same listener twice has no effect, so it is notified once per event.
        if (receiveListeners!!.contains(listener).not()) {
            receiveListeners!!.add(listener)
        }
    }

    open fun clearCompositeDisposable() {
        _compositeDisposable?.clear()
        // Setting the field to null, not just clearing it, is what dispatchRecEvent checks to know
        // the pipe is stopped.
        _compositeDisposable = null
    }

    /*
     * 监听指令信息
     */
    open fun dispatchRecEvent() {
        if (_compositeDisposable == null) {
            HFLog.d("TcpPipe", "dispatchRecEvent===========end ")
            return
        }
        // Only one polling subscription stays active; calling this again cancels the previous one
        // first.
        if (dispatchRecEventDisposable != null) {
            dispatchRecEventDisposable?.dispose()
        }
        // On each 10 ms tick the queue is drained completely, not one event per tick.
        val disposable = Observable.interval(10, TimeUnit.MILLISECONDS)
                ?.observeOn(tcpSchedulers)
                ?.doOnDispose {
                    HFLog.d("TcpPipe", "doOnDispose")
                }
                ?.subscribe({
                    var receiveEvent = takeHeaderRecEvent()
                    while (receiveEvent != null) {
                        HFLog.d("TcpPipe", "dispatchRecEvent===========onReceiver ")
                        fireOnReceive(receiveEvent)
                        receiveEvent = takeHeaderRecEvent()
                    }
                }, {
                    // On error the current subscription is cancelled and polling restarts by
                    // calling this method again; the restart does nothing if the container was
                    // cleared.
                    if (dispatchRecEventDisposable != null && dispatchRecEventDisposable!!.isDisposed.not()) {
                        dispatchRecEventDisposable?.dispose()
                    }
                    dispatchRecEvent()
                })
        // Kept in both places: the field lets a restart cancel it, the container lets stop dispose
        // it.
        dispatchRecEventDisposable = disposable
        if (disposable != null) {
            _compositeDisposable?.add(disposable)
        }
    }

    @Synchronized
    fun fireOnReceive(event: ReceiveEvent) {
        if (receiveListeners != null) {
            // Shares the pipe's monitor with addReceiveListener and removeReceiveListener, so the
            // list cannot change while this loop runs over its size.
            val l = receiveListeners!!.size
            for (i in 0 until l) {
                // A throwing listener does not stop delivery to the listeners after it; the catch
                // logs the decrypted command content rather than the exception.
                try {
                    receiveListeners!![i]!!.onReceive(event)
                } catch (e: Exception) {
                    var content = event.recCmd!!.contentValue
                    content = HFSocketUtil.decryptContent(content, event.recCmd!!.encBoolValue)
                    HFLog.d("TcpPipe", "fireOnReceive error $content")
                }
            }
        }
    }

    open fun getNextAddress(): AddressBean? {
        var nextAddress: AddressBean? = null
        if (addressBeans != null && addressBeans!!.isNotEmpty()) {
            val l = addressBeans!!.size
            // Once the index reaches the size, null is returned from then on; with two addresses,
            // calls return the first, the second, then null. A null or empty list returns null
            // without moving the index.
            if (l <= nextAddressIndex) {
                return null
            }
            nextAddress = addressBeans?.get(nextAddressIndex)
            nextAddressIndex++
        }
        return nextAddress
    }

    /**
     * open socket channel
     */
    @Throws(JSONException::class)
    open fun openSocket() {
        listener?.onSocketOpened()
    }

    /**
     * remove receive listener
     *
     * @param listener listener
     */
    @Synchronized
    fun removeReceiveListener(listener: ReceiveListener?) {
        receiveListeners?.remove(listener)
    }

    /**
     * send cmd
     *
     * @param tcpCmd tcpCmd
     */
    @Throws(InterruptedException::class)
    open fun sendCmd(tcpCmd: String?) {
    }

    var mRuid: String? = ""

    open val currentRuid: String?
        get() = mRuid

    fun setSocketEventListener(listener: SocketEventListener) {
        this.listener = listener
    }

    open fun start() {
    }

    open fun stop() {
        clearCompositeDisposable()
    }

    @Synchronized
    fun takeHeaderRecEvent(): ReceiveEvent? {
        // Removes and returns the head, so events leave in the order addRecEvent queued them.
        if (receiveEvents != null && receiveEvents!!.isNotEmpty()) {
            val receiveEvent = receiveEvents!![0]
            receiveEvents?.removeAt(0)
            HFLog.d("TcpPipe", "takeHeaderRecEvent===========receiveEvent ")

            return receiveEvent
        }
        return null
    }


    open fun notifyLoginSuccess() {
        val receiveJson = JsonObject()
        receiveJson.addProperty("typeID", "-2")
        receiveJson.addProperty("content", "LoginSuccess")

        // Builds a command in the CRLF-separated line layout used by TcpCommand, with enc=no,
        // command=local and a Base64 body of the JSON {"typeID":"-2","content":"LoginSuccess"}.
        val cmdStr = "buffer::-1\r\n" +
                "enc=no\r\n" +
                "command=local\r\n" +
                "content=" + String(
            Base64.encodeBase64(
                receiveJson.toString().toByteArray(),
                false
            )
        ) + "\r\n"
        val recCmd = TcpCommand(cmdStr)
        // Delivered directly to listeners on the calling thread, bypassing the queue and the
        // polling timer.
        fireOnReceive(ReceiveEvent(this, recCmd))
    }
}
