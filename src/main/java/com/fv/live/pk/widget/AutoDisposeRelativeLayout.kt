/*
 * Makes a RelativeLayout act as an AutoDispose lifecycle scope that follows window attach and
 * detach. A BehaviorSubject holds the latest ViewEvent, and the attach and detach callbacks push
 * ATTACH or DETACH into it. correspondingEvents maps ATTACH to DETACH, so a stream bound while
 * attached is disposed on detach. Binding once the latest event is DETACH throws
 * LifecycleEndedException.
 */
package com.fv.live.pk.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import autodispose2.lifecycle.CorrespondingEventsFunction
import autodispose2.lifecycle.LifecycleEndedException
import autodispose2.lifecycle.LifecycleScopeProvider
import com.hf.baselib.event.ViewEvent
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.core.Observable

/**
 * @描述  绑定 View attach/detach 生命周期的 AutoDisposeRelativeLayout
 */

abstract class AutoDisposeRelativeLayout : RelativeLayout,
    LifecycleScopeProvider<ViewEvent> {
    @JvmOverloads
    constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    )

    @RequiresApi(21)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
    }

    /**
     * Starting with ATTACH makes the view count as attached from construction, before
     * onAttachedToWindow runs, so binding works right away.
     */
    private val lifecycleSubject: BehaviorSubject<ViewEvent> = BehaviorSubject.createDefault(
        ViewEvent.ATTACH
    )

    override fun peekLifecycle(): ViewEvent? {
        return lifecycleSubject.value
    }

    override fun lifecycle(): Observable<ViewEvent>? {
        // hide() hands out a plain Observable, so callers can observe events but cannot push them.
        return lifecycleSubject.hide()
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<ViewEvent> {
        return eventsFunction
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Emitting ATTACH again after a re-attach lets new bindings succeed after an earlier
        // detach.
        lifecycleSubject.onNext(ViewEvent.ATTACH)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        lifecycleSubject.onNext(ViewEvent.DETACH)
    }

    companion object {
        private val eventsFunction =
            CorrespondingEventsFunction<ViewEvent> {
                return@CorrespondingEventsFunction correspondingEvent(
                    it
                )
            }

        /**
         * For example, if peekLifecycle returns DETACH, binding reaches the else branch and throws
         * instead of returning an end event.
         */
        private fun correspondingEvent(lastEvent: ViewEvent): ViewEvent {
            return when (lastEvent) {
                ViewEvent.ATTACH -> ViewEvent.DETACH
                else -> throw LifecycleEndedException("Cannot bind to View lifecycle after detach.")
            }
        }
    }
}
