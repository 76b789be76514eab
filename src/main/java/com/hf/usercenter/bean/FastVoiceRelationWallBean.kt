/*
 * Holds the CP relation as raw JSON beside the contract list and slot counts, turning that JSON
 * into an item only when asked.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonElement

/**
 * @Description: CP + 好友墙
 */

@Keep
data class FastVoiceRelationWallBean(
    var cpRelation: JsonElement? = null,
    var contractList: List<FastVoiceRelationItemBean> = emptyList(),
    var contractSlots: Int = 0,
    var contractUsed: Int = 0,
    var contractRemain: Int = 0,
    var maxContractSlots: Int = 0
) {
    fun cpRelationData(): FastVoiceRelationItemBean? =
        cpRelation?.let {
            // A JSON null, array or primitive gives null without parsing.
            if (!it.isJsonObject) {
                return@let null
            }
            // Each call parses with a new Gson, and any parse failure gives null.
            runCatching { Gson().fromJson(it, FastVoiceRelationItemBean::class.java) }.getOrNull()
        }

}
