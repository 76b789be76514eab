/*
 * Polls the logged-in user's profile every 30 seconds and caches it through UserInfoService.
 * runCountdown starts a single CountDownTimer guarded by the ticking flag, and each tick calls
 * requestUserInfo. The response, with the locally stored ticket put back in, is cached as JSON on
 * the main thread.
 */
package com.fv.live.ad.utils

import android.os.CountDownTimer
import com.hf.baselib.bean.UserBean
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.login.api.LoginApi
import com.hf.routerlib.facade.HFRouterManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

object UserInfoCountUtils {
    var countDownTimer: CountDownTimer? = null
    private var userInfoService: UserInfoService? = null
    /**
     * Stops runCountdown from starting a second timer. It is cleared only by onFinish or by
     * callers of setTick.
     */
    private var ticking = false

    private fun requestUserInfo() {

        val map = linkedMapOf<String, String>()
        val uid = UserInfoUtils.getLoginUid()
        map["uid"] = uid
        map["ticket"] = UserInfoUtils.getTicket()

        // With no logged-in uid, the tick sends no request and leaves the cached user untouched.
        if (uid.isEmpty()) {
            return
        }
        //获取用户信息
        HFNetWorkManager.getInstance().rxJsonRetrofit
            .create(LoginApi::class.java)
            .getUserInfo(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                HFHttpObserver<UserBean>() {
                override fun onSucceed(content: UserBean?) {
                    if (content != null) {
                        content.ticket = UserInfoUtils.getTicket()
                        // userInfoService is resolved in initCountDown. If it came back null, the
                        // fetched user is dropped.
                        userInfoService?.cacheLoginUserBean(content.toJson())
                    }
                }

                // Server errors are ignored, and the next tick simply tries again.
                override fun onServiceError(e: HFServerException) {
                }
            })
    }


    private fun initCountDown() {
        userInfoService = HFRouterManager.getInstance().navigation(UserInfoService::class.java)

        // Integer.MAX_VALUE ms is about 24.8 days, which is about 71,582 ticks at 30,000 ms, so
        // the timer in effect runs until it is cancelled.
        countDownTimer = object : CountDownTimer(Integer.MAX_VALUE.toLong(), 30000) {
            override fun onTick(millisUntilFinished: Long) {
                HFLog.d("UserInfoCountUtils", "(millisUntilFinished).toString()  == $millisUntilFinished")
                HFLog.d("UserInfoCountUtils", (millisUntilFinished / 1000).toString())
                requestUserInfo()
            }

            override fun onFinish() {
                // Clearing the flag lets a later runCountdown build a fresh timer.
                setTick(false)
            }
        }

    }

    private fun cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer?.cancel()
            countDownTimer = null
        }
    }

    fun isTick(): Boolean {
        return ticking
    }

    fun setTick(ticking: Boolean) {
        this.ticking = ticking
    }

    fun runCountdown() {
        if (!ticking) {
            setTick(true)
            // Any old timer is cancelled and dropped before a new one is built, so at most one
            // keeps ticking.
            cancelCountDown()
            if (countDownTimer == null) {
                initCountDown()
            }
            countDownTimer?.start()
        }
    }

}
