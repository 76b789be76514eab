/*
 * Event bus that keeps one serialized Subject per event class, created lazily and never removed
 * from the map. Sticky event classes get a BehaviorSubject, so a new subscriber first receives the
 * latest event already posted. Every subscription is tied to a holder id. When
 * clearObservableByHolderId publishes that id on the shared String subject, the streams bound to
 * it complete.
 */
package com.hf.baselibcore.bus

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Predicate
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject

object RxBusImp {

    /**
     * Shared channel for holder ids. It is a PublishSubject, so only ids published after a stream
     * subscribes can end that stream.
     */
    private var subject = PublishSubject.create<String>()
    private val subjectMap: MutableMap<Class<*>, Subject<Any>> = LinkedHashMap()


    private class HolderPredicate(private val holderId: String) : Predicate<String> {
        @Throws(Throwable::class)
        override fun test(t: String): Boolean {
            return isOtherHolder(t)
        }

        private fun isOtherHolder(value: String): Boolean {
            return value != holderId
        }

    }

    private fun bindHolder(holderId: String): Observable<String> {
        // skipWhile drops ids until the matching one arrives. takeUntil then fires on that first
        // emission. A holder "A" stream ignores a clear for "B" and ends on "A".
        return subject.skipWhile(HolderPredicate(holderId))
    }


    /*** 根据类类型来取对应的Subject ***/
    @Synchronized
    private fun subjectFor(eventType: Class<*>): Subject<Any> {
        var subject = subjectMap[eventType]
        if (subject == null) {
            subject =
                if(BaseStickyEvent::class.java.isAssignableFrom(eventType))
                    // Serialized so that concurrent postEvent calls from several threads reach
                    // subscribers one at a time.
                    BehaviorSubject.create<Any>().toSerialized()
                else
                    PublishSubject.create<Any>().toSerialized()
            subjectMap[eventType] = subject
        }
        return subject
    }


    fun clearObservableByHolderId(holderId: String){
        subject.onNext(holderId)
    }


    /**
     * 发布事件
     * @param event
     */
     fun <T : BaseEvent> postEvent(event: T) {
        // The key is the exact runtime class. A subclass event reaches only subscribers that asked
        // for that subclass, not those that asked for its parent type.
        subjectFor(event.javaClass).onNext(event)
    }


    /**
     * 订阅事件
     */
     fun <T : BaseEvent> toObservable(holderId: String, eventType: Class<T>): Observable<T> {
        // ofType casts the Any stream to T. The subscription only begins when the returned
        // Observable is subscribed.
        return subjectFor(eventType)
            .ofType(eventType)
            .takeUntil<String>(bindHolder(holderId)) // 绑定持有者holder
    }


}
