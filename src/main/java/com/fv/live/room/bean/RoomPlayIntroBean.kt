/*
 * Serializable bean for an edited intro with a title, intro text, one tag and an options object
 * holding a tag list; every field may be null.
 */
package com.fv.live.room.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 主播中心 --> 编辑介绍 bean类
 */
@Keep
class RoomPlayIntroBean : Serializable{
    var title: String? = null

    var playIntro : String? = null

    var tag : String? = null

    var options: OptionsBean? = null

    class OptionsBean : Serializable {
        var tags: List<String>? = null
    }
}
