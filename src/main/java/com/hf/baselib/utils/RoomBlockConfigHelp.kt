/*
 * Keeps an in-memory list of room display settings, each an entry with a string key, a display
 * label and an integer status, for the rest of the app to query. updateRoomToList fills
 * roomBlockList from a key-to-status map: it drops two keys, labels each entry through getkeySting
 * and sorts by label. Each getter scans the stored list for one fixed key and returns that entry's
 * typeStatus. All getters return 0 until roomBlockList is set, either by updateRoomToList or by
 * assigning it directly.
 */
package com.hf.baselib.utils

import com.hf.baselib.bean.RoomBlockBean
import com.hf.baselib.bean.RoomKey

/**
房间功能配置
1:屏蔽进场消息 key==1
2:屏蔽小礼物特效 key==2
3:屏蔽所有礼物特效 key==3
4:只显示聊天内容 key==4
5:折叠进场消息 key==5
6:屏蔽礼物声效 key==6
8:徽章缩略显示 key==8
 */
object RoomBlockConfigHelp {

    /*
    * 1:屏蔽进场消息
    * */
    fun getBlockEntryMessagesState(): Int {
        // A null list means no settings have been stored yet, so the status falls back to 0.
        val list = roomBlockList ?: return 0
        // firstOrNull means that if a key appears twice, only the earlier entry in the sorted list
        // counts; a missing key also yields 0.
        val bean = list.firstOrNull { it.blockTypeKey == "1" }?:return 0
        return bean.typeStatus

    }

    /*
    * 2:屏蔽小礼物特效
    * */
    fun getBlockSmallGiftAnimState(): Int {
        val list = roomBlockList ?: return 0
        val bean = list.firstOrNull { it.blockTypeKey == "2" }?:return 0
        return bean.typeStatus
    }
    /*
    * 3:屏蔽所有礼物特效
    * */
    fun getBlockAllGiftAnimState(): Int {
        val list = roomBlockList ?: return 0
        val bean = list.firstOrNull { it.blockTypeKey == "3" }?:return 0
        return bean.typeStatus
    }
    /*
    * 4:只显示聊天内容
    * */
    // Also read as properties by callers.
    @get:JvmName("blockEntryMessagesStateValue")
    val blockEntryMessagesState: Int get() = getBlockEntryMessagesState()

    /**
     * Without the JvmName, this property's getter would compile to getOnlyShowChatMessageState()
     * and clash on the JVM with the function of that name below.
     */
    @get:JvmName("onlyShowChatMessageStateValue")
    val onlyShowChatMessageState: Int get() = getOnlyShowChatMessageState()

    fun getOnlyShowChatMessageState(): Int {
        val list = roomBlockList ?: return 0
        val bean = list.firstOrNull { it.blockTypeKey == "4" }?:return 0
        return bean.typeStatus
    }
    /*
  * 5:折叠进场消息
  * */
    fun getFoldEntryMessageState(): Int {
        val list = roomBlockList ?: return 0
        val bean = list.firstOrNull { it.blockTypeKey == "5" }?:return 0
        return bean.typeStatus
    }
    /*
 * 6:屏蔽礼物声效
 * */
    fun getBlockGiftSoundState(): Int {
        val list = roomBlockList ?: return 0
        val bean = list.firstOrNull { it.blockTypeKey == "6" }?:return 0
        return bean.typeStatus
    }
    /*
   * 8:徽章缩略显示
   * */
    fun getShowMedalAbState(): Int {
        val list = roomBlockList ?: return 0
        val bean = list.firstOrNull { it.blockTypeKey == "8" }?:return 0
        return bean.typeStatus
    }

    /*已经全部加入的房间配置item*/
    var roomBlockList: List<RoomBlockBean>? = null
    /**
     * Maps a key string to its display label; any other key, including "7", gives an empty label.
     */
    fun getkeySting(key: String): String {
        var blockTypeName = ""
        when (key) {
            "1" -> {
                blockTypeName = "屏蔽进场消息"
            }

            "2" -> {
                blockTypeName = "屏蔽小礼物特效"
            }

            "3" -> {
                blockTypeName = "屏蔽所有礼物特效"
            }

            "4" -> {
                blockTypeName = "只显示聊天内容 "
            }
            "5" -> {
                blockTypeName = "折叠进场消息"
            }
            "6" -> {
                blockTypeName = "屏蔽礼物声效"
            }
            "8" -> {
                blockTypeName = "徽章缩略显示"
            }


        }
        return blockTypeName
    }

    /*
获取现在的配置
 */
    fun obtainRoomBlockList(): List<RoomBlockBean> {
        // Gives callers an empty list instead of null when nothing has been stored.
        return roomBlockList?: emptyList()
    }
    /*
转换成配置列表
 */
    fun updateRoomToList(userRoomParam: Map<RoomKey, Int>): List<RoomBlockBean> {
        //去掉 _2 和 _7 两项配置
        val finalUserRoomParam = userRoomParam
            .filterKeys { it != RoomKey._2 && it != RoomKey._7 }
        // 创建并排序 RoomBlockBean 列表
        roomBlockList = finalUserRoomParam.map { (key, status) ->
            RoomBlockBean(
                getkeySting(key.toString()),
                status,
                key.toString()
            )
        }.sortedBy { it.blockTypeName }
        // The key's toString() text is both passed to getkeySting and stored as blockTypeKey, so
        // the getters match an entry only when that text equals "1", "2" and so on. The list is
        // ordered by label text, not by key.
        return roomBlockList?: emptyList()
    }
}
