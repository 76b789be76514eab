/*
 * Counts down on tvCountDown once a second, then clears and hides it; for example,
 * startCountDown(3) shows 3, 2, 1 and 0 over about four seconds while suspending its caller.
 */
package com.fv.live.room.fragment.radio

import android.view.View
import com.fv.live.room.databinding.FragmentRadioSeatPaipaiBinding
import com.hf.baselibcore.hflog.HFLog
import kotlinx.coroutines.delay

/**
 * 启动倒计时
 */
internal suspend fun RadioPaiPaiFragment.startCountDown(seconds: Int) {
    var remainingSeconds = seconds
    while (remainingSeconds >= 0) {
        HFLog.d(TAG, "startCountDown $remainingSeconds")
        binding.tvCountDown.text = "结束倒计时：${formatTime(remainingSeconds)}"
        remainingSeconds--
        delay(1000)
    }
    binding.tvCountDown.text = ""
    binding.tvCountDown.visibility = View.INVISIBLE
}
