/*
 * Serializable holder of a title, a videoType and an is265 flag; the flag is private, so it is
 * read through is265() and changed through set265().
 */
package com.fv.live.room.bean

import java.io.Serializable

class CheckPublishWrapBean(var title: String, var videoType:String ?="", private var is265: Boolean): Serializable {
    fun is265(): Boolean {
        return is265
    }

    fun set265(is265: Boolean) {
        this.is265 = is265
    }

    companion object {
        private const val serialVersionUID = 2975003879145061045L
    }
}
