/*
 * Fetches the conversation blacklist over HTTP and stores the ids as one comma-joined string under
 * "im_black_id_list". It then has MessageTargetID refresh and sets a shared StateFlow to true so
 * observers know the list is ready. The flow is built lazily on first read, and this class only
 * ever sets it to true.
 */
package com.fv.live.msg.viewmodel

import com.fv.live.msg.bean.IMSysBlackListBean
import com.fv.live.msg.repository.IMBlackListRepository
import com.fv.live.msg.utils.MessageTargetID
import com.hf.baselib.net.coroutine.requestHttp
import com.hf.baselib.net.exception.HFHttpCode
import com.hf.baselib.net.exception.HFHttpException
import com.hf.baselibcore.hflog.HFLog
import com.hf.baselibcore.kvstore.HFKVStore
import com.hf.sdk.func.mvvm.vm.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow

class IMBlackListViewModel : BaseViewModel<IMBlackListRepository>() {
    /**
     * Backs conversationBlackListStateFlow; the flow starts at false and is created on first read,
     * whether by a collector or by a request callback.
     */
    private val conversationBlackListStateFlowLazy = lazy {
        createBlackListStateFlow()
    }

    override fun createRepository(): IMBlackListRepository = IMBlackListRepository()

    private fun createBlackListStateFlow(): MutableStateFlow<Boolean> = MutableStateFlow(false)

    fun getConversationBlackList() {
        // On success a missing body or list is stored as an empty string, while ids [3, 7] are
        // stored as "3,7"; the store write comes before refreshBlackIdList is called.
        requestHttp<IMSysBlackListBean>(
            viewModel = this,
            block = {
                repository.getConversationBlackList()
            },
            success = {
                HFLog.d("HFConversationListFragment", it?.list?.joinToString(",") ?: "")

                HFKVStore.put(
                    "im_black_id_list",
                    it?.list?.joinToString(",") ?: ""
                )

                //数据存下以后通知刷新
                MessageTargetID.refreshBlackIdList()

                //黑名单回调生效
                conversationBlackListStateFlow.emit(true)
            },
            error = { e: HFHttpException ->
                // Only the login-session error (the code dealServerException acts on) counts here.
                if (e.errorCode == HFHttpCode.ERROR_203) {
                    // No ids are written on this error, but the refresh and the true signal still
                    // fire, so observers go on with whatever was stored before; any other error
                    // code leaves the flow unchanged.
                    MessageTargetID.refreshBlackIdList()
                    conversationBlackListStateFlow.emit(true)
                }
            })

    }

    /**
     * A StateFlow drops a value equal to its current one, so a second true after an earlier true
     * does not notify collectors again.
     */
    val conversationBlackListStateFlow by conversationBlackListStateFlowLazy
}
