/*
 * Runs the share screen's network calls through the repository using launchHttp, and hands each
 * result to a single-fire live event for the UI to observe. The IM friend list and the IM share
 * publish only on success; their errors are just logged, so observers get no signal when they
 * fail. Loading share contents publishes both outcomes: the bean on success and the error's
 * message on failure.
 */
package com.fv.live.share.viewmodel

import com.fv.live.share.repository.ShareRepository
import com.hf.baselib.bean.ImFriendBean
import com.hf.baselib.bean.ShareBean
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class ShareViewModel:BaseViewModel<ShareRepository>() {

    val TAG = "ShareViewModel"

    val getShareContentsSuccess: HFSingleLiveEvent<ShareBean> by lazy { HFSingleLiveEvent<ShareBean>() }
    val getShareContentsError: HFSingleLiveEvent<String> by lazy { HFSingleLiveEvent<String>() }

    /**
     * im好友列表
     */
    val imFriendBean: HFSingleLiveEvent<ImFriendBean> by lazy { HFSingleLiveEvent<ImFriendBean>() }

    /**
     *im分享
     */
    val imShareBean: HFSingleLiveEvent<String> by lazy { HFSingleLiveEvent<String>() }

    /**
     * Supplies the repository instance that every call in this class goes through.
     */
    override fun createRepository(): ShareRepository {
        return ShareRepository()
    }

    /**
     * im好友列表
     */
    fun getImMyFrendList(page: Int, pageSize: Int) {
        // Pages through the IM friend list using the caller's page and pageSize. On error,
        // imFriendBean keeps its previous value and no event is sent.
        launchHttp(
                { repository.getImMyFrendList(page, pageSize) }) {
                onSuccess {
                    HFLog.d("MsgViewModel", "---imBlackList success ${it}")
                    imFriendBean.value = it
                };onError { HFLog.d("MsgViewModel", "---imBlackList error $it") }
                }
    }

    //**分享获取分享内容 begin**

    /**
     * 获取分享内容
     */
    fun getShareContents(uid: String?, shareSource: String?) {
        // uid and shareSource may be null and are handed to the repository unchanged.
        launchHttp(
            { repository.getShareContents(uid, shareSource) }) {
                onSuccess {
                    HFLog.d(TAG, "---getShareContents success $it")
                    getShareContentsSuccess.postValue(it)
                }
                onError {
                    HFLog.d(TAG, "---getShareContents error $it")
                    // Only the message text is passed to observers, not the error itself.
                    getShareContentsError.value = it.message
                }
            }
    }
    //**分享获取分享内容 end**

    /**
     * im分享
     */
    fun shareToIM(shareBean:ShareBean, tUid:String) {
        // Sends shareBean to the user tUid. A success sets imShareBean to the returned string,
        // while a failure is only logged.
        launchHttp(
            { repository.shareToIM(shareBean, tUid) }) { onSuccess {
                HFLog.d("MsgViewModel", "---imShareBean success $it")
                imShareBean.value = it
            }
                onError { HFLog.d("MsgViewModel", "---imShareBean error $it") } }
    }
}
