/*
 * Keeps the fixed target ids of system conversations and an in-memory black id list loaded from
 * HFKVStore. The black list starts empty and is filled only by refreshBlackIdList from a stored
 * comma-separated string, so isBlackId gives meaningful answers only after a refresh.
 * IMDataProcessor reads the list on every filter pass.
 */
package com.fv.live.msg.utils

import android.text.TextUtils

import com.hf.baselibcore.kvstore.HFKVStore

object MessageTargetID {

    /**
     * 系統消息
     */
    const val SYS_PRIVATE = "900000000"

    /**
     * 系統公告
     */
    const val SYS_NOTICE = "900000001"


    /**
     * 私信
     */
    const val PRIVATE_GROUP = "900000008"


    /**
     * 狀態
     */
    const val SYS_STATUS = "900000003"

    /**
     * 好友申請
     */
    const val SYS_FRIEND_APPLY = "900000004"

    const val SYS_CLEAN_MESSAGE = "900000005"

    const val SYS_INFO_MSG = "900000006"
    const val SYS_INFO_MSG1 = "900000007"

    const val SYS_LOVE_FRIEND = "900000010"
    const val SYS_LIULIU_ASSISTANT = "900000011"
    const val SYS_ANCHOR = "900000012"
    const val SYS_66_SHOW = "900000013"
    const val SYS_PRIVATE_NEW = "900000014"

    /**
     * Includes one literal id with no named constant. isSystemChat checks only this array, so a
     * new constant counts as system once it is added here.
     */
    val systemTargetIds = arrayOf(
        SYS_PRIVATE,
        SYS_NOTICE,
        "900000002",
        SYS_STATUS,
        SYS_FRIEND_APPLY,
        SYS_CLEAN_MESSAGE,
        SYS_INFO_MSG,
        SYS_INFO_MSG1,
        PRIVATE_GROUP,
        SYS_LOVE_FRIEND,
        SYS_LIULIU_ASSISTANT,
        SYS_ANCHOR,
        SYS_66_SHOW,
        SYS_PRIVATE_NEW
    )

    const val BLACK_ID_LIST_KEY = "im_black_id_list"

    private val blackIdList: MutableList<String> = mutableListOf()

    fun getNoClearUnreadIdList(): List<String> {
        return listOf<String>().toMutableList()
    }

    fun isBlackId(targetId: String): Boolean {
        return blackIdList.contains(targetId)
    }

    /**
     * Converts the array to a list on each call; a null targetId returns false because the array
     * holds no null.
     */
    fun isSystemChat(targetId: String?): Boolean {
        return systemTargetIds.toList().contains(targetId)
    }

    /**
     * 刷新黑名单id
     */
    fun refreshBlackIdList() {
        // Clearing first makes each refresh replace the list rather than append to it, so ids
        // removed from storage stop matching.
        blackIdList.clear()
        val blackIdListStr = HFKVStore.getString(BLACK_ID_LIST_KEY, "") as String
        if (!TextUtils.isEmpty(blackIdListStr)) {
            // Entries are split on commas without trimming, so a stored "1, 2" yields " 2", which
            // does not match "2".
            blackIdList.addAll(blackIdListStr.split(","))
        }
    }
}
