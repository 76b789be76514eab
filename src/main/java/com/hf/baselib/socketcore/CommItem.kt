/*
 * Splits one chat item string at its first '=' into itemKey and itemValue.
 */
package com.hf.baselib.socketcore

import java.io.Serializable

/**
 * 聊天框消息拆解实体
 */
class CommItem(strItem: String?) : Serializable {
    var itemKey: String? = ""
    var itemValue: String? = ""

    /**
     * For example, "a=b=c" gives key "a" and value "b=c", and "a=" keeps value "". "=x", a string
     * with no '=', or null leave both fields as "".
     */
    fun parseItem(strItem: String?) {
        var itemClus = 0
        itemClus = strItem?.indexOf('=') ?: 0
        if (itemClus > 0) {
            itemKey = strItem?.substring(0, itemClus)
            if ((strItem?.length ?: 0) > itemClus + 1) {
                itemValue = strItem?.substring(itemClus + 1)
            }
        }
    }

    init {
        parseItem(strItem)
    }

    companion object {
        private const val serialVersionUID = -2614726559594030991L
    }
}
