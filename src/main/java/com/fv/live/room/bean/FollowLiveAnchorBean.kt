/*
 * Serializable holder for a nullable list of followed live entries, defaulting to null.
 */
package com.fv.live.room.bean

import java.io.Serializable

data class FollowLiveAnchorBean(
    //关注列表
    var followLiveList: List<FollowLiveList>? = null
) : Serializable {
    companion object {
        /**
         * Fixes the Java serialization version so that instances written earlier can still be read
         * back.
         */
        private const val serialVersionUID = 2367647090422850664L
    }
}
