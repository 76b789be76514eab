/*
 * Serializable holder for a picture link with its width and height; the sizes are nullable
 * strings, so callers must parse them.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import java.io.Serializable

@Keep
class RadioPosterUploadUrlBean : Serializable {
    var link: String? = null               //URL
    var width: String? = null        //宽
    var height : String? = null      //高
    override fun toString(): String {
        return "RadioPosterUploadUrlBean(link=$link, width=$width, height=$height)"
    }


}
