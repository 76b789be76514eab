/*
 * Carries a fly-screen message's sender and text, each defaulting to zero or empty.
 */
package com.fv.live.room.flyscreen

import com.fv.live.room.bean.SceneBaseMsg

data class FlyTextBean
(
    var typeID: Int = 0,
    var frid: String? = "",
    var from: String? = "",
    var fpic: String? = "",
    var content: String? = ""
) : SceneBaseMsg()
