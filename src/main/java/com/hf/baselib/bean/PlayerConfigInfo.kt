/*
 * Holds player settings as nullable strings, each with a preset default, serializable as one
 * object.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class PlayerConfigInfo constructor(var isLive: String? = "1", var delayFastForwardMode: String? = "2", var delayTimeout: String? = "30", var audioCacheLimitSize: String? = "3000", var asyncRelease: String? = "1", var dynamicLoadSo: String? = "", var dynamicLoadSo2: String? = "1", var isPlayerH265: String? = "1") : Serializable {
    companion object {
        /**
         * A fixed ID stops Java serialization from computing one from the class shape.
         */
        private const val serialVersionUID = 7192849952405426958L
    }
}
