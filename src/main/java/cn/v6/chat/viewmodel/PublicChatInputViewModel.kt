/*
 * Backs a live-room public chat input panel. It loads emotion data over HTTP, sends chat and
 * fly-screen messages as TCP commands through TcpPipeBus, and runs two five-second timers that
 * reload common emotions. Results reach the UI in two ways: single-shot event holders carry
 * one-off outcomes, while replaying shared flows carry recommended emotions and the noble emoji
 * privilege, so late collectors still get the last value. All TCP sends share one result handler,
 * postSendResult, which decides whether a failure is surfaced. The two timer disposables are
 * shared state: starting the at-area timer cancels both, while starting the fly-area timer cancels
 * only its own.
 */
package cn.v6.chat.viewmodel

import com.fv.live.room.publicchat.PhoneEmotionParser
import com.fv.live.room.publicchat.bean.EmojiConfigListBean
import com.fv.live.room.publicchat.bean.EmojiPrivilege
import com.fv.live.room.publicchat.bean.EmotionShowInfo
import com.fv.live.room.publicchat.converter.SendFlyConverter
import com.fv.live.room.publicchat.converter.SendPublicChatConverter
import com.fv.live.room.publicchat.converter.SendPublicChatToPersonConverter
import com.fv.live.room.repository.PublicChatInputUseCase
import com.hf.baselib.bean.UserInfoBean
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.socketcore.TcpPipeBus
import com.hf.baselib.socketcore.TcpResponse
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class PublicChatInputViewModel : BaseViewModel<PublicChatInputUseCase>() {

    companion object {

        const val TAG = "PublicChatInputViewModel"

    }

    /**
     * 常用表情
     */
    val commonUseEmotionLiveData by lazy { HFSingleLiveEvent<List<EmotionShowInfo>>() }

    /**
     * @区域显示倒计时
     */
    val atAreaCountDownLiveData by lazy { HFSingleLiveEvent<Boolean>() }

    /**
     * 发送聊天成功
     */
    val sendMsgSucceed by lazy { HFSingleLiveEvent<Boolean>() }

    /**
     * 发送聊天失败
     */
    val sendMsgFailed by lazy { HFSingleLiveEvent<String>() }

    /**
     * 互动表情发送失败
     */
    val interactiveEmojiSendFailed by lazy { HFSingleLiveEvent<String>() }

    /**
     * 房间表情配置更新成功
     */
    val roomEmojiConfigUpdated by lazy { HFSingleLiveEvent<Boolean>() }

    /**
     * replay = 1 keeps the latest list, so a collector that subscribes after the request finished
     * still receives it; only this class emits, and callers get the read-only view below.
     */
    private val recommendedEmotionsFlow = MutableSharedFlow<List<EmotionShowInfo>>(replay = 1)
    val recommendedEmotions: SharedFlow<List<EmotionShowInfo>> = recommendedEmotionsFlow.asSharedFlow()
    /**
     * Same replay-of-one pattern. Every path in loadNobleEmojiPrivilege tries to emit a value,
     * falling back to an empty EmojiPrivilege, so collectors are not left waiting on missing input
     * or errors.
     */
    private val nobleEmojiPrivilegeFlow = MutableSharedFlow<EmojiPrivilege>(replay = 1)
    val nobleEmojiPrivilege: SharedFlow<EmojiPrivilege> = nobleEmojiPrivilegeFlow.asSharedFlow()

    /**
     * Held so a restart can cancel a pending timer; the disposal helpers dispose but leave the
     * reference in place, and disposing an already disposed Disposable does nothing.
     */
    private var atAreaCountDownDisposable: Disposable? = null
    private var flyAreaDisposable: Disposable? = null

    // 推荐表情只请求一次
    private var recommendedEmotionsRequested = false

    /**
     * Counts sends from the two public chat methods only; it rises before the TCP result is known,
     * so failed sends are counted too, and fly messages never change it.
     */
    var sendMsgCount: Int = 0

    override fun createRepository(): PublicChatInputUseCase {
        return PublicChatInputUseCase()
    }

    /**
     * The flag is set before the request, so a failed request is not retried on later calls;
     * failure emits an empty list instead. Items whose hidden equals "1" are dropped (null or "0"
     * stays), and showGif becomes true only for a show_gif of exactly "1".
     */
    fun loadRecommendedEmotions() {
        if (recommendedEmotionsRequested) return
        recommendedEmotionsRequested = true
        requestHttp({ repository.getRecommendedEmotions() }, success = { list ->
            recommendedEmotionsFlow.emit(list
                .filter { it.hidden != "1" }
                .map { bean ->
                    EmotionShowInfo().apply {
                        pid = bean.cid
                        width = bean.width
                        height = bean.height
                        eId = bean.id
                        text = bean.text
                        title = bean.title
                        picUrl = bean.pic
                        gifUrl = bean.gif
                        privileged = bean.privileged
                        sort = bean.sort
                        showHeight = bean.ad_line_height
                        showGif = bean.show_gif == "1"
                        sendType = bean.send_type
                        gifList = bean.gif_list?.toMutableList()
                        unlockLevel = bean.unlock_level
                        lockTips = bean.lock_tips
                    }
                }.toList())
        }, onError = {
            recommendedEmotionsFlow.emit(emptyList())
        })
    }

    /**
     * Without a room id or a logged-in user, a default EmojiPrivilege is emitted at once and no
     * request is made. Otherwise the first entry whose privileged field equals "4" is chosen;
     * entries with privileged "1" and "2" only, or a failed request, both emit EmojiPrivilege().
     */
    fun loadNobleEmojiPrivilege(ruid: String?) {
        if (ruid.isNullOrEmpty() || !UserInfoUtils.isLogin) {
            nobleEmojiPrivilegeFlow.tryEmit(EmojiPrivilege())
            return
        }
        requestHttp({ repository.getEmojiPrivileges(ruid) }, success = { privileges ->
            val nobleEmojiPrivilege = privileges.find { it.privileged == "4" } ?: EmojiPrivilege()
            nobleEmojiPrivilegeFlow.emit(nobleEmojiPrivilege)
        }, onError = {
            nobleEmojiPrivilegeFlow.emit(EmojiPrivilege())
        })
    }

    fun getEmotionPrivilege(ruid: String?) {

    }

    /**
     * Each call subscribes anew to the repository stream and posts every list it emits to
     * commonUseEmotionLiveData; both countdown timers call this when they fire.
     */
    fun getCommonUseEmotions() {
        repository.getCommonUseEmotions()
            .to(bindLifecycle())
            .subscribe { list ->
                commonUseEmotionLiveData.postValue(list)
            }
    }

    /**
     * Passes the list straight to the repository, null included; no event is posted here.
     */
    fun updateCommonUseEmotions(emotions: List<EmotionShowInfo>?) {
        repository.updateCommonUseEmotion(emotions)
    }

    /**
     * 发送公聊
     * @param msg    聊天内容
     * @param ruid
     */
    fun sendPublicChat(msg: String, ruid: String?) {
        // A null or empty room id drops the message without counting it.
        if (ruid.isNullOrEmpty()) return
        sendMsgCount++
        TcpPipeBus.instance
            .sendTcpCmd(SendPublicChatConverter(msg, ruid))
            .doOnDispose { }
            .to(bindLifecycle())
            .subscribe { response ->
                postSendResult(response, true)
            }
    }

    /**
     * 向指定用户发送公聊
     * @param inputContent    聊天内容
     * @param ruid
     * @param userInfo    聊天对象
     */
    fun sendPublicChatToPerson(inputContent: String, ruid: String?, userInfo: UserInfoBean?) {
        // Both room id and target user are required; the target's uid, alias and urid are copied
        // into the command.
        if (ruid.isNullOrEmpty() || userInfo == null) return
        sendMsgCount++
        TcpPipeBus.instance
            .sendTcpCmd(
                SendPublicChatToPersonConverter(
                    inputContent, ruid,
                    userInfo.uid, userInfo.alias, userInfo.urid
                )
            )
            .doOnDispose { }
            .to(bindLifecycle())
            .subscribe { response ->
                postSendResult(response, true)
            }
    }

    /**
     * A null response is ignored. Success always posts true; failure is posted only when
     * notifyPublicChatFailure is true, which the public chat senders pass and the fly senders
     * leave at false. Example: a failed public chat with msg null posts an empty string to
     * sendMsgFailed.
     */
    private fun postSendResult(response: TcpResponse?, notifyPublicChatFailure: Boolean = false) {
        response?.let {
            if (it.isSucceed) {
                sendMsgSucceed.postValue(true)
            } else if (notifyPublicChatFailure) {
                sendMsgFailed.postValue(it.msg ?: "")
            }
        }
    }

    fun sendFollowFlyMsg(ruid: String?, rid: String?, msgContent: String?) {

    }

    fun sendSmallFlyMsg(ruid: String?, rid: String?, msgContent: String?) {
        // A missing room id, rid or content skips the send; the command is tagged "prop_flymsg"
        // with a fixed label.
        if (ruid.isNullOrEmpty() || rid.isNullOrEmpty() || msgContent.isNullOrEmpty()) return
        // Stream errors go to IgnoreErrorConsumer, and a failed response stays silent because
        // postSendResult gets its default flag.
        TcpPipeBus.instance
            .sendTcpCmd(
                SendFlyConverter(
                    ruid, rid, msgContent, "prop_flymsg",
                    "\u98de\u5c4f"
                )
            )
            .doOnDispose { }
            .to(bindLifecycle())
            .subscribe({ response ->
                postSendResult(response)
            }, IgnoreErrorConsumer())
    }

    fun sendBigFlyMsg(ruid: String?, rid: String?, msgContent: String?) {
        // Same checks and command as sendSmallFlyMsg, but its subscribe passes no error handler.
        if (ruid.isNullOrEmpty() || rid.isNullOrEmpty() || msgContent.isNullOrEmpty()) return
        TcpPipeBus.instance
            .sendTcpCmd(
                SendFlyConverter(
                    ruid, rid, msgContent, "prop_flymsg",
                    "\u98de\u5c4f"
                )
            )
            .doOnDispose { }
            .to(bindLifecycle())
            .subscribe { response ->
                postSendResult(response)
            }
    }

    /**
     * Success posts nothing; only a failure is reported, as an empty string when the error has no
     * message.
     */
    fun sendInteractiveEmoji(ruid: String?, rid: String?) {
        if (ruid.isNullOrEmpty() || rid.isNullOrEmpty()) return
        requestHttp({ repository.sendInteractiveEmoji(ruid, rid) }, success = {
        }, onError = { error ->
            interactiveEmojiSendFailed.postValue(error.errorMessage ?: "")
        })
    }

    /**
     * Cancels both pending timers first, so a new at-area countdown also stops a fly-area one;
     * after five seconds, on the main thread, it reloads common emotions and disposes its own
     * subscription.
     */
    fun startAtAreaCountDown() {
        disposeAtCountDown()
        disposeFlyAreaDispose()
        atAreaCountDownDisposable = Observable.timer(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe {
                getCommonUseEmotions()
                atAreaCountDownDisposable?.dispose()
            }
    }

    /**
     * Cancels only its own previous timer, so a running at-area countdown keeps going alongside
     * it; on firing it does the same reload as the at-area timer.
     */
    fun startFlyAreaCountDown() {
        disposeFlyAreaDispose()
        flyAreaDisposable = Observable.timer(5, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe {
                getCommonUseEmotions()
                flyAreaDisposable?.dispose()
            }
    }

    /**
     * On success the config is installed into the shared PhoneEmotionParser instance before
     * roomEmojiConfigUpdated fires, so observers that read the parser see the new list; a failure
     * changes nothing and posts nothing.
     */
    fun loadRoomEmojiConfig(rid: String?) {
        if (rid.isNullOrEmpty()) return
        requestHttp({ repository.getRoomEmojiConfig(rid) }, success = {
            PhoneEmotionParser.getInstance().setConfigList(EmojiConfigListBean(res = it))
            roomEmojiConfigUpdated.postValue(true)
        }, onError = {

        })
    }

    /**
     * Either reference is null until its countdown has first started, hence the checks.
     */
    fun disposeAllTimer() {
        if (flyAreaDisposable != null) {
            flyAreaDisposable!!.dispose()
        }
        if (atAreaCountDownDisposable != null) {
            atAreaCountDownDisposable!!.dispose()
        }
    }

    fun disposeAtCountDown() {
        if (atAreaCountDownDisposable != null) {
            atAreaCountDownDisposable!!.dispose()
        }
    }

    fun disposeFlyAreaDispose() {
        if (flyAreaDisposable != null) {
            flyAreaDisposable!!.dispose()
        }
    }

    /**
     * Swallows every Throwable, so an error in the small fly send ends without reaching any other
     * handler.
     */
    private class IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {}
    }
}
