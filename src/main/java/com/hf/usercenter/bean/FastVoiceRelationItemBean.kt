/*
 * Holds one relation record with its level, experience and card art, and keeps the release payload
 * as raw JSON until releaseData parses it on request.
 */
package com.hf.usercenter.bean

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject

@Keep
data class FastVoiceRelationItemBean(
    var relationId: Long = 0L,
    var relationNo: String = "",
    var groupType: Int = 0,
    var relationType: Int = 0,
    var status: Int = 0,
    var level: Int = 0,
    var relationCardStyle: Int = 0,
    var relationCardBgUrl: String = "",
    var relationCardAvatarFrameUrl: String = "",
    var exp: Long = 0L,
    var currentLevelExp: Long = 0L,
    var nextLevelExp: Long = 0L,
    var otherUid: Long = 0L,
    var otherAlias: String = "",
    var otherAvatar: String = "",
    var startTm: Long = 0L,
    var lastExpTm: Long = 0L,
    var releaseDueTm: Long = 0L,
    var exclusiveGiftList: List<Long> = listOf(),
    var release: JsonElement? = null,
) {
    fun releaseData(): FastVoiceReleaseBean? {
        // Only a JSON object is parsed. A null, primitive or array value, or any exception thrown
        // while parsing, gives null. Each call builds a new Gson and parses again.
        return (release as? JsonObject)?.let { runCatching { Gson().fromJson(it,FastVoiceReleaseBean::class.java) } }?.getOrNull()
    }
}
