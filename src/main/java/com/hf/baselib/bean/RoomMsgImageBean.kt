/*
 * Pairs a nullable title with an image source; both are read-only.
 */
package com.hf.baselib.bean

import java.io.Serializable

data class RoomMsgImageBean(val title:String?,val srcImg:String?) : Serializable{

    companion object {
        private const val serialVersionUID = 9131149742220976151L
    }
}
