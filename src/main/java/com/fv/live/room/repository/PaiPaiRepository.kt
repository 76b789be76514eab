/*
 * Reads and changes a room's PaiPai state for the logged-in user: the user's own state, the apply
 * list, cancelling an apply and the list of users that can be invited. Every suspend call keys on
 * the room id rid and adds the login uid and ticket. Each picks its server script through padapi
 * and returns the PaiPaiAPi result as a nullable HttpContentBean. Nothing is cached, so every call
 * goes to the network.
 */
package com.fv.live.room.repository

import com.fv.live.room.api.PaiPaiAPi
import com.fv.live.room.bean.PaiPaiApplyListBean
import com.fv.live.room.bean.PaiPaiInviteBean
import com.fv.live.room.bean.PaiPaiUserState
import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.baselib.utils.UserInfoUtils
import com.hf.sdk.func.mvvm.model.BaseRepository

class PaiPaiRepository : BaseRepository() {

    suspend fun getPaiPaiUserState(rid: String): HttpContentBean<PaiPaiUserState>? {
        val fieldMap: MutableMap<String, String> = hashMapOf()
        fieldMap["rid"] = rid
        fieldMap["padapi"] = "fastVoicePaiPai-getUserData.php"
        fieldMap["logiuid"] = UserInfoUtils.getLoginUid()
        fieldMap["encpass"] = UserInfoUtils.getTicket()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(PaiPaiAPi::class.java)
            .getPaiPaiUserState(fieldMap)
    }

    /**
     * 获取申请列表
     */
    suspend fun getPaiPaiApplyList(rid: String): HttpContentBean<PaiPaiApplyListBean>? {
        val fieldMap: MutableMap<String, String> = hashMapOf()
        fieldMap["rid"] = rid
        fieldMap["padapi"] = "fastVoicePaiPai-getApplyList.php"
        fieldMap["logiuid"] = UserInfoUtils.getLoginUid()
        fieldMap["encpass"] = UserInfoUtils.getTicket()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(PaiPaiAPi::class.java)
            .getPaiPaiApplyList(fieldMap)
    }

    /**
     * Sends the same fields as the read calls; only the padapi value differs, and the reply
     * content is a plain String.
     */
    suspend fun cancelApply(rid: String): HttpContentBean<String>? {
        val fieldMap: MutableMap<String, String> = hashMapOf()
        fieldMap["rid"] = rid
        fieldMap["padapi"] = "fastVoicePaiPai-delApply.php"
        fieldMap["logiuid"] = UserInfoUtils.getLoginUid()
        fieldMap["encpass"] = UserInfoUtils.getTicket()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(PaiPaiAPi::class.java)
            .cancelApply(fieldMap)
    }

    /**
     * Unlike the other calls, the content here is a list directly rather than a wrapper bean.
     */
    suspend fun getPaiPaiInviteList(rid: String): HttpContentBean<List<PaiPaiInviteBean>>? {
        val fieldMap: MutableMap<String, String> = hashMapOf()
        fieldMap["rid"] = rid
        fieldMap["padapi"] = "fastVoicePaiPai-getWatchUserList.php"
        fieldMap["logiuid"] = UserInfoUtils.getLoginUid()
        fieldMap["encpass"] = UserInfoUtils.getTicket()
        return HFNetWorkManager.getInstance().coroutineJsonnRetrofit
            .create(PaiPaiAPi::class.java)
            .getPaiPaiInviteList(fieldMap)
    }
}
