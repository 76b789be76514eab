package com.emojilibrary.viewmodel

import android.text.TextUtils
import com.fv.live.room.publicchat.bean.EmotionPrivilegeBean
import com.fv.live.room.publicchat.emotion.EmojiConfigApi
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Asks the server whether the user may send a message that contains emotions.
 */
class EmotionConfigViewModel : BaseViewModel<BaseRepository>() {

    override fun createRepository(): BaseRepository {
        return BaseRepository()
    }

    /** Result of checkMsgPrivilege, carrying the checked content and its send type. */
    val msgPrivilegeLiveData by lazy { HFSingleLiveEvent<EmotionPrivilegeBean>() }

    /** The emotion key of checkCommonMsgPrivilege, posted when it may be used. */
    val commonEmojiPrivilegeLd by lazy { HFSingleLiveEvent<String>() }

    /** The refusal of checkCommonMsgPrivilege, whose text tells the user why. */
    val commonEmojiPrivilegeErrorLd by lazy { HFSingleLiveEvent<EmotionPrivilegeBean>() }

    private fun requestPrivilege(content: String, roomId: String) =
        HashMap<String, String>().apply {
            put("padapi", PADAPI_CHECK_PRIVILEGE)
            put("ruid", roomId)
            put("content", content)
            put("logiuid", UserInfoUtils.getLoginUid())
            put("encpass", UserInfoUtils.getTicket())
        }.run {
            HFNetWorkManager.getInstance().rxJsonRetrofit
                .create(EmojiConfigApi::class.java)
                .checkMsgPrivilege(this)
        }

    /**
     * Checks a message of msgType (public chat or fly screen). The answer is posted with msgContent
     * and sendType set from this request, so the caller can send it once allowed.
     */
    fun checkMsgPrivilege(content: String, roomId: String, msgType: Int) {
        requestPrivilege(content, roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<EmotionPrivilegeBean>() {
                override fun onSucceed(model: EmotionPrivilegeBean?) {
                    val bean = model ?: return
                    bean.msgContent = content
                    bean.sendType = msgType
                    msgPrivilegeLiveData.postValue(bean)
                }
            })
    }

    /**
     * Checks one common emotion before it goes into the input box.
     */
    fun checkCommonMsgPrivilege(emojiStr: String, roomId: String) {
        requestPrivilege(emojiStr, roomId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<EmotionPrivilegeBean>() {
                override fun onSucceed(model: EmotionPrivilegeBean?) {
                    val bean = model ?: return
                    if (TextUtils.equals("1", bean.isOk)) {
                        commonEmojiPrivilegeLd.postValue(emojiStr)
                    } else {
                        commonEmojiPrivilegeErrorLd.postValue(bean)
                    }
                }
            })
    }

    companion object {
        private const val PADAPI_CHECK_PRIVILEGE = "emoji-checkMsgPrivilege.php"
    }
}
