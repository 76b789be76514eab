/*
 * Maps the room block-setting keys to the digit strings "1" to "8" for both Gson and toString, so
 * JSON keys and printed values always match.
 */
package com.hf.baselib.bean

import com.google.gson.annotations.SerializedName

/**
 * 房间屏蔽设置项的键，JSON 中以 "1".."8" 作为 key；toString 返回该数字串
 */
enum class RoomKey(private val key: String) {
    @SerializedName("1") _1("1"),
    @SerializedName("2") _2("2"),
    @SerializedName("3") _3("3"),
    @SerializedName("4") _4("4"),
    @SerializedName("5") _5("5"),
    @SerializedName("6") _6("6"),
    @SerializedName("7") _7("7"),
    @SerializedName("8") _8("8");

    override fun toString(): String = key
}
