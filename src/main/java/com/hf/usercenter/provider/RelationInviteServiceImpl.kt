/*
 * Shows the relation invite dialog for an invite id and replaces any invite dialog already
 * attached under the same tag. A non-positive id or a destroyed manager makes the call do nothing.
 */
package com.hf.usercenter.provider

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.hf.baselib.router.RelationInviteService
import com.hf.usercenter.dialog.FastVoiceRelationInviteDialogFragment

@Route(path = "/user/relationInviteService")
class RelationInviteServiceImpl : RelationInviteService {

    override fun init(context: Context?) {
    }

    override fun showInviteDialog(inviteId: Long, closeable: Int, fragmentManager: FragmentManager) {
        if (inviteId <= 0L) return
        if (fragmentManager.isDestroyed) return
        val old = fragmentManager.findFragmentByTag("fast_voice_relation_invite") as? FastVoiceRelationInviteDialogFragment
        if (old != null) {
            // The old dialog is dismissed, with state loss allowed, and pending transactions are
            // run at once. This removes it before the new dialog is shown under the same tag.
            old.dismissAllowingStateLoss()
            fragmentManager.executePendingTransactions()
        }
        FastVoiceRelationInviteDialogFragment.newInstance(
            inviteId = inviteId,
            closeable = closeable
        ).show(fragmentManager, "fast_voice_relation_invite")
    }
}
