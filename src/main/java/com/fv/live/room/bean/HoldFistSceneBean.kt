/*
 * Scene message wrapping an optional HoldFistBean, declared Serializable with a pinned identifier.
 */
package com.fv.live.room.bean

import java.io.Serializable

class HoldFistSceneBean(
    var holdFist: HoldFistBean? = null
) : SceneBaseMsg(), Serializable {
    companion object {
        private const val serialVersionUID = 4840985670622472889L
    }
}
