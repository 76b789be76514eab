/*
 * Maps post types to integer codes 1 to 3.
 */
package com.fv.live.shudong.bean

/** 发帖类型 */
enum class PublishType(val value: Int) {
    /** 文字 */
    TEXT(1),
    /** 带背景文字 */
    BACKGROUND_TEXT(2),
    /** 语音 */
    VOICE(3);

    companion object {
        /**
         * Unknown codes such as 0 or 4 fall back to TEXT.
         */
        fun from(value: Int): PublishType = entries.find { it.value == value } ?: TEXT
    }
}
