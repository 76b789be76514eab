package com.fv.live.shudong.widget

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.hf.baselib.R

/**
 * Full-screen spotlight step of the tree-hole home guide: dims the screen except the target and
 * shows a guide bubble above it. Like the intro guide, back presses and outside touches do not
 * close it; the bubble's action does.
 */
class ShuDongSpotlightGuideDialog(
    private val activity: Activity,
    private val target: View,
    private val type: Type,
    private val onConfirm: () -> Unit
) : Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar) {

    enum class Type {
        XIAOTING,
        PUBLISH
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val message = context.getString(
            when (type) {
                Type.XIAOTING -> R.string.shudong_guide_xiaoting
                Type.PUBLISH -> R.string.shudong_guide_publish
            }
        )
        setContentView(
            SpotlightGuideLayout(context, target, message, context.getString(R.string.shudong_got_it), type) {
                // Dismissed first, so the next step can open its own dialog from the callback.
                dismiss()
                onConfirm()
            }
        )
        window?.applyEdgeToEdge(activity)
    }

    override fun onStart() {
        super.onStart()
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
