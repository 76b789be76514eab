/*
 * Shows a countdown button: a FrameLayout inflates a layout holding a TextView, styled from XML
 * attributes with string-resource fallbacks. Clicks reach onButtonClickListener only while no
 * countdown runs. startCountdown disables the button and updates its text every second. onFinish,
 * resetButton or detaching from the window restores the reset text and color and re-enables it.
 * The counting flag ties these together: it gates clicks, setEnabled and whether
 * setCountdownSeconds rewrites the text.
 */
package com.hf.baselib.widget

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.bytedance.applog.tracker.Tracker
import com.hf.baselib.R

class HfCountdownButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Default duration of 60 seconds; it is read only when startCountdown begins.
     */
    private var countdownSeconds: Long = 60
    private var counting = false
    private lateinit var button: TextView
    private var countdownTextColor = 0
    private var resetTextColor = 0
    private var countdownBackground = 0
    private var countdownText: String = ""
    private var resetText: String = ""
    private var countdownTimer: CountDownTimer? = null

    var onButtonClickListener: (() -> Unit)? = null

    init {
        val attributes =
            context.obtainStyledAttributes(attrs, R.styleable.HfCountdownButton)
        countdownTextColor = attributes.getColor(
            R.styleable.HfCountdownButton_countdownTextColor, Color.BLACK
        )
        resetTextColor =
            attributes.getColor(R.styleable.HfCountdownButton_resetTextColor, Color.WHITE)
        countdownBackground = attributes.getResourceId(
            R.styleable.HfCountdownButton_countdownBackground, 0
        )
        countdownText = attributes.getString(R.styleable.HfCountdownButton_countdownText)
            ?: context.getString(R.string.countdown_format)
        resetText = attributes.getString(R.styleable.HfCountdownButton_resetText)
            ?: context.getString(R.string.countdown_reset_text)
        // Recycling happens only after every attribute has been read, because the typed array
        // cannot be used afterwards.
        attributes.recycle()

        // attachToRoot is true, so the inflated view becomes a child of this layout and the
        // findViewById call below can find it.
        LayoutInflater.from(context).inflate(R.layout.view_countdown_button, this, true)

        button = findViewById(R.id.btn)
        button.setTextColor(countdownTextColor)
        button.setBackgroundResource(countdownBackground)
        // Every click is reported to Tracker, including clicks made during a countdown, but the
        // listener is invoked only when not counting.
        button.setOnClickListener {
            Tracker.onClick(it)
            if (!counting) onButtonClickListener?.invoke()
        }
    }

    /**
     * The timer is cancelled first, so a pending tick or finish cannot overwrite the reset text
     * afterwards.
     */
    fun resetButton() {
        countdownTimer?.cancel()
        counting = false
        button.text = resetText
        button.setTextColor(resetTextColor)
        button.isEnabled = true
    }

    fun setButtonText(@StringRes buttonTextResId: Int) {
        button.text = context.getString(buttonTextResId)
    }

    /**
     * A timer that is already running keeps its original duration; the new value applies to the
     * next startCountdown.
     */
    fun setCountdownSeconds(seconds: Long) {
        countdownSeconds = seconds
        if (!counting) button.text = resetText
    }

    fun setCountdownText(@StringRes countdownTextResId: Int) {
        val format = context.getString(countdownTextResId)
        // Kept as the text the ticks show after the seconds. The format gets countdownSeconds as
        // its only argument.
        countdownText = format
        button.text = String.format(format, countdownSeconds)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The inner button stays disabled during a countdown even when enabled is true; onFinish
        // or resetButton re-enables it.
        button.isEnabled = enabled && !counting
    }

    /**
     * Resetting cancels the timer so it stops updating a view that has left the window.
     */
    override fun onDetachedFromWindow() {
        resetButton()
        super.onDetachedFromWindow()
    }

    fun startCountdown() {
        // Cancelling any running timer means that calling this twice never leaves two timers
        // writing to the button.
        countdownTimer?.cancel()
        counting = true
        button.setTextColor(countdownTextColor)
        button.isEnabled = false

        // Captured so onFinish writes the same duration back into countdownSeconds.
        val seconds = countdownSeconds

        // The duration is seconds times 1000 ms with one tick per second, so 60 seconds gives a
        // 60,000 ms timer.
        countdownTimer = object : CountDownTimer(seconds * DateUtils.SECOND_IN_MILLIS,
            DateUtils.SECOND_IN_MILLIS) {
            override fun onFinish() {
                counting = false
                button.text = resetText
                button.setTextColor(resetTextColor)
                button.isEnabled = true
                countdownSeconds = seconds
            }

            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 59,998 ms remaining shows as 59s.
                val remainingSeconds = millisUntilFinished / DateUtils.SECOND_IN_MILLIS
                button.text = "${remainingSeconds}s $countdownText"
            }
        }.also { it.start() }
    }
}
