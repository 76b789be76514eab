/*
 * Serializable carrier of a user's level data, whose pubInputHintText turns the level into the
 * public chat input hint.
 */
package com.hf.baselib.bean

import java.io.Serializable

/**
 * 财富等级查询参数：用户 uid、新版等级与等级图，以及是否神秘人
 */
data class UserLevelWrapBean @JvmOverloads constructor(
    var uid: String? = "",
    var userLevelV2: String? = "",
    var coin6PicV2: String? = "",
    var isSuperSecret: Boolean = false,
    var gameRankV2: Int? = null,
    var coin6LateV2: String? = null,
    var coinStepV2: String? = null
) : Serializable {

    /**
     * 公聊输入框提示文字
     */
    fun pubInputHintText(): String {
        val level = userLevelV2
        // A null, empty or "0" level gives the plain hint, while "5" gives "Lv.5 说点什么吧...".
        return if (level.isNullOrEmpty() || level == "0") "说点什么吧..." else "Lv.$level 说点什么吧..."
    }
}
