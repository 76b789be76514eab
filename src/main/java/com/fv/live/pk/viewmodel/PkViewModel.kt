/*
 * Fetches PK-related data through PkRepository and publishes each result to a single-shot live
 * event that the UI observes. Each public fetch method starts a request with launchHttp, logs the
 * outcome, and on success writes the payload into its matching event. Only getPkState(rid),
 * pkSearchUser and randomPKSearch also post an error message. Events are created lazily by private
 * factory functions, so an event object exists only once its getter is first read, whether by an
 * observer or by a result handler. sendFriendPk uses the TCP pipe instead of HTTP and only logs
 * the reply.
 */
package com.fv.live.pk.viewmodel

import com.fv.live.pk.bean.ManyPKHelpBean
import com.fv.live.pk.bean.PKGameList
import com.fv.live.pk.bean.PKHelpTypeBean
import com.fv.live.pk.bean.PKSearchBean
import com.fv.live.pk.bean.PKSelectUserBean
import com.fv.live.pk.bean.PkSettingTimeBean
import com.fv.live.pk.bean.PkStatusBean
import com.fv.live.pk.bean.RandomPKState
import com.fv.live.pk.bean.SinglePKHelpBean
import com.fv.live.pk.converter.SendOpenPkConverter
import com.fv.live.pk.repository.PkRepository
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselib.utils.UserInfoUtils
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer

/**
 * Supplies its own PkRepository through createRepository, and every HTTP call below goes through
 * the inherited repository property.
 */
class PkViewModel : BaseViewModel<PkRepository>() {

    /**
     * Log tag shared by every HFLog call in this class.
     */
    private val tag = "PkViewModel"

    /**
     * Every private Lazy here follows the same pattern: reading .value builds the event once
     * through its factory, and later reads return that same instance.
     */
    private val gameListEvent: Lazy<HFSingleLiveEvent<PKGameList>> = lazy(
        initializer = ::createGameListEvent)

    /**
     * Observers and the onSuccess handler both read this getter, so they share one event object
     * whichever of them touches it first.
     */
    val gameList: HFSingleLiveEvent<PKGameList> get() = gameListEvent.value

    private val pkListEvent: Lazy<HFSingleLiveEvent<PKSelectUserBean>> = lazy(
        initializer = ::createPkListEvent)

    val pkList: HFSingleLiveEvent<PKSelectUserBean> get() = pkListEvent.value

    /**
     * pk-搜索好友列表-成功
     */
    private val pkSearchUserListSuccessEvent: Lazy<HFSingleLiveEvent<PKSearchBean>> = lazy(
        initializer = ::createPkSearchUserListSuccessEvent
    )

    val pkSearchUserListSuccess: HFSingleLiveEvent<PKSearchBean> get() = pkSearchUserListSuccessEvent.value

    /**
     * pk-搜索好友列表-失败
     */
    private val pkSearchUserListErrorEvent: Lazy<HFSingleLiveEvent<String>> = lazy(
        initializer = ::createPkSearchUserListErrorEvent
    )

    val pkSearchUserListError: HFSingleLiveEvent<String> get() = pkSearchUserListErrorEvent.value

    /**
     * pk-规则设置-获取成功
     */
    private val pkTimeListSuccessEvent: Lazy<HFSingleLiveEvent<PkSettingTimeBean>> = lazy(
        initializer = ::createPkTimeListSuccessEvent
    )

    val pkTimeListSuccess: HFSingleLiveEvent<PkSettingTimeBean> get() = pkTimeListSuccessEvent.value

    /**
     * pk-规则设置-设置成功
     */
    private val pkTimeSetSuccessEvent: Lazy<HFSingleLiveEvent<String>> = lazy(
        initializer = ::createPkTimeSetSuccessEvent
    )

    val pkTimeSetSuccess: HFSingleLiveEvent<String> get() = pkTimeSetSuccessEvent.value

    /**
     * pk状态-获取成功
     */
    private val pkStateSuccessEvent: Lazy<HFSingleLiveEvent<PkStatusBean>> = lazy(
        initializer = ::createPkStateSuccessEvent
    )

    val pkStateSuccess: HFSingleLiveEvent<PkStatusBean> get() = pkStateSuccessEvent.value

    /**
     * pk状态-获取失败
     */
    private val pkStateErrorEvent: Lazy<HFSingleLiveEvent<String>> = lazy(
        initializer = ::createPkStateErrorEvent
    )

    val pkStateError: HFSingleLiveEvent<String> get() = pkStateErrorEvent.value

    /**
     * pk-获取pk状态
     */
    private val getPkStateEvent: Lazy<HFSingleLiveEvent<RandomPKState>> = lazy(
        initializer = ::createGetPkStateEvent
    )
    /**
     * This event receives the RandomPKState posted by getPKStatus(). The getPkState(rid) method
     * does not post here; it feeds pkStateSuccess or pkStateError.
     */
    val getPkState: HFSingleLiveEvent<RandomPKState> get() = getPkStateEvent.value

    /**
     * pk-设置pk状态
     */
    private val setPkStateEvent: Lazy<HFSingleLiveEvent<String>> = lazy(
        initializer = ::createSetPkStateEvent
    )
    /**
     * Receives the server's string reply from setPKStatus.
     */
    val setPkState: HFSingleLiveEvent<String> get() = setPkStateEvent.value

    /**
     * 随机PK
     */
    private val randomPKSearchSuccessEvent: Lazy<HFSingleLiveEvent<PKSearchBean>> = lazy(
        initializer = ::createRandomPKSearchSuccessEvent
    )
    val randomPKSearchSuccess: HFSingleLiveEvent<PKSearchBean> get() = randomPKSearchSuccessEvent.value

    /**
     * 随机PK--失败
     */
    private val randomPKSearchErrorEvent: Lazy<HFSingleLiveEvent<String>> = lazy(
        initializer = ::createRandomPKSearchErrorEvent)
    val randomPKSearchError: HFSingleLiveEvent<String> get() = randomPKSearchErrorEvent.value

    /**
     * pk助理-类型
     */
    private val pkHelpListTypeEvent: Lazy<HFSingleLiveEvent<PKHelpTypeBean>> = lazy(
        initializer = ::createPkHelpListTypeEvent
    )
    val pkHelpListType: HFSingleLiveEvent<PKHelpTypeBean> get() = pkHelpListTypeEvent.value

    /**
     * pk助理-单人PK助理-成功
     */
    private val singlePkHelpSuccessEvent: Lazy<HFSingleLiveEvent<SinglePKHelpBean>> = lazy(
        initializer = ::createSinglePkHelpSuccessEvent
    )
    val singlePkHelpSuccess: HFSingleLiveEvent<SinglePKHelpBean> get() = singlePkHelpSuccessEvent.value

    /**
     * pk助理-多人PK助理-成功
     */
    private val manyPkHelpSuccessEvent: Lazy<HFSingleLiveEvent<ManyPKHelpBean>> = lazy(
        initializer = ::createManyPkHelpSuccessEvent
    )
    val manyPkHelpSuccess: HFSingleLiveEvent<ManyPKHelpBean> get() = manyPkHelpSuccessEvent.value


    /**
     * Returns a new repository on each call.
     */
    override fun createRepository(): PkRepository {
        return PkRepository()
    }

    /**
     * 获取pk游戏列表
     */
    fun loadGameList() {
        // The first lambda builds and runs the request, and the trailing block registers the
        // success and error handlers for its result.
        launchHttp({
            val params = HashMap<String, String>()
            // The only parameter sent is the logged-in user's rid under the key "ruid".
            params["ruid"] = UserInfoUtils.getLoginRid()
            repository.getGameList(params)
        }) {
            onSuccess {
                HFLog.d(tag, "---getGameList success $it")
                gameList.value = it
            }
            // Failure is only logged and gameList is left untouched, so observers get no signal
            // that the load failed.
            onError {
                HFLog.d(tag, "---getGameList error $it")
            }
        }

    }

    /**
     * 获取待选列表
     */
    fun getPkList(page: Int, type: Int) {
        // The repository takes the page before the list type, in the same order as this method's
        // parameters.
        launchHttp({
            repository.getPkList(page, type)
        }) {
            onSuccess {
                HFLog.d(tag, "---getPkList success $it")
                // Each successful page replaces the event value, so an observer receives one page
                // at a time and must do any merging itself.
                pkList.value = it
            }
            onError {
                HFLog.d(tag, "---getPkList error $it")
            }
        }
    }

    /**
     * These factories back the lazy initializers above, and each returns a new, empty event.
     */
    private fun createGameListEvent() = HFSingleLiveEvent<PKGameList>()

    private fun createPkListEvent() = HFSingleLiveEvent<PKSelectUserBean>()

    private fun createSinglePkHelpSuccessEvent() = HFSingleLiveEvent<SinglePKHelpBean>()

    private fun createPkSearchUserListSuccessEvent() = HFSingleLiveEvent<PKSearchBean>()

    private fun createPkSearchUserListErrorEvent() = HFSingleLiveEvent<String>()

    private fun createPkTimeListSuccessEvent() = HFSingleLiveEvent<PkSettingTimeBean>()

    private fun createPkTimeSetSuccessEvent() = HFSingleLiveEvent<String>()

    private fun createPkStateSuccessEvent() = HFSingleLiveEvent<PkStatusBean>()

    private fun createPkStateErrorEvent() = HFSingleLiveEvent<String>()

    private fun createGetPkStateEvent() = HFSingleLiveEvent<RandomPKState>()

    private fun createSetPkStateEvent() = HFSingleLiveEvent<String>()

    private fun createRandomPKSearchSuccessEvent() = HFSingleLiveEvent<PKSearchBean>()

    private fun createRandomPKSearchErrorEvent() = HFSingleLiveEvent<String>()

    private fun createPkHelpListTypeEvent() = HFSingleLiveEvent<PKHelpTypeBean>()

    private fun createManyPkHelpSuccessEvent() = HFSingleLiveEvent<ManyPKHelpBean>()

    /**
     * pk助理-单人PK助理
     */
    fun getSinglePkHelpList(uid: String, tuid: String) {
        launchHttp({
            // uid and tuid are passed through unchanged.
            repository.getSinglPkHelpList(uid, tuid)
        }) {
            onSuccess {
                HFLog.d(tag, "---getSinglPkHelpList success $it")
                singlePkHelpSuccess.value = it
            }
            onError {
                HFLog.d(tag, "---getSinglPkHelpList error $it")
            }
        }
    }

    /**
     * Only initiatorUid is sent to the server. isOurSide and hosterUid stay local and are attached
     * to the result.
     */
    fun getManyPkHelpList(initiatorUid: String, isOurSide: Boolean, hosterUid: String) {
        launchHttp({
            repository.getManyPkHelpList(initiatorUid)
        }) {
            onSuccess {
                HFLog.d(tag, "---getManyPkHelpList success $it")
                // The safe calls skip the stamping when the response is null. In that case null is
                // still posted to manyPkHelpSuccess.
                it?.initialUid = initiatorUid
                it?.isOurSide = isOurSide
                it?.hosterUid = hosterUid
                // Posting after stamping means observers always see initialUid, isOurSide and
                // hosterUid already set on a non-null bean.
                manyPkHelpSuccess.value = it
            }
            onError {
                HFLog.d(tag, "---getManyPkHelpList error $it")
            }
        }
    }

    /**
     * Loads the PK time settings. The result goes to pkTimeListSuccess, and failures are only
     * logged.
     */
    fun getPkTime() {
        launchHttp({
            repository.getPkTime()
        }) {
            onSuccess {
                HFLog.d(tag, "---getPkTime success $it")
                pkTimeListSuccess.value = it
            }
            onError {
                HFLog.d(tag, "---getPkTime error $it")
            }
        }
    }

    fun getPkState(rid: String?) {
        // A null or empty rid returns before any request is made, so neither pkStateSuccess nor
        // pkStateError fires. For example, getPkState("") leaves both events silent.
        if (rid.isNullOrEmpty()) return
        launchHttp({
            repository.getPKState(rid)
        }) {
            onSuccess {
                HFLog.d(tag, "---getPkState success $it")
                pkStateSuccess.value = it
            }
            onError {
                HFLog.d(tag, "---getPkState onError $it")
                // The throwable's message may be null, in which case observers receive null rather
                // than text.
                pkStateError.value = it.message
            }
        }
    }

    /**
     * 搜索用户
     */
    fun pkSearchUser(rid: String) {
        // The rid is sent as given. Failure posts the throwable's message to
        // pkSearchUserListError, so the UI can tell an error apart from an empty result.
        launchHttp({
            repository.pkSearchUser(rid)
        }) {
            onSuccess {
                HFLog.d(tag, "---pkSearchUser success $it")
                pkSearchUserListSuccess.value = it
            }
            onError {
                HFLog.d(tag, "---pkSearchUser error $it")
                pkSearchUserListError.value = it.message
            }
        }
    }

    fun randomPKSearch() {
        launchHttp({
            // The call takes no arguments. Its success and error are split across
            // randomPKSearchSuccess and randomPKSearchError.
            repository.randomPKSearch()
        }) {
            onSuccess {
                HFLog.d(tag, "---randomPKSearch success $it")
                randomPKSearchSuccess.value = it
            }
            onError {
                HFLog.d(tag, "---randomPKSearch error $it")
                randomPKSearchError.value = it.message
            }
        }
    }

    fun getPKStatus() {
        launchHttp({
            // The result feeds the getPkState event property, which has a similar name to the
            // rid-based method but is a different event.
            repository.getPKStatus()
        }) {
            onSuccess {
                HFLog.d(tag, "---getPKStatus success $it")
                getPkState.value = it
            }
            // Failure is only logged here, unlike in getPkState(rid).
            onError {
                HFLog.d(tag, "---getPKStatus error $it")
            }

        }
    }

    fun setPKStatus(oprnOrClose: String) {
        launchHttp({
            // oprnOrClose is forwarded verbatim, and this method does not check its value.
            repository.setPKStatus(oprnOrClose)
        }) {
            onSuccess {
                HFLog.d(tag, "---setPKStatus success $it")
                setPkState.value = it
            }
            onError {
                HFLog.d(tag, "---setPKStatus error $it")
            }

        }
    }

    fun setPkTime(time: String) {
        launchHttp({
            // The time string is passed unchanged to setPkTm. On success the server's reply string
            // is posted to pkTimeSetSuccess.
            repository.setPkTm(time)
        }) {
            onSuccess {
                HFLog.d(tag, "---pkSearchUser success $it")
                pkTimeSetSuccess.value = it
            }
            onError {
                HFLog.d(tag, "---pkSearchUser error $it")
            }
        }
    }

    fun sendFriendPk(isAgain: String) {
        // Sends a "pk_openDouble" command built from isAgain over the shared TCP pipe. The reply
        // is delivered on the Android main thread and the chain is wrapped with the inherited
        // bindLifecycle. doOnDispose only logs when the subscription is disposed.
        TcpPipeBus.getInstance().sendTcpCmd(SendOpenPkConverter("pk_openDouble", isAgain, ""))
            .doOnDispose {
                HFLog.d(tag, "doOnDispose--sendOpenPkOperation - pk_openDouble")
            }
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle<TcpResponse>())
            .subscribe(Consumer<TcpResponse> {
                // Each TCP response is only logged. No live event is posted, so callers get no
                // result from this method.
                HFLog.d(tag, it.toString())
            })
    }
}
