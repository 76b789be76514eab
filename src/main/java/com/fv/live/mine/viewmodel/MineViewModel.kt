/*
 * Loads and refreshes the logged-in user's profile, checks whether the login session is still
 * valid, and fetches or updates task sign-in and activity banner data for the mine screen, handing
 * results to observers through single-shot live events. Each request goes through the repository
 * via requestHttp or launchHttp, and its callbacks publish to the matching event. The user-info
 * paths capture the uid and ticket when the request starts and compare them again when it returns,
 * so a reply that arrives after an account switch is dropped. When the server reports isLogged 0
 * or error code 203, LoginSessionManager.invalidate is called for the captured uid and ticket.
 */
package com.fv.live.mine.viewmodel

import android.os.SystemClock
import com.fv.live.mine.bean.MineActivityBannerBean
import com.fv.live.mine.bean.MineTaskSignBean
import com.fv.live.mine.bean.MineUserBean
import com.fv.live.mine.repository.MineRepository
import com.hf.baselib.event.RefreshUserInfoSuccessEvent
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.utils.LoginSessionManager
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class MineViewModel :
        BaseViewModel<MineRepository>() {
    /**
     * Each event is created on first access, so an event no screen touches is never allocated.
     */
    val getUserInfoSuccess: HFSingleLiveEvent<MineUserBean> by lazy {
        HFSingleLiveEvent<MineUserBean>()
    }
    val getUserInfoError: HFSingleLiveEvent<String> by lazy {
        HFSingleLiveEvent<String>()
    }
    val getTaskSignLiveData: HFSingleLiveEvent<MineTaskSignBean> by lazy {
        HFSingleLiveEvent<MineTaskSignBean>()
    }
    val setTaskSignLiveData: HFSingleLiveEvent<MineTaskSignBean> by lazy {
        HFSingleLiveEvent<MineTaskSignBean>()
    }
    val taskSignNoticeLiveData: HFSingleLiveEvent<MineTaskSignBean> by lazy {
        HFSingleLiveEvent<MineTaskSignBean>()
    }
    val activityBannerLiveData: HFSingleLiveEvent<List<MineActivityBannerBean>> by lazy {
        HFSingleLiveEvent<List<MineActivityBannerBean>>()
    }
    val minNeterror: HFSingleLiveEvent<String> by lazy {
        HFSingleLiveEvent<String>()
    }
    /**
     * isRefreshing, lastRefreshTime and lastRefreshKey together throttle refreshLoginUserInfo for
     * a single uid and ticket pair.
     */
    private var isRefreshing = false
    private var lastRefreshTime = 0L
    /**
     * Raised by each getUserInfo call; only the reply whose captured version still matches this
     * value is published.
     */
    private var requestVersion = 0L
    /**
     * The uid and ticket of the session check in flight, or null when none is pending.
     */
    private var pendingSessionCheck: Pair<String, String>? = null
    private var lastRefreshKey: Pair<String, String>? = null

    /**
     * A request counts as current only if the uid and ticket it captured still match what
     * UserInfoUtils reports now.
     */
    private fun isCurrentLogin(uid: String, ticket: String): Boolean {
        return uid == UserInfoUtils.getLoginUid()
                && ticket == UserInfoUtils.getTicket()
    }

    private fun isCurrentRequest(
            requestVersion: Long,
            requestUid: String,
            requestTicket: String
    ): Boolean {
        return requestVersion == this.requestVersion
                && isCurrentLogin(requestUid, requestTicket)
    }

    /**
     * 同一账号的检查仍在进行时不再重复请求
     */
    fun checkLoginSession() {
        val loginUid = UserInfoUtils.getLoginUid()
        val ticket = UserInfoUtils.getTicket()
        if (loginUid.isBlank()) return
        val sessionKey = loginUid to ticket
        // A second call for the same account while its check is pending does nothing, but a
        // different uid or ticket starts a new check.
        if (pendingSessionCheck == sessionKey) return
        pendingSessionCheck = sessionKey

        requestHttp({
            repository.getUserInfo()
        }, { bean ->
            if (pendingSessionCheck == sessionKey) {
                // The key is cleared only if no check for another account has replaced it since.
                pendingSessionCheck = null
            }
            // A result for an account that is no longer logged in must not invalidate the current
            // session.
            if (isCurrentLogin(loginUid, ticket)) {
                if (bean.isLogged == 0) {
                    LoginSessionManager.invalidate(loginUid, ticket)
                }
            }
        }, { error ->
            if (pendingSessionCheck == sessionKey) {
                pendingSessionCheck = null
            }
            if (error.errorCode == "203") {
                LoginSessionManager.invalidate(loginUid, ticket)
            }
        })
    }

    fun getUserInfo() {
        //赋次数保证最后一次
        val requestVersion = ++this.requestVersion
        val loginUid = UserInfoUtils.getLoginUid()
        val ticket = UserInfoUtils.getTicket()

        requestHttp({
            repository.getUserInfo()
        }, { s ->
            if (!isCurrentRequest(requestVersion, loginUid, ticket)) {
                HFLog.d(TAG, "---getUserInfo ignore stale success requestUid=$loginUid currentUid=${UserInfoUtils.getLoginUid()}")
                return@requestHttp
            }
            // Invalidation does not stop the bean from being published below.
            if (s.isLogged == 0) {
                LoginSessionManager.invalidate(loginUid, ticket)
            }
            HFLog.d(TAG, "---getUserInfo success $s")
            getUserInfoSuccess.value = s
        }, { e ->
            if (!isCurrentRequest(requestVersion, loginUid, ticket)) {
                HFLog.d(TAG, "---getUserInfo ignore stale error requestUid=$loginUid currentUid=${UserInfoUtils.getLoginUid()}")
                return@requestHttp
            }
            if (e.errorCode == "203") {
                LoginSessionManager.invalidate(loginUid, ticket)
            }
            HFLog.d(TAG, "---getUserInfo error $e")
            getUserInfoError.value = e.message
        })
    }

    fun refreshLoginUserInfo(uid: String, ticket: String) {
        // Blank uids and pairs that are not the current login are ignored.
        if (uid.isBlank() || !isCurrentLogin(uid, ticket)) return
        val refreshKey = uid to ticket
        val now = SystemClock.elapsedRealtime()
        // For the same pair, a call at 5000 ms after one at 3500 ms is skipped (1500 < 2000), as
        // is any call while a refresh is in flight; a different pair always proceeds.
        if (lastRefreshKey == refreshKey && (isRefreshing || now - lastRefreshTime < 2_000L)) {
            HFLog.d(TAG, "---refreshLoginUserInfo skipped")
            return
        }
        isRefreshing = true
        lastRefreshKey = refreshKey
        lastRefreshTime = now
        requestHttp({
            repository.refreshLoginUserInfo(uid, ticket)
        }, { bean ->
            if (lastRefreshKey == refreshKey) {
                isRefreshing = false
            }
            // The refreshed bean is cached and the bus event posted only while the same account is
            // still logged in.
            if (!isCurrentLogin(uid, ticket)) return@requestHttp
            HFLog.d(TAG, "---refreshLoginUserInfo success $bean")
            UserInfoUtils.cacheLoginUserBean(bean.toJson())
            HFBus.getInstance().postEvent(RefreshUserInfoSuccessEvent())
        }, { e ->
            if (lastRefreshKey == refreshKey) {
                isRefreshing = false
            }
            if (e.errorCode == "203") {
                LoginSessionManager.invalidate(uid, ticket)
            }
            HFLog.d(TAG, "---refreshLoginUserInfo error $e")
        })
    }

    /*获取做任务签到信息*/

    fun getTaskSign() {
        launchHttp({
            repository.getTaskSign()
        }) {
            // Only success publishes here; a failure produces no event.
            onSuccess { s ->
                HFLog.d(TAG, "---getUserInfo success $s")
                getTaskSignLiveData.value = s
            }
        }
    }

    /*做任务签到*/

    fun setTaskSign() {
        launchHttp({
            repository.setTaskSign()
        }) {
            onSuccess { s ->
                HFLog.d(TAG, "---getUserInfo success $s")
                setTaskSignLiveData.value = s
            }
            // Sign-in failures reach observers through minNeterror with the error message.
            onError { error ->
                minNeterror.value = error.message
            }
        }
    }

    /*设置任务签到通知*/

    fun setTaskSignNotice(hintType: Int) {
        launchHttp({
            repository.setTaskSignNotice(hintType)
        }) {
            onSuccess { s ->
                HFLog.d(TAG, "---getUserInfo success $s")
                taskSignNoticeLiveData.value = s
            }
        }
    }

    /*获取活动内容*/

    fun getActivityBanner() {
        launchHttp({
            repository.getActivityBanner()
        }) {
            onSuccess { s ->
                HFLog.d(TAG, "---getUserInfo success $s")
                activityBannerLiveData.value = s
            }
        }
    }

    /**
     * Supplies the repository used by every request in this view model.
     */
    override fun createRepository(): MineRepository {
        return MineRepository()
    }

    companion object {
        private const val TAG = "MineViewModel"
    }
}
