/*
 * Fetches the chat socket address for a room and reports the outcome through two single-fire
 * events. Observers of socketAddressBeanSuccess get the address, and observers of
 * socketAddressError get a message.
 */
package com.hf.baselib.request

import android.text.TextUtils
import com.hf.baselib.net.coroutine.launchHttp
import com.hf.baselib.socketcore.SocketAddressBean
import com.hf.baselibcore.hflog.HFLog
import com.hf.sdk.func.mvvm.event.HFSingleLiveEvent
import com.hf.sdk.func.mvvm.vm.BaseViewModel

class ChatSocketViewModel : BaseViewModel<ChatSocketRepository>() {

    override fun createRepository(): ChatSocketRepository {
        return ChatSocketRepository()
    }

    val socketAddressBeanSuccess by lazy { HFSingleLiveEvent<SocketAddressBean>() }
    val socketAddressError by lazy { HFSingleLiveEvent<String>() }
    fun getSocketServerAddress(ruid: String?) {
        // A null or empty room id returns at once, so neither event fires and observers hear
        // nothing.
        if (TextUtils.isEmpty(ruid)) {
            return
        }
        launchHttp({
            repository.getChatServerAddress(ruid)
        }) {
            onSuccess {
                HFLog.dToFile("ChatSocketViewModel","---getSocketServerAddress success $it")
                // The transport type is overwritten to websocket whatever the server sent; a null
                // body skips this and is still posted as null.
                it?.socketType = "websocket"


                socketAddressBeanSuccess.postValue(it)

            }
            onError {
                HFLog.dToFile("ChatSocketViewModel","---getSocketServerAddress error $it")
                // Observers get a fixed message string, not the error detail, which only goes to
                // the log file.
                socketAddressError.postValue("网络错误")
            }
        }
    }
}
