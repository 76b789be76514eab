/*
 * Shows a countdown driven by PkRoomTimer and reacts to its end according to a timer type.
 * countDownTime stops and discards any existing timer before building a new one, so each call
 * restarts from scratch. Its listener stores each remaining value in residueTime. Type 0 renders
 * the remaining time and resets the label on finish. Type 1 shows nothing, but on finish it stops
 * the timer and posts a "close_view" PkEvent carrying info on HFBus.
 */
package com.fv.live.pk.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.fv.live.pk.R
import com.fv.live.pk.databinding.ViewPkTimerBinding
import com.fv.live.pk.event.PkEvent
import com.fv.live.pk.utils.PkRoomTimer
import com.hf.baselib.utils.TimeUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus

class PKTimerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: ViewPkTimerBinding? = null
    private var pkRoomTimer: PkRoomTimer? = null
    var residueTime: Long? = 0

    init {
        binding = ViewPkTimerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun countDownTime(totalTime: Int, timerType: Int, info: Int) {
        // Negative totals are ignored and leave any running timer untouched.
        if (totalTime < 0) return
        stopTimer()
        // stopTimer has just set pkRoomTimer to null, so this always creates a fresh timer.
        if (pkRoomTimer == null) {
            pkRoomTimer = PkRoomTimer(totalTime.toLong())
        }
        pkRoomTimer?.setOnCountDownTimerListener(object : PkRoomTimer.OnCountDownTimerListener {
            override fun onNext(time: Long) {
                residueTime = time
                // The value is multiplied by 1000 before formatting, so it is treated as seconds;
                // for example 90 becomes 90000 ms.
                if (timerType == 0) binding?.tvPkTimer?.text =
                    TimeUtils.getMinuteFromMillisecond(time * 1000)
            }

            override fun onFinish() {
                when (timerType) {
                    0 -> binding?.tvPkTimer?.text = context?.getString(R.string.gift_pk_time_init)
                    1 -> {
                        stopTimer()
                        HFBus.getInstance().postEvent(PkEvent("close_view", info))
                    }
                }
            }
        })
        startTimer()
    }

    fun setTimerDefault() {
        binding?.tvPkTimer?.text = context?.getString(R.string.gift_pk_time_init)
    }

    fun startTimer() {
        // Does nothing when no timer exists, for example after stopTimer, or when the timer is
        // already running.
        if (null == pkRoomTimer || pkRoomTimer!!.isRunning()) {
            HFLog.d(TAG, "startTimer--null == pkRoomTimer || pkRoomTimer.isRunning()")
            return
        }
        pkRoomTimer!!.startTimer()
    }

    fun stopTimer() {
        if (pkRoomTimer != null) {
            pkRoomTimer?.stopTimer()
            // With the reference dropped, startTimer does nothing until countDownTime builds a new
            // timer.
            pkRoomTimer = null
        }
    }

    companion object {
        const val TAG = "PKTimerView"
    }

}
