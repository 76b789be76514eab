/*
 * A LinearLayout base class that serves as an AutoDispose lifecycle scope, emitting ATTACH and
 * DETACH as the view enters and leaves a window. Subscriptions scoped to it end on the DETACH that
 * follows an ATTACH. Binding once the view is detached throws LifecycleEndedException.
 */
package com.hf.baselib.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import autodispose2.lifecycle.CorrespondingEventsFunction
import autodispose2.lifecycle.LifecycleEndedException
import autodispose2.lifecycle.LifecycleScopeProvider
import com.hf.baselib.event.ViewEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

abstract class AutoDisposeLinearLayout : LinearLayout, LifecycleScopeProvider<ViewEvent> {
    /**
     * Starts as ATTACH, so a subscription bound before the view is first attached still ends on
     * the next detach.
     */
    private val lifecycleSubject = BehaviorSubject.createDefault(ViewEvent.ATTACH)

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr)

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun peekLifecycle(): ViewEvent? {
        return this.lifecycleSubject.getValue()
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<ViewEvent> {
        return eventsFunction
    }

    override fun lifecycle(): Observable<ViewEvent>? {
        // hide() exposes the events without letting callers push their own into the subject.
        return this.lifecycleSubject.hide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        this.lifecycleSubject.onNext(ViewEvent.ATTACH)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.lifecycleSubject.onNext(ViewEvent.DETACH)
    }

    companion object {
        private val eventsFunction = CorrespondingEventsFunction { viewEvent: ViewEvent ->
            toDetachEvent(
                viewEvent
            )
        }

        /**
         * Maps ATTACH to DETACH as the end event. Any other current state means the scope is
         * already over, so binding fails instead of waiting forever.
         */
        private fun toDetachEvent(viewEvent: ViewEvent): ViewEvent {
            return when (viewEvent) {
                ViewEvent.ATTACH ->
                    ViewEvent.DETACH

                else -> throw LifecycleEndedException("Cannot bind to View lifecycle after detach.")
            }
        }
    }
}
