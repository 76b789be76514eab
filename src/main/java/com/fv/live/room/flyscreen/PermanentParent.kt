/*
 * Inflates the fixed scene_permanent_parent layout and keeps the base element's timing and
 * animation, since neither is overridden here.
 */
package com.fv.live.room.flyscreen

import android.content.Context
import android.view.View
import com.fv.live.room.R
import com.fv.live.room.bean.SceneBaseMsg
import com.fv.live.room.element.BaseSceneElement

class PermanentParent(context: Context, sceneBaseMsg: SceneBaseMsg) :
    BaseSceneElement(context, sceneBaseMsg) {

    override fun getView(): View {
        val view = inflateView(R.layout.scene_permanent_parent)
        return view
    }
}
