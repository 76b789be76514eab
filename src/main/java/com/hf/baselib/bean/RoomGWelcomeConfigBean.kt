/*
 * Mutable serializable holder whose seven properties all start as null: six strings plus one
 * CustomTag.
 */
package com.hf.baselib.bean

import java.io.Serializable

class RoomGWelcomeConfigBean : Serializable {
    var firstEntry: String? = null
    var newUserCard: String? = null
    var friendback: String? = null
    var newuser: String? = null
    var local: String? = null
    var special: String? = null
    var custom: CustomTag? = null

    companion object {
        /**
         * Fixed version ID for Java serialization.
         */
        private const val serialVersionUID = 1L
    }
}
