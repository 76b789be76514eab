/*
 * Adds FastVoiceRelationDetailEntryFragment for a relation id. Nothing happens if the id is not
 * positive, if the manager is destroyed or has already saved its state, or if a fragment with
 * either the detail tag or the entry tag is already attached. This keeps repeated calls from
 * stacking copies.
 */
package com.hf.usercenter.provider

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.hf.baselib.router.FastVoiceRelationDetailService
import com.hf.usercenter.fragment.FastVoiceRelationDetailEntryFragment

@Route(path = "/user/relationDetailService")
class FastVoiceRelationDetailServiceImpl : FastVoiceRelationDetailService {

    override fun init(context: Context?) {
    }

    override fun showRelationDetail(relationId: Long, fragmentManager: FragmentManager) {
        // commit() throws IllegalStateException once state is saved, so that case returns early.
        if (relationId <= 0L || fragmentManager.isDestroyed || fragmentManager.isStateSaved) return
        if (fragmentManager.findFragmentByTag("fast_voice_relation_detail") != null) return
        if (fragmentManager.findFragmentByTag("fast_voice_relation_detail_entry") != null) return

        fragmentManager.beginTransaction()
            .add(FastVoiceRelationDetailEntryFragment.newInstance(relationId), "fast_voice_relation_detail_entry")
            .commit()
    }
}
