/*
 * Holds where one video view sits (x, y, width, height), its stacking order and its bitrate, and
 * it can be passed around through Java serialization.
 */
package com.fv.live.connectseat.bean

import java.io.Serializable

data class VideoLayoutParamBean(val bitrate:Int,
                                val height:Float,
                                val width:Float,
                                val x:Float,
                                val y:Float,
                                val zorder:Int):Serializable{

    companion object{
        /**
         * A fixed version id, so that serialized copies stay readable while the fields stay
         * compatible.
         */
        private  const val serialVersionUID = -7289110388033412983L
    }
}
