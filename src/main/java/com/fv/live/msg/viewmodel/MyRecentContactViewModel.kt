/*
 * Loads the user's recent private chats from the Rong IM client and resolves their target ids into
 * person beans through the repository. The results are published on a single-live event.
 * getConversationList starts the chain and passes its result to fetchContactList. Every failure
 * along that path posts an empty list, so observers still receive a value. A separate request
 * caches the first anchor bean for a room in anchorUserInfo, and shareToIm sends a share request
 * and toasts the reply. Each network call subscribes on the IO scheduler, delivers on the main
 * thread and is bound to the lifecycle.
 */
package com.fv.live.msg.viewmodel

import com.fv.live.msg.bean.ShareSelectorPersonBean
import com.fv.live.msg.repository.MyRecentContactRepository
import com.hf.baselib.net.exception.HFServerException
import com.hf.baselib.net.observer.HFHttpObserver
import com.hf.baselib.utils.CollectionUtils
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import com.hf.baselibcore.hflog.HFLog
import com.hjq.toast.Toaster

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.rong.imlib.IRongCoreCallback
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongCoreClient
import io.rong.imlib.model.Conversation

class MyRecentContactViewModel : BaseViewModel<MyRecentContactRepository>() {
    /**
     * The delegated property gets a distinct JVM getter name so it does not clash with the
     * explicit getMyContactListLiveData function below.
     */
    @get:JvmName("myContactListLiveDataValue")
    private val myContactListLiveData by lazy {
        createContactListLiveData()
    }

    /**
     * Stays null until getRoomAnchorInfo succeeds with a non-empty list or a caller sets it
     * directly.
     */
    private var anchorUserInfo: ShareSelectorPersonBean? = null

    companion object {
        private fun createContactListLiveData(): HFSingleLiveEvent<MutableList<ShareSelectorPersonBean>> =
            HFSingleLiveEvent()
    }

    override fun createRepository(): MyRecentContactRepository {
        return MyRecentContactRepository()
    }

    fun getMyContactListLiveData(): HFSingleLiveEvent<MutableList<ShareSelectorPersonBean>> {
        return myContactListLiveData
    }

    fun getAnchorUserInfo(): ShareSelectorPersonBean? {
        return anchorUserInfo
    }

    fun setAnchorUserInfo(anchorUserInfo: ShareSelectorPersonBean?) {
        this.anchorUserInfo = anchorUserInfo
    }

    /**
     * Empty input posts an empty list without any network call. Otherwise the ids are joined and
     * sent as one request, and a service error also posts an empty list.
     */
    fun fetchContactList(contacts: MutableList<Conversation>?) {
        if (CollectionUtils.isEmpty(contacts)) {
            myContactListLiveData.postValue(mutableListOf())
            return
        }
        val joinTargetIds = joinTargetIds(contacts!!)
        repository.getContactList(joinTargetIds)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<MutableList<ShareSelectorPersonBean>>() {
                override fun onSucceed(content: MutableList<ShareSelectorPersonBean>?) {
                    // The server content is posted as received, which may be null.
                    myContactListLiveData.postValue(content)
                }

                override fun onServiceError(e: HFServerException?) {
                    myContactListLiveData.postValue(mutableListOf())
                }
            })
    }

    /**
     * Builds a comma-separated id string, e.g. targets "a" and "b" give "a,b,", and the trailing
     * comma is then cut to give "a,b". fetchContactList calls it only with a non-empty list.
     */
    fun joinTargetIds(contacts: MutableList<Conversation>): String {
        val str = StringBuilder()
        for (contact in contacts) {
            str.append(contact.targetId + ",")
        }
        // Drops the trailing comma appended after the last id.
        return str.toString().substring(0, str.length - 1)
    }

    fun getConversationList() {
        RongCoreClient.getInstance().getConversationListByPage(object :
            IRongCoreCallback.ResultCallback<MutableList<Conversation>?>() {
            override fun onSuccess(contacts: MutableList<Conversation>?) {
                fetchContactList(contacts)
            }

            override fun onError(e: IRongCoreEnum.CoreErrorCode) {
                myContactListLiveData.postValue(mutableListOf())
            }

        }, 0, 80, Conversation.ConversationType.PRIVATE)
    }

    /**
     * A null or empty ruid does nothing. On success only the first bean is kept, and errors leave
     * the previous anchorUserInfo untouched.
     */
    fun getRoomAnchorInfo(ruid: String?) {
        ruid?.let {
            if (it.isNotEmpty()) {
                repository.getRoomAnchorInfo(ruid)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .to(bindLifecycle())
                    .subscribe(object :
                        HFHttpObserver<MutableList<ShareSelectorPersonBean>>() {
                        override fun onSucceed(content: MutableList<ShareSelectorPersonBean>?) {
                            content?.let {
                                if (it.isNotEmpty()) {
                                    anchorUserInfo = it[0]
                                }
                            }
                        }

                        override fun onServiceError(e: HFServerException?) {
                        }
                    })
            }
        }
    }

    /**
     * Both outcomes are toasted, using the server's content string on success or the exception
     * message on failure, and both are logged to file.
     */
    fun shareToIm(act: String, tuid: String, shareUid: String) {
        repository.shareToIm(act, tuid, shareUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .to(bindLifecycle())
            .subscribe(object : HFHttpObserver<String>() {
                override fun onSucceed(content: String?) {
                    HFLog.dToFile(
                        "MyRecentContactViewModel",
                        "---shareLiveRoomToIm----onSucceed--${content}"
                    )
                    Toaster.showShort(content)
                }

                override fun onServiceError(e: HFServerException?) {
                    Toaster.showShort(e?.message)
                    HFLog.dToFile(
                        "MyRecentContactViewModel",
                        "---shareLiveRoomToIm----onServiceError--${e?.message}"
                    )
                }
            })
    }
}
