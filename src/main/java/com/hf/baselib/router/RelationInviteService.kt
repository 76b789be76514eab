/*
 * ARouter provider that shows a match invitation dialog for an invite ID, with a closeable flag,
 * through the fragment manager.
 */
package com.hf.baselib.router

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

interface RelationInviteService : IProvider {
    /**
     *  显示 匹配邀请弹窗
     *
     * @param inviteId 邀请ID
     */
    fun showInviteDialog(inviteId: Long, closeable: Int, fragmentManager: FragmentManager)
}
