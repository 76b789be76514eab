/*
 * Base for socket messages stamped with tm, a time in seconds, which getFormatTm shows as hours
 * and minutes.
 */
package com.hf.baselib.bean

import java.io.Serializable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

open class SocketBaseMsgBean(var tm: Long? = 0): BaseMsg(), Serializable {

    fun getFormatTm(): String? {
        return if (tm != null) {
            val df: DateFormat = SimpleDateFormat("HH:mm")
            // Seconds are multiplied by 1000 because Date takes milliseconds, so 90 becomes 90000
            // ms, formatted in the default time zone.
            df.format(Date(tm!! * 1000))
        } else {
            "0"
        }
    }
    companion object {
        private const val serialVersionUID = -4212046253691037062L
    }



}
