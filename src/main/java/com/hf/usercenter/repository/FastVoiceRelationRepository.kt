/*
 * Wraps the Fast Voice relation requests: invites, the relation wall, details, config, release
 * steps and slot unlocking. Every request map starts with a padapi entry naming the server script,
 * and calls that act on one relation also add relation_id. Each method builds its map, creates the
 * API through getApi and awaits the typed response. The repository holds no state between calls.
 */
package com.hf.usercenter.repository

import com.hf.baselib.net.HFNetWorkManager
import com.hf.baselib.net.bean.HttpContentBean
import com.hf.sdk.func.mvvm.model.BaseRepository
import com.hf.usercenter.api.FastVoiceRelationApi
import com.hf.usercenter.bean.FastVoiceAcceptInviteBean
import com.hf.usercenter.bean.FastVoiceInviteDetailBean
import com.hf.usercenter.bean.FastVoiceInviteListBean
import com.hf.usercenter.bean.FastVoiceOperationResultBean
import com.hf.usercenter.bean.FastVoiceRelationConfigBean
import com.hf.usercenter.bean.FastVoiceRelationDetailBean
import com.hf.usercenter.bean.FastVoiceRelationWallBean
import com.hf.usercenter.bean.FastVoiceReleaseDueBean
import com.hf.usercenter.bean.FastVoiceUnlockSlotBean

/**
 * Fast Voice 关系 Repository.
 */
class FastVoiceRelationRepository : BaseRepository() {
    /**
     * A new service proxy is created from the shared coroutine JSON Retrofit on every call; this
     * class caches none.
     */
    fun getApi(): FastVoiceRelationApi {
        return HFNetWorkManager.getInstance().getCoroutineJsonnRetrofit()
            .create(FastVoiceRelationApi::class.java)
    }

    /**
     * Returns a new mutable map, so callers can add keys with apply without affecting other
     * requests.
     */
    fun padApiParams(padApi: String): HashMap<String, String> {
        return hashMapOf("padapi" to padApi)
    }

    /**
     * For example, relationParams("x.php", 42) gives {padapi=x.php, relation_id=42}.
     */
    fun relationParams(padApi: String, relationId: Long): HashMap<String, String> {
        return padApiParams(padApi).apply {
            this["relation_id"] = relationId.toString()
        }
    }

    suspend fun getPendingInvite(): HttpContentBean<FastVoiceInviteListBean>? {
        return getApi().getPendingInvite(padApiParams("fastVoice-relation-getPendingInvite.php"))
    }

    suspend fun getInviteDetail(inviteId: Long): HttpContentBean<FastVoiceInviteDetailBean>? {
        return getApi().getInviteDetail(padApiParams("fastVoice-relation-getInviteDetail.php").apply {
            this["invite_id"] = inviteId.toString()
        })
    }

    /**
     * tuid is sent only for a non-empty uid; an empty string leaves it out of the request.
     */
    suspend fun getWall(uid: String): HttpContentBean<FastVoiceRelationWallBean>? {
        return getApi().getWall(padApiParams("fastVoice-relation-getWall.php").apply {
            if (uid.isNotEmpty()) {
                this["tuid"] = uid
            }
        })
    }

    /**
     * Builds by hand the same map that relationParams would return.
     */
    suspend fun getRelationDetail(relationId: Long): HttpContentBean<FastVoiceRelationDetailBean>? {
        return getApi().getRelationDetail(padApiParams("fastVoice-relation-getRelationDetail.php").apply {
            this["relation_id"] = relationId.toString()
        })
    }

    suspend fun getConfig(): HttpContentBean<FastVoiceRelationConfigBean>? {
        return getApi().getConfig(padApiParams("fastVoice-relation-getConfig.php"))
    }

    /**
     * The flags become "1" or "0": confirmReplace true and confirmSlot false send
     * confirm_replace=1 and confirm_slot=0.
     */
    suspend fun acceptInvite(
        inviteId: Long,
        confirmReplace: Boolean,
        confirmSlot: Boolean
    ): HttpContentBean<FastVoiceAcceptInviteBean>? {
        return getApi().acceptInvite(padApiParams("fastVoice-relation-acceptInvite.php").apply {
            this["invite_id"] = inviteId.toString()
            this["confirm_replace"] = if (confirmReplace) "1" else "0"
            this["confirm_slot"] = if (confirmSlot) "1" else "0"
        })
    }

    suspend fun rejectInvite(inviteId: Long): HttpContentBean<FastVoiceOperationResultBean>? {
        return getApi().rejectInvite(padApiParams("fastVoice-relation-rejectInvite.php").apply {
            this["invite_id"] = inviteId.toString()
        })
    }

    /**
     * The three release calls differ only in padapi script and response type; only applyRelease
     * decodes a FastVoiceReleaseDueBean.
     */
    suspend fun applyRelease(relationId: Long): HttpContentBean<FastVoiceReleaseDueBean>? {
        return getApi().applyRelease(relationParams("fastVoice-relation-applyRelease.php", relationId))
    }

    suspend fun cancelRelease(relationId: Long): HttpContentBean<FastVoiceOperationResultBean>? {
        return getApi().cancelRelease(relationParams("fastVoice-relation-cancelRelease.php", relationId))
    }

    suspend fun forceRelease(relationId: Long): HttpContentBean<FastVoiceOperationResultBean>? {
        return getApi().forceRelease(relationParams("fastVoice-relation-forceRelease.php", relationId))
    }

    suspend fun unlockSlot(): HttpContentBean<FastVoiceUnlockSlotBean>? {
        return getApi().unlockSlot(padApiParams("fastVoice-relation-unlockSlot.php"))
    }
}
