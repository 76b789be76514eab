/*
 * Routes messages for the H5 side over the shared response subject of TcpPipeBus, as one lazily
 * built instance. h5FilterObservable adds the caller's type ids to registeredTypeIds and returns
 * the subject filtered to matching H5MsgReceiver items. When that stream ends, the same ids are
 * removed again. postH5Msg only pushes a message whose type id is still registered. sendH5TcpCmd
 * posts a converted command on HFBus and returns a stream of responses with the command's ask id,
 * ended by re-emitting that id or by a 5-second timeout.
 */
package com.hf.baselib.socketcore

import android.text.TextUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode

class H5TcpPipeBus :
    H5PipeBus {

    /**
     * Holds one entry per registration, so an id registered by two streams appears twice and stays
     * registered until both streams finish.
     */
    private val registeredTypeIds = Collections.synchronizedList(LinkedList<Int>())

    companion object {
        @get:JvmName("h5PipeBusValue")
        val h5PipeBus by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { H5TcpPipeBus() }

        fun getH5PipeBus(): H5TcpPipeBus = h5PipeBus

        // Each call to remove drops one occurrence of the id. For example, [701, 701] becomes
        // [701].
        private fun List<Int>.unregisterTypeIds(h5PipeBus: H5TcpPipeBus) {
            forEach {
                val id = it.toInt()
                h5PipeBus.registeredTypeIds.remove(id)
            }
        }

        private fun onFilterDisposed(typeIds: List<Int>?, h5PipeBus: H5TcpPipeBus) {
            HFLog.d("H5TcpPipeBus", "doOnDispose h5FilterObservable   ")
            typeIds?.unregisterTypeIds(h5PipeBus)
        }
    }

    /**
     * Passes only H5MsgReceiver items whose typeId is in typeIds, and a null list passes nothing.
     * Type 701 also needs an ask id starting with "h5_".
     */
    private class H5MsgTypeFilter(private val typeIds: List<Int>?) : Predicate<Any> {

        override fun test(t: Any): Boolean {
            if (t is H5MsgReceiver) {
                val typeId = t.typeId

                typeIds?.forEach {
                    val packetId = it.toInt()
                    //其他类型的包 直接通过
                    if (typeId != null && typeId == packetId) {
                        return if (typeId == HFSocketUtil.TYPEID_701) { //H5 的单独处理
                            t.askId!!.startsWith("h5_")
                        } else true
                    }
                }
            }
            return false
        }

    }

    override fun h5FilterObservable(typeIds: List<Int>?): Observable<H5MsgReceiver> {

        typeIds?.let { registeredTypeIds.addAll(it) }

        return TcpPipeBus.instance.responseSubject.filter(
            H5MsgTypeFilter(
                typeIds
            )
        )
            .cast(H5MsgReceiver::class.java)
            .doFinally {
                onFilterDisposed(typeIds, this)
            }
    }

    /**
     * A null or unregistered type id drops the message. With only 701 registered, posting 702 does
     * nothing.
     */
    override fun postH5Msg(typeId: Int?, msg: String?, flag: String?) {
        if (typeId != null) {
            if (registeredTypeIds.contains(typeId)) {
                TcpPipeBus.instance.responseSubject.onNext(H5MsgReceiver(typeId, msg!!, flag!!))
            }
        }
    }


    private class H5TcpResponseFilter(private val cmd: TcpRequestConverter<*>) : Predicate<Any> {

        override fun test(t: Any): Boolean {
            if (t is H5TcpResponse) {
                val equals = TextUtils.equals(t.askId, cmd.askId)

                HFLog.e("H5TcpPipeBus", "sendTcpCmd = filter: $equals")
                return equals
            }
            return false
        }
    }

    /**
     * Matches the bare ask-id string that AskIdForwarder pushes into the subject.
     */
    private class AskIdMatcher(private val converter: TcpRequestConverter<*>) : Predicate<Any> {
        override fun test(s: Any): Boolean {
            return if (s is String) {
                s == converter.askId
            } else false
        }
    }

    // Re-emits the ask id so that the matching takeUntil ends the response stream
    private object AskIdForwarder : Consumer<Any> {
        override fun accept(o: Any) {
            o.forwardAskId()
        }

        /**
         * The cast holds because this runs after the cast to H5TcpResponse. A null askId emits
         * nothing, so the stream waits for the timeout.
         */
        private fun Any.forwardAskId() {
            (this as H5TcpResponse).askId?.let {
                TcpPipeBus.instance.responseSubject.onNext(it)
            }
        }
    }

    /**
     * Turns any error, including the timeout, into normal completion with no items.
     */
    private object EmptyOnErrorFunction : Function<Throwable, ObservableSource<H5TcpResponse>> {
        override fun apply(t: Throwable): ObservableSource<H5TcpResponse> {
            return Observable.empty()
        }
    }

    /**
     * The command is posted when this method is called, not when the stream is subscribed.
     * takeUntil lets the matching string through and then completes, and the filter below drops
     * that string.
     */
    override fun sendH5TcpCmd(cmd: TcpRequestConverter<*>): Observable<H5TcpResponse> {

        HFBus.getInstance().postEvent(cmd.convert(TcpPipeBus.instance.publicCache))

        return TcpPipeBus.instance.responseSubject
            .takeUntil(AskIdMatcher(cmd))
            .filter(H5TcpResponseFilter(cmd))
            .cast(H5TcpResponse::class.java)
            .doAfterNext(AskIdForwarder)
            .timeout(5, TimeUnit.SECONDS)
            .onErrorResumeNext(EmptyOnErrorFunction)
    }


}
