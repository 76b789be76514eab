/*
 * Holds a pet's id, name, quality and form, each nullable and defaulting to an empty string.
 */
package com.hf.baselib.bean

import java.io.Serializable

/**
 * Describe:宠物信息
 */
data class UserPetBean(var id: String? = "",
                       var name: String? = "",
                       var quality: String? = "",
                       var form: String? = "") : Serializable {
    companion object {
        /**
         * The fixed id lets stored copies deserialize after recompiling.
         */
        private const val serialVersionUID: Long = -4843269305525782442
    }
}
