/*
 * Serializable holder of three nullable strings that default to empty, with a fixed version id.
 */
package com.hf.baselib.bean

import java.io.Serializable

//等级动画配置类
class PetLevelBean(
    var form: String?="",
    var mp4: String?="",
    var src: String?="") : Serializable {
    companion object {
        /**
         * Pinned so previously serialized instances still deserialize after fields change.
         */
        private const val serialVersionUID = -2769575603074708014L
    }
}
