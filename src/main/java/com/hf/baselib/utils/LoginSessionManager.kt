/*
 * Turns an invalidated login into a local logout plus one deferred jump to the login screen.
 * invalidate moves itself onto the main thread, ignores calls whose uid and ticket don't match the
 * current session, logs out, raises pendingLogout and posts the logout events. checkLoginRedirect
 * then consumes that flag once a suitable activity is visible, and onActivityResumed retries it on
 * every resume.
 */
package com.hf.baselib.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.hf.baselib.event.LogoutEvent
import com.hf.baselib.event.ReceiveKickedEvent
import com.hf.baselib.router.UserInfoService
import com.hf.baselibcore.hflog.HFLog
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import java.lang.ref.WeakReference

/**
 * 登录态失效管理：将本地用户态清理，并在下一个可见页面执行单次跳转。
 */
object LoginSessionManager {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var pendingLogout = false
    /**
     * Weak so a tracked page can still be collected; a pause clears it only if it is still the
     * same page, so it can't undo a newer page's resume.
     */
    private var currentActivity = WeakReference<Activity>(null)

    private fun invalidateOnMain(uid: String, ticket: String) {
        invalidate(uid, ticket)
    }

    @JvmStatic
    fun onActivityPaused(activity: Activity) {
        if (currentActivity.get() === activity) {
            currentActivity.clear()
        }
    }

    @JvmStatic
    fun onActivityResumed(activity: Activity) {
        currentActivity = WeakReference(activity)
        checkLoginRedirect()
    }

    fun checkLoginRedirect() {
        if (!pendingLogout) {
            return
        }
        if (UserInfoUtils.isLogin) {
            pendingLogout = false
            return
        }
        val activity = currentActivity.get()
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }
        // Already on a login page, so the flag is dropped without launching another one; on
        // SplashActivity the flag stays set until a later resume.
        if (activity.javaClass.name.startsWith("com.hf.login.activity.")) {
            pendingLogout = false
            return
        }
        if (activity.javaClass.simpleName == "SplashActivity") {
            return
        }
        pendingLogout = false
        IntentUtils.startLoginActivity(true)
    }

    fun invalidate(uid: String, ticket: String) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { invalidateOnMain(uid, ticket) }
            return
        }
        // A stale uid or ticket, such as one from an earlier session, is ignored.
        if (uid.isBlank() || uid != UserInfoUtils.loginUid || ticket != UserInfoUtils.ticket) {
            return
        }
        HFLog.iToFile("LoginSessionManager", "登录失效，清理当前会话 uid=$uid")
        HFRouterManager.getInstance().navigation(UserInfoService::class.java).logout()
        pendingLogout = true
        HFBus.getInstance().postEvent(LogoutEvent(uid))
        HFBus.getInstance().postEvent(ReceiveKickedEvent())
        checkLoginRedirect()
    }
}
