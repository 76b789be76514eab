/*
 * ARouter provider that shows details for a relation ID through the caller's fragment manager.
 */
package com.hf.baselib.router

import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.template.IProvider

interface FastVoiceRelationDetailService : IProvider {

    fun showRelationDetail(relationId: Long, fragmentManager: FragmentManager)
}
