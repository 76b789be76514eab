/*
 * Keeps at most one Android CountDownTimer for the whole process: starting a countdown cancels any
 * running one, ticks and finish are forwarded to the caller's listener, and a flag reports whether
 * a countdown is active.
 */
package com.fv.live.room.util

import android.os.CountDownTimer

object CountdownTimerManager {
    private var countdownTimer: CountDownTimer? = null
    private var countdownRunning = false

    interface CountdownListener {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }

    fun startCountdown(
        countdownMillis: Long,
        intervalMillis: Long,
        listener: CountdownListener
    ) {
        // Without this the previous timer would keep calling its own listener alongside the new
        // one.
        if (countdownRunning) {
            cancelCountdown()
        }

        countdownTimer = object : CountDownTimer(countdownMillis, intervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                listener.onTick(millisUntilFinished)
            }

            override fun onFinish() {
                // The flag is cleared before the listener runs, so a listener that starts a new
                // countdown from onFinish does not cancel it.
                countdownRunning = false
                listener.onFinish()
            }
        }

        countdownTimer?.start()
        countdownRunning = true
    }

    fun cancelCountdown() {
        countdownTimer?.cancel()
        countdownTimer = null
        countdownRunning = false
    }

    fun isCountdownRunning(): Boolean {
        return countdownRunning
    }
}
