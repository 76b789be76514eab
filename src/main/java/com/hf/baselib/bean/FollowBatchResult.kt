/*
 * Wraps a nullable string-to-string map of follow data, which stays null until assigned.
 */
package com.hf.baselib.bean

import java.io.Serializable
import java.util.HashMap

data class FollowBatchResult(var follow: HashMap<String, String>? = null) : Serializable {
    companion object {

        private const val serialVersionUID = -8182068352414739831L
    }
}
