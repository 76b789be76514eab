/*
 * Extends link clicking in a TextView with long-press support for NoLineClickSpan spans. A down
 * over such a span records the span, view, buffer and start point, and posts a runnable after the
 * system long-press timeout. Moving beyond touch slop, or onto a different span, cancels it. When
 * the runnable fires it calls the span's onLongClick. The longPressTriggered flag then makes the
 * up event return true without reaching the superclass, so no click follows. Each instance holds
 * per-gesture state and is created through install.
 */
package com.fv.live.room.publicchat.style

import android.text.Layout
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import kotlin.math.abs

class PublicChatLinkMovementMethod private constructor() : LinkMovementMethod() {

    private var pressedSpan: NoLineClickSpan? = null
    private var pressedView: TextView? = null
    private var pressedBuffer: Spannable? = null
    private var downX = 0f
    private var downY = 0f
    /**
     * Set when a long press fired, was cancelled by movement, or hit a detached view or removed
     * span. Any of these makes ACTION_UP consume the event instead of clicking.
     */
    private var longPressTriggered = false

    private val longPressRunnable = Runnable(::onLongPressTimeout)

    /**
     * Returns early if the gesture state was already cleared. If the view left its window or the
     * span is no longer in the buffer (start below 0), the gesture is marked handled without
     * calling onLongClick, so the later up does not click a stale span.
     */
    private fun onLongPressTimeout() {
        val span = pressedSpan ?: return
        val view = pressedView ?: return
        val buffer = pressedBuffer ?: return
        if (!view.isAttachedToWindow || buffer.getSpanStart(span) < 0) {
            clearPendingLongPress()
            longPressTriggered = true
            return
        }

        longPressTriggered = true
        Selection.removeSelection(buffer)
        // The finally block clears state and pending callbacks even if onLongClick throws. Haptic
        // feedback happens only when the span reports it consumed the press.
        val consumed = try {
            span.onLongClick(view)
        } finally {
            clearPendingLongPress()
        }
        if (consumed) {
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Resets leftovers from any earlier gesture. The down is still passed to the
                // superclass below.
                cancelTouch()
                findClickedSpan(widget, buffer, event)?.let { span ->
                    pressedSpan = span
                    pressedView = widget
                    pressedBuffer = buffer
                    downX = event.x
                    downY = event.y
                    widget.postDelayed(
                        longPressRunnable,
                        ViewConfiguration.getLongPressTimeout().toLong(),
                    )
                }
            }

            MotionEvent.ACTION_MOVE -> {
                // For example, with a slop of 16 px, a down at (100, 50) and a move to (120, 50)
                // gives 20 > 16, which cancels. Once cancelled, pressedSpan is null, so later
                // moves skip this check.
                val touchSlop = ViewConfiguration.get(widget.context).scaledTouchSlop
                val movedTooFar =
                    abs(event.x - downX) > touchSlop || abs(event.y - downY) > touchSlop
                val pressed = pressedSpan
                if (pressed != null && (movedTooFar || (findClickedSpan(
                        widget,
                        buffer,
                        event,
                    ) !== pressed))
                ) {
                    clearPendingLongPress()
                    longPressTriggered = true
                }
            }

            MotionEvent.ACTION_UP -> {
                // Read before cancelTouch, because cancelTouch resets the flag to false.
                val wasLongPressed = longPressTriggered
                cancelTouch(wasLongPressed)
                if (wasLongPressed) {
                    Selection.removeSelection(buffer)
                    return true
                }
            }

            // Clears the selection only if pressedBuffer is still set, then lets the superclass
            // handle the cancel.
            MotionEvent.ACTION_CANCEL -> cancelTouch(removeSelection = true)
        }

        return super.onTouchEvent(widget, buffer, event)
    }

    private fun findClickedSpan(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent,
    ): NoLineClickSpan? {
        val layout = widget.layout ?: return null
        // Converts view coordinates to layout coordinates. For example, event x 50 with
        // totalPaddingLeft 10 and scrollX 0 gives 40.
        val x = event.x - widget.totalPaddingLeft + widget.scrollX
        val y = event.y - widget.totalPaddingTop + widget.scrollY
        if (y < 0 || y > layout.height || layout.height <= 0 || layout.lineCount == 0) {
            return null
        }

        // A y exactly equal to layout.height is clamped to the last pixel row so it maps to the
        // last line.
        val line = layout.getLineForVertical(y.toInt().coerceAtMost(layout.height - 1))
        // Rejects touches in blank space past a line's text, where getOffsetForHorizontal would
        // otherwise return the nearest character.
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) {
            return null
        }

        val offset = try {
            layout.getOffsetForHorizontal(line, x)
        } catch (e: ArrayIndexOutOfBoundsException) {
            return null
        }

        // A zero-width range returns spans covering that offset; if several overlap, the first
        // returned wins.
        return buffer.getSpans(offset, offset, NoLineClickSpan::class.java).firstOrNull()
    }

    private fun cancelTouch(removeSelection: Boolean = false) {
        if (removeSelection) {
            pressedBuffer?.let { Selection.removeSelection(it) }
        }
        clearPendingLongPress()
        longPressTriggered = false
    }

    private fun clearPendingLongPress() {
        // Callbacks are removed before pressedView is nulled, since the view reference is needed
        // to remove them.
        pressedView?.removeCallbacks(longPressRunnable)
        pressedSpan = null
        pressedView = null
        pressedBuffer = null
    }

    companion object {
        @JvmStatic
        fun install(textView: TextView) {
            // Leaves an already installed instance in place, keeping any gesture in progress; any
            // other movement method is replaced.
            if (textView.movementMethod !is PublicChatLinkMovementMethod) {
                textView.movementMethod = PublicChatLinkMovementMethod()
            }
        }
    }
}
