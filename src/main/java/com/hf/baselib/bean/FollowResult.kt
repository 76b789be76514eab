/*
 * Pairs a user id with whether that user is followed.
 */
package com.hf.baselib.bean

import java.io.Serializable

class FollowResult(var uid: String, var isFollow: Boolean) : Serializable {
    companion object {

        private const val serialVersionUID = 61147526489186488L
    }
}
