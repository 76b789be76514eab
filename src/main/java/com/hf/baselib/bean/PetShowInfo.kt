/*
 * Serializable data class where every field defaults to an empty string except vapInfo, which
 * defaults to null.
 */
package com.hf.baselib.bean

import java.io.Serializable

//桌宠实例化时候的配置类
data class PetShowInfo(
    var title: String? = "",
    var petId: String? = "",
    var petIcon: String? = "",
    var form: String? = "",
    var mp4: String? = "",
    var vapInfo: List<VapBeanInfo>? = null,
    var customTitle: String? = "",
    var quality: String? = "",
    var formSrc: String? = ""
) : Serializable {
    companion object {
        /**
         * Serializing an instance also needs every VapBeanInfo in vapInfo to be serializable.
         */
        private const val serialVersionUID = 245969503242905123L
    }
}
