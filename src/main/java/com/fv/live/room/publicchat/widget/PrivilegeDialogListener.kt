/*
 * Handles the buttons of a privilege dialog: positive runs the bean's router string against the
 * layout's activity, and negative does nothing.
 */
package com.fv.live.room.publicchat.widget

import com.fv.live.room.publicchat.bean.EmotionPrivilegeBean
import com.hf.baselib.utils.DialogUtils
import com.mh.routersys.RouterDispatcher

class PrivilegeDialogListener(
    private val bean: EmotionPrivilegeBean,
    private val layout: PublicChatInputLayout
) : DialogUtils.DialogListener {

    override fun positive(id: Int) {
        val router = bean.router
        val activity = layout.activity
        // The positive button does nothing when the layout has no activity or the router string is
        // null or empty.
        if (activity != null) {
            if (!router.isNullOrEmpty()) {
                RouterDispatcher.getInstance().executeRouter(activity, router)
            }
        }
    }

    override fun negative(id: Int) {
    }
}
