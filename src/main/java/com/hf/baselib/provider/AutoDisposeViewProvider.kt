/*
 * Turns a View's window attach state into a lifecycle scope for AutoDispose. An attach-state
 * listener pushes ATTACH or DETACH into a BehaviorSubject, which peekLifecycle reads and lifecycle
 * exposes read-only. correspondingEvents maps a binding made during ATTACH to an end at DETACH.
 */
package com.hf.baselib.provider

import android.view.View
import autodispose2.lifecycle.CorrespondingEventsFunction
import autodispose2.lifecycle.LifecycleEndedException
import autodispose2.lifecycle.LifecycleScopeProvider
import com.hf.baselib.event.ViewEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * View生命周期提供者
 *
 */
class AutoDisposeViewProvider(view: View) : LifecycleScopeProvider<ViewEvent> {
    /**
     * Starts at ATTACH even before the view is attached, so peekLifecycle never returns null and
     * an early binding ends at the first DETACH.
     */
    private val lifecycleSubject: BehaviorSubject<ViewEvent> =
        BehaviorSubject.createDefault(ViewEvent.ATTACH)

    private lateinit var watch: View

    init {
        watch = view
        watch.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                lifecycleSubject.onNext(ViewEvent.ATTACH)
            }

            override fun onViewDetachedFromWindow(v: View) {
                lifecycleSubject.onNext(ViewEvent.DETACH)
            }
        })
    }

    override fun peekLifecycle(): ViewEvent? {
        return lifecycleSubject.value
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<ViewEvent> {
        return detachMapper
    }

    override fun lifecycle(): Observable<ViewEvent> {
        return lifecycleSubject.hide()
    }

    companion object {
        private val detachMapper: CorrespondingEventsFunction<ViewEvent> =
            CorrespondingEventsFunction {
                toDetachEvent(it)
            }

        /**
         * Example: binding while the last event is ATTACH disposes on the next DETACH, but binding
         * after a DETACH throws LifecycleEndedException instead.
         */
        private fun toDetachEvent(viewEvent: ViewEvent): ViewEvent {
            return when (viewEvent) {
                ViewEvent.ATTACH -> ViewEvent.DETACH
                else -> throw LifecycleEndedException("Cannot bind to View lifecycle after detach.")
            }
        }
    }
}
