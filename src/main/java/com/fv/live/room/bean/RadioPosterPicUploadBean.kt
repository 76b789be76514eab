/*
 * Serializable wrapper around one nullable RadioPosterUploadUrlBean that carries an uploaded
 * picture's link and size.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class RadioPosterPicUploadBean : Serializable {
    var url: RadioPosterUploadUrlBean? = null

    override fun toString(): String {
        return "RadioPosterPicUploadBean(url=$url)"
    }


}
