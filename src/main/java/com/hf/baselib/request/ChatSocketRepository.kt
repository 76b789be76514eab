/*
 * Sends the room-getChat.php request through the coroutine Retrofit client and returns the parsed
 * socket address response to the suspended caller.
 */
package com.hf.baselib.request

import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.socketcore.SocketAddressBean
import com.hf.sdk.func.mvvm.model.BaseRepository

class ChatSocketRepository: BaseRepository() {



    suspend fun getChatServerAddress(ruid: String?): HttpContentBean<SocketAddressBean?> {
        var hashMap = HashMap<String, String>()
        hashMap.put("padapi", "room-getChat.php")
        // A null room id is sent as an empty rid value rather than being left out of the query.
        hashMap.put("rid", ruid ?: "")
        hashMap.put("format", "dict")
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit.create(ChatSocketApi::class.java).getChatServerAddress(hashMap)
    }
}
