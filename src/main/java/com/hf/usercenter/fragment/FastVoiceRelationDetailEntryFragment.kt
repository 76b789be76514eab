/*
 * A fragment with no view that loads one relation by its id and then removes itself. Once the view
 * model reports success, it shows the relation detail dialog at most once. On an error it shows a
 * toast instead. It must be created through newInstance, because onCreate reads the relation id
 * from arguments that must exist.
 */
package com.hf.usercenter.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.hf.baselib.R
import com.hf.baselib.net.coroutine.collectWithLifecycle
import com.hf.baselib.utils.UserInfoUtils
import com.hf.usercenter.bean.FastVoiceRelationConfigBean
import com.hf.usercenter.bean.FastVoiceRelationItemBean
import com.hf.usercenter.dialog.FastVoiceRelationDetailDialogFragment
import com.hf.usercenter.viewmodel.FastVoiceRelationDetailEntryViewModel
import com.hjq.toast.Toaster

class FastVoiceRelationDetailEntryFragment : Fragment() {

    private val viewModel: FastVoiceRelationDetailEntryViewModel by viewModels()

    private var detailShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The collector is registered before load is called, so a result that arrives at once is
        // not missed.
        viewModel.state.collectWithLifecycle(this) { state ->
            when (state) {
                is FastVoiceRelationDetailEntryViewModel.State.Success -> {
                    showDetailDialog(state.config, state.detail.relation)
                }
                is FastVoiceRelationDetailEntryViewModel.State.Error -> {
                    Toaster.show(state.message ?: getString(R.string.relation_detail_load_failed))
                    dismissSelf()
                }
                else -> {}
            }
        }
        viewModel.load(requireArguments().getLong(ARG_RELATION_ID))
    }

    private fun showDetailDialog(
        config: FastVoiceRelationConfigBean,
        relation: FastVoiceRelationItemBean?
    ) {
        // detailShown stops a repeated Success emission from opening a second dialog.
        if (detailShown) return
        if (relation == null) {
            Toaster.show(R.string.relation_detail_load_failed)
            dismissSelf()
            return
        }
        val fm = parentFragmentManager
        // When state is already saved, the method returns without removing this fragment, so a
        // later emission can try again.
        if (fm.isStateSaved) return
        // If the detail dialog is already showing, this entry fragment just removes itself.
        if (fm.findFragmentByTag("fast_voice_relation_detail") != null) {
            dismissSelf()
            return
        }

        val loginUser = UserInfoUtils.getLoginUserBean()
        FastVoiceRelationDetailDialogFragment.newInstance(
            relation.relationType,
            relationName(config, relation.relationType),
            loginUser?.alias.orEmpty(),
            loginUser?.picuser.orEmpty(),
            relation.otherAlias,
            relation.otherAvatar,
            relationDays(relation.startTm),
            relation.level,
            relation.exp,
            relation.nextLevelExp,
            config.levelExpList.map { it.level }
        ).show(fm, "fast_voice_relation_detail")

        detailShown = true
        // The entry fragment is removed right after handing the dialog to the same fragment
        // manager, since its only job was to load the data.
        dismissSelf()
    }

    /**
     * 关系名称：优先取配置中的名称，否则使用默认名称
     */
    fun relationName(config: FastVoiceRelationConfigBean, type: Int): String {
        // If the config has an entry for the type with a non-empty name, that name wins. Otherwise
        // a built-in name is used for types 1 to 4. For example, type 2 with an empty config name
        // gives "闺蜜", and type 7 with no entry gives "".
        return config.relationTypeList.firstOrNull { it.relationType == type }
            ?.name?.takeIf { it.isNotEmpty() }
            ?: when (type) {
                1 -> "CP"
                2 -> "闺蜜"
                3 -> "死党"
                4 -> "兄弟"
                else -> ""
            }
    }

    /**
     * 从开始时间（秒）到现在的天数，至少为1；未开始返回0
     */
    private fun relationDays(startTm: Long): Int {
        if (startTm <= 0L) return 0
        // Days are counted inclusively. A start 2.5 days ago gives 216000 / 86400 = 2, plus 1,
        // which is 3. A start time in the future gives a negative day count, which maxOf raises to
        // 1.
        return maxOf(1, ((System.currentTimeMillis() / 1000L - startTm) / 86400L).toInt() + 1)
    }

    private fun dismissSelf() {
        if (!isAdded) return
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commitAllowingStateLoss()
    }

    companion object {
        const val FRAGMENT_TAG = "fast_voice_relation_detail_entry"

        private const val ARG_RELATION_ID = "relation_id"

        fun newInstance(relationId: Long): FastVoiceRelationDetailEntryFragment {
            return FastVoiceRelationDetailEntryFragment().apply {
                arguments = Bundle().apply {
                    putLong(ARG_RELATION_ID, relationId)
                }
            }
        }
    }
}
