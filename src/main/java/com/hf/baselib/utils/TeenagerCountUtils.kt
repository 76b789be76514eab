/*
 * Runs one shared countdown whose length comes from teenagerTime's maxtm seconds, or a default,
 * and posts TeenagerMaxTimeEvent when it ends if teenager mode is on. runCountdown ignores calls
 * while isTick is set, builds the timer through initCountDown when none exists, then starts it.
 * maxTime is read only when the timer is built, so a new teenagerTime takes effect only after
 * onFinish clears the timer.
 */
package com.hf.baselib.utils

import android.os.CountDownTimer
import com.hf.baselib.bean.SetTeenagerPwd
import com.hf.baselib.event.TeenagerMaxTimeEvent
import com.hf.baselib.router.UserInfoService
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus

object TeenagerCountUtils {

    /**
     * The renamed JVM setter keeps the property setter from clashing with
     * setTeenagerTime(SetTeenagerPwd?), which has the same JVM signature.
     */
    @set:JvmName("teenagerTimeValue")
    var teenagerTime: SetTeenagerPwd? = null

    // Also set through a function by callers.
    fun setTeenagerTime(value: SetTeenagerPwd?) {
        teenagerTime = value
    }

    private var countDownTimer: CountDownTimer? = null
    /**
     * Default of 2,400,000 ms, which is 2400 seconds.
     */
    private var maxTime: Int = (120 * 20) * 1000

    /**
     * Stays true from runCountdown until onFinish.
     */
    var isTick: Boolean = false


    fun initCountDown() {
        teenagerTime?.let {
            // Seconds to milliseconds, so maxtm 60 gives 60000.
            maxTime = it.maxtm * 1000
        }
        HFLog.d("TeenagerCountUtils", "计时：${maxTime / 1000}")
        countDownTimer = object : CountDownTimer(maxTime.toLong(), (1000).toLong()) {
            override fun onFinish() {
                isTick = false
                // Teenager mode counts as enabled via the stored status when logged in, or via a stored password otherwise
                val isTeenagerOpen = if (HFRouterManager.getInstance().navigation(UserInfoService::class.java).isLogin()) {
                    HFKVStore.getBool("younger_mode_status")
                } else {
                    !HFKVStore.getString("younger_mode_pwd").isNullOrEmpty()
                }
                if (isTeenagerOpen) {
                    HFBus.getInstance().postEvent(TeenagerMaxTimeEvent())
                    // The timer is kept here, so the next runCountdown restarts the same duration.
                    return
                } else {
                    countDownTimer = null
                }

            }

            override fun onTick(millisUntilFinished: Long) {
                HFLog.d("TeenagerCountUtils", "${millisUntilFinished / 1000}")
            }
        }
    }

    fun runCountdown() {
        if (isTick) {
            return
        } else {
            isTick = true
        }

        if (countDownTimer == null) {
            initCountDown()
        }
        // initCountDown always assigns countDownTimer, so it is non-null here.
        countDownTimer!!.start()

    }
}
