/*
 * Switches the logged-in account from a ticket. switchCoopCheckTicket checks the ticket, and on
 * success getUserInfo fetches the UserBean for it. completeLogin then replaces the stored session.
 * It logs out any current user and caches the user data and ticket. It sets the statistics user
 * id, requests an IM token, posts LoginEvent and emits "loginSuccess" on switchaccountsuccess.
 * Last, it disconnects and logs out the Rong IM client. On every failure path the error is only
 * logged, and switchaccountsuccess is not emitted.
 */
package com.fv.live.room.viewmodel

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.VolcanoStatisticsControl
import cn.v6.sixrooms.volcanoengine.event.UserStatisticEvents

import com.fv.live.room.repository.SwitchAcountRepository
import com.hf.baselib.bean.AcountUserBean
import com.hf.baselib.bean.UserBean
import com.hf.baselib.event.LoginEvent
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.router.IMService
import com.hf.baselib.router.UserInfoService
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.routerlib.facade.HFRouterManager
import com.hf.sdk.func.communication.bus.HFBus
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.rong.imlib.RongIMClient

class SwitchAcountViewModel : BaseViewModel<SwitchAcountRepository>() {

    companion object {
        const val TAG = "RoomInfoViewModel"
    }


    /**
     * A single-live event, so an observer receives each "loginSuccess" at most once rather than
     * again on re-subscription.
     */
    val switchaccountsuccess by lazy { createSwitchAccountSuccess() }

    override fun createRepository(): SwitchAcountRepository {
        return SwitchAcountRepository()
    }


    fun createSwitchAccountSuccess(): HFSingleLiveEvent<String> {
        return HFSingleLiveEvent<String>()
    }


    private fun completeLogin(
        content: UserBean?,
        ticket: String?
    ) {
        val loginService: UserInfoService = HFRouterManager.getInstance().navigation(
            UserInfoService::class.java
        )
        // The previous session is logged out before any of the new account's data is written.
        if (loginService.getLoginUserBean() != null) {
            loginService.logout()
        }
        //登录信息持久化，保存登录态
        content?.ticket = ticket
        // With a null content, no user data is cached. Only the ticket is, if present.
        content?.let {
            loginService.cacheLoginUserBean(it.toJson())
            loginService.cacheLoginUserAcount(
                AcountUserBean(
                    it.id,
                    it.alias,
                    it.state,
                    it.rid,
                    it.ticket,
                    it.picuser
                )
            )

            // Stored as true only when newBox is exactly "1". Any other value, including null,
            // stores false.
            HFKVStore.put("is_arc_gift_box",it.newBox=="1")

        }
        // A null ticket skips caching it. The rest of the login steps still run.
        ticket?.let {
            loginService.cacheTicket(it)
        }

        HFLog.d("=========", "ticket cached = ${ticket != null}")

        // 设置VE 用户唯一id
        content?.id?.let {
            VolcanoStatisticsControl.instance.setUserUniqueID(it)
        }

        //登录成功连接IM聊天
        val imService: IMService = HFRouterManager.getInstance().navigation(
            IMService::class.java
        )
        HFLog.d("LoginViewModel", "loginUid = " + UserInfoUtils.getLoginUid())
        imService.getIMToken()
        HFBus.getInstance().postEvent(LoginEvent(content?.id))

        // Emitted after the session is cached and LoginEvent is posted, so observers see the new
        // account already stored.
        switchaccountsuccess.postValue("loginSuccess")

        V6StatisticProxy.sendV6StatisticsEvent(UserStatisticEvents.loginSuccess("全屏登录页"))

        content?.id?.let {

        }
        // The Rong IM client is disconnected and logged out as the last step, after the IM token
        // request above has been made.
        RongIMClient.getInstance().disconnect()
        RongIMClient.getInstance().logout()
    }

    /**
     * The first repository argument is passed as an empty string, and only the ticket identifies
     * the user. Results are delivered on the main thread.
     */
    fun getUserInfo(ticket: String) {
        (getRepository() as SwitchAcountRepository).getUserInfo("", ticket)
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<UserBean>() {
                override fun onSucceed(content: UserBean) {
                    completeLogin(content, ticket)
                }

                // A server error is only logged to file, so the account switch silently stops at
                // this point.
                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile("GiftViewModel", "getGiftTabListConfig  --onServiceError--$e")
                }

            })
    }


    /**
     * The outcome is ignored on success and only logged on a server error. With no observeOn,
     * callbacks run on whatever thread the repository's stream uses.
     */
    fun setRommSwitchShield(key: String, state: String) {
        (getRepository() as SwitchAcountRepository).setRommSwitchShield(key, state)
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String) {

                }

                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile("GiftViewModel", "getGiftTabListConfig  --onServiceError--$e")
                }

            })
    }


    fun switchCoopCheckTicket(ticket: String) {
        (getRepository() as SwitchAcountRepository).switchCoopCheckTicket(ticket)
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                // Only a successful check continues, fetching the user with the same ticket.
                override fun onSucceed(content: String) {
                    HFLog.dToFile("GiftViewModel", "switchCoopCheckTicket  --onSucceed--$content")
                    getUserInfo(ticket)
                }

                override fun onFail(throwable: Throwable?, isServiceError: Boolean?) {
                    // The base handling runs first, and then the message is logged.
                    super.onFail(throwable, isServiceError)
                    HFLog.dToFile(
                        "GiftViewModel",
                        "switchCoopCheckTicket  --onFail--" + throwable?.message
                    )
                }

                override fun onServiceError(e: HFServerException?) {
                    HFLog.dToFile("GiftViewModel", "switchCoopCheckTicket  --onServiceError--$e")
                }
            })
    }
}
