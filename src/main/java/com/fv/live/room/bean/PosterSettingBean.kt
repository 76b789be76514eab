/*
 * Holds one poster's settings, all as nullable strings that default to empty.
 */
package com.fv.live.room.bean

import java.io.Serializable

//  海报配置
data class PosterSettingBean(
    var id: String? = "",
    var poster: String? = "",
    var status: String? = "",
    var type: String? = "",
    var rate: String? = "",
    var is_rec: String? = ""
) : Serializable {
    companion object {
        /**
         * Keep fixed so that stored instances still deserialize.
         */
        private const val serialVersionUID = 4557704022976028556L // 序列化ID
    }
}
