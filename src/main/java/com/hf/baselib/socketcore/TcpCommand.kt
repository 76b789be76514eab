/*
 * Parses one raw frame once, at construction, into a key-to-value map, and reads the command,
 * content and enc fields from that map. A null or empty frame gives an empty map, so every field
 * is null and encBoolValue is false.
 */
package com.hf.baselib.socketcore

/**
 * 一帧 socket 命令：首行为帧头（长度或 buffer::），其后每行 key=value（CRLF 分隔），
 * 如 enc=no / command=receivemessage / content=...
 */
class TcpCommand(val rawData: String?) {

    private val values: Map<String, String> = parse(rawData)

    /**
     * command 的值
     */
    val commandValue: String?
        get() = values[HFSocketUtil.KEY_COMMAND]

    /**
     * content 的值（enc=yes 时为压缩后再编码的内容）
     */
    val contentValue: String?
        get() = values[HFSocketUtil.KEY_CONTENT]

    /**
     * enc 的值
     */
    val encValue: String?
        get() = values[HFSocketUtil.KEY_ENC]

    /**
     * 内容是否压缩编码（enc=yes）
     */
    val encBoolValue: Boolean
        get() = HFSocketUtil.KEY_YES == encValue



    private companion object {
        fun parse(data: String?): Map<String, String> {
            val map = LinkedHashMap<String, String>()
            if (data.isNullOrEmpty()) return map
            data.split(HFSocketUtil.CRLF).forEach { line ->
                val index = line.indexOf('=')
                // 帧头与空行没有 '='；值本身可以含 '='，只按第一个拆分
                if (index > 0) {
                    val key = line.substring(0, index)
                    // If a key repeats, the first value is kept and later ones are ignored.
                    if (!map.containsKey(key)) map[key] = line.substring(index + 1)
                }
            }
            return map
        }
    }
}
