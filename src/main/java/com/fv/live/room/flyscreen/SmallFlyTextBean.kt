/*
 * Message fields for a small fly-screen item; typeID picks its layout.
 */
package com.fv.live.room.flyscreen

import com.fv.live.room.bean.SceneBaseMsg

class SmallFlyTextBean : SceneBaseMsg() {
    var content: String? = null
    var pic: String? = null
    var frid: String? = null
    var from: String? = null
    var typeID = 0
}
