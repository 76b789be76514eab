/*
 * Maps an incoming scene message to the element that renders it by checking its runtime type in a
 * fixed order and taking the first match. An AdvancedBean is split further by its backStyle field,
 * and any other message type yields null, so callers must handle having nothing to show.
 */
package com.fv.live.room.flyscreen

import android.content.Context
import com.fv.live.room.bean.HoldFistDanmuSceneBean
import com.fv.live.room.bean.HoldFistSceneBean
import com.fv.live.room.bean.SceneBaseMsg
import com.fv.live.room.element.BaseSceneElement

object FloatScreenFactory {
    @JvmStatic
    fun generateSceneElement(
        context: Context,
        sceneBaseMsg: SceneBaseMsg
    ): BaseSceneElement? {
        return if(sceneBaseMsg is AdvancedBean) {
            // Only the exact string "1" picks PermanentElement; any other backStyle value falls
            // through to WholeFlySceneElement.
            if (sceneBaseMsg.backStyle == "1") {
                PermanentElement(context, sceneBaseMsg)
            } else {
                WholeFlySceneElement(context, sceneBaseMsg)
            }
        } else if(sceneBaseMsg is SmallFlyTextBean) {
            SmallFlySceneElement(context, sceneBaseMsg)
        } else if(sceneBaseMsg is FlyTextBean) {
            SpeakFlySceneElement(context, sceneBaseMsg)
        } else if (sceneBaseMsg is HoldFistSceneBean) {
            HoldFistSceneElement(context, sceneBaseMsg)
        } else if (sceneBaseMsg is HoldFistDanmuSceneBean) {
            HoldFistDanmuSceneElement(context, sceneBaseMsg)
        } else {
            null
        }
    }
}
