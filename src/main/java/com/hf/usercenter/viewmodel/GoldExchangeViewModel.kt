/*
 * Runs the gold-bean exchange screen's requests and hands each result to the UI through its own
 * single-live event. The exchange list, auth code and auth check go through coroutine
 * `launchHttp`. Tax, exchange and user-info requests go through RxJava: work runs on the io
 * scheduler, results arrive on the main thread, and `bindLifecycle` ties them to the owner. Each
 * event is created lazily, the first time its getter is called. Error code "503" is sent to a
 * separate event instead of being shown as a toast.
 */
package com.hf.usercenter.viewmodel

import cn.v6.sixrooms.v6library.statistic.V6StatisticProxy
import cn.v6.sixrooms.volcanoengine.event.ChargeStatisticEvents
import com.hf.baselib.bean.UserBean
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hf.usercenter.bean.GoldExchangeBean
import com.hf.usercenter.bean.GoldExchangeTaxBean
import com.hf.usercenter.bean.GoldExchangeVcodeBean
import com.hf.usercenter.repository.GoldExchangeRepository
import com.hjq.toast.Toaster
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class GoldExchangeViewModel : BaseViewModel<GoldExchangeRepository>() {
    private val tag = "GoldExchangeViewModel"

    override fun createRepository(): GoldExchangeRepository {
        return GoldExchangeRepository()
    }


    /**
     * `lazy` builds the event on first access through its getter, and every later access returns
     * that same instance, so the screen observes the same object these methods set.
     */
    private val angelPayListLiveData = lazy {
        HFSingleLiveEvent<GoldExchangeBean>()
    }

    //兑换金豆结果
    private val userExchangeGoldEvent = lazy {
        HFSingleLiveEvent<String>()
    }

    //兑换金豆结果
    private val userExchangeFailEvent = lazy {
        HFSingleLiveEvent<String>()
    }


    //兑换金豆税费
    private val exchangeTaxEvent = lazy {
        HFSingleLiveEvent<GoldExchangeTaxBean>()
    }

    //兑换金豆需要验证
    private val exchangeTaxNeedVerifyEvent = lazy {
        HFSingleLiveEvent<String>()
    }

    private val exchangeAuthCodeEvent = lazy {
        HFSingleLiveEvent<GoldExchangeVcodeBean>()
    }

    private val userExchangeAuthEvent = lazy {
        HFSingleLiveEvent<String>()
    }

    private val latestUserInfoEvent = lazy {
        HFSingleLiveEvent<UserBean>()
    }

    /**
     * Only success is handled here, so the list event is set only when the request succeeds.
     */
    fun getAngelPayList(){
        launchHttp({
            repository.getAngelPayList()
        }) {
            onSuccess {
                getAngelPayListLiveData().value = it
            }
        }
    }




    fun getExchangeAuthCode(){
        launchHttp({
            repository.getExchangeAuthCode()
        }) {
            // The auth-code bean is passed to observers as it arrives, with no null check in this
            // block.
            onSuccess {
                getGetExchangeAuthCodeLiveData().value = it
            }
        }
    }

    //获取兑换税费
    fun getExchangeTax(pwealth: String, userCoinV: String = "") {
        // `userCoinV` is passed to the repository unchanged and defaults to an empty string when
        // the caller omits it.
        repository.getExchangeTax(pwealth, userCoinV)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<GoldExchangeTaxBean>() {
                override fun onSucceed(content: GoldExchangeTaxBean?) {
                    // A null body fires no tax event, so observers see nothing instead of a null.
                    if (content != null) {
                        getExchangeTaxLiveData().value = content
                    }
                }

                override fun onServiceError(e: HFServerException?) {
                    // A "503" error sends its message to the need-verify event and returns before
                    // the base handling and toast run. For example, code "503" fires only the
                    // verify event, while code "500" goes to `super.onServiceError` and then shows
                    // a toast.
                    if (e?.errorCode == "503") {
                        getExchangeTaxNeedVerifyLiveData().value = e?.message
                        return
                    }

                    super.onServiceError(e)
                    Toaster.showShort(e?.message)
                }
            })
    }

    //用户兑换金豆
    fun userExchangeGold(pwealth: String, userCoinV: String = "") {
        repository.userExchangeGold(pwealth, userCoinV)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    // A null body becomes "", so observers of the exchange event always get a
                    // non-null string.
                    getUserExchangeGoldLiveData().value = content ?: ""
                    // The success statistic records `pwealth` with a "success" result and is sent
                    // only after the event has fired.
                    V6StatisticProxy.sendV6StatisticsEvent(
                        ChargeStatisticEvents.chargeResultEvent(
                            "",
                            pwealth,
                            "",
                            "金豆兑换",
                            "success",
                            ""
                        )
                    )
                }

                override fun onServiceError(e: HFServerException?) {
                    // On "503" the fail event receives the error code itself, not the message.
                    // Statistics and the toast are skipped, so only non-503 failures are recorded
                    // as "fail".
                    if (e?.errorCode == "503") {
                        getUserExchangeFailLiveData().value = e?.errorCode
                        return
                    }
                    super.onServiceError(e)

                    // The failure statistic stores the server message, or an empty string when
                    // there is none.
                    V6StatisticProxy.sendV6StatisticsEvent(
                        ChargeStatisticEvents.chargeResultEvent(
                            "",
                            pwealth,
                            "",
                            "金豆兑换",
                            "fail",
                            e?.message.orEmpty()
                        )
                    )
                    Toaster.showShort(e?.message)
                }
            })
    }

    fun getLatestUserInfo(uid: String, ticket: String) {
        repository.getLatestUserInfo(uid, ticket)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<UserBean>() {
                // A null user is dropped, so the event fires only with a real `UserBean`.
                override fun onSucceed(content: UserBean?) {
                    if (content != null) {
                        getLatestUserInfoLiveData().value = content
                    }
                }
            })
    }


    fun userExchangeAuth(code : String) {
        launchHttp({
            repository.userExchangeAuth(code)
        }) {
            onSuccess {
                getUserExchangeAuthLiveData().value = it
            }
            // This is the only `launchHttp` call here that handles errors itself, by showing the
            // error message as a toast.
            onError {
                Toaster.showShort(it.message)
            }
        }
    }


    /**
     * Each getter forces its lazy event into existence. Observing through a getter before the
     * request completes is what makes the later value reach the screen.
     */
    fun getAngelPayListLiveData(): HFSingleLiveEvent<GoldExchangeBean> {
        return angelPayListLiveData.value
    }


    fun getExchangeTaxLiveData(): HFSingleLiveEvent<GoldExchangeTaxBean> {
        return exchangeTaxEvent.value
    }

    fun getExchangeTaxNeedVerifyLiveData(): HFSingleLiveEvent<String> {
        return exchangeTaxNeedVerifyEvent.value
    }

    fun getGetExchangeAuthCodeLiveData(): HFSingleLiveEvent<GoldExchangeVcodeBean> {
        return exchangeAuthCodeEvent.value
    }

    fun getLatestUserInfoLiveData(): HFSingleLiveEvent<UserBean> {
        return latestUserInfoEvent.value
    }


    fun getUserExchangeAuthLiveData(): HFSingleLiveEvent<String> {
        return userExchangeAuthEvent.value
    }

    fun getUserExchangeFailLiveData(): HFSingleLiveEvent<String> {
        return userExchangeFailEvent.value
    }


    fun getUserExchangeGoldLiveData(): HFSingleLiveEvent<String> {
        return userExchangeGoldEvent.value
    }
}
